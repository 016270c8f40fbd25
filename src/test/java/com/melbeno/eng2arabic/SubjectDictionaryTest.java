/*
 * Drives the subject dictionary screens under Robolectric: a subject list chosen by the "pos"
 * extra, its search box and clear icon, the static click counter bumped on each row tap, the
 * shared data behind two subjects, and the idiom path from category to idiom to details. Each test
 * builds activities through their full lifecycle and reads adapters directly instead of laying out
 * views. After a tap it captures the Intent the screen started and passes it to the next activity
 * by hand.
 */
package com.melbeno.eng2arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DetialsActivity;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicIdiomActvity;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicIdiomDetailsActvity;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicMainActvity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubjectDictionaryTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * adapters exist when get() returns it.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Taps a row and lets the full-screen ad step run; returns the screen started after it. */
    private static Intent tap(Activity activity, ListView list, int position) {
        // The row view is built fresh from the adapter rather than taken from the list, because
        // the ListView is never measured or laid out here; the position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The main looper is paused under Robolectric, so anything the tap posted runs only here,
        // before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Builds the row through the adapter and reads its word label, which works on a list that was
     * never laid out.
     */
    private static String rowWord(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.txtRowWord)).getText().toString();
    }

    @Test
    public void subjectTileListsTermsFiltersAndOpensDetails() {
        // The "pos" extra of 6 selects the subject titled Accounting, whose list has six terms.
        DicMainActvity screen = start(DicMainActvity.class, intent(DicMainActvity.class).putExtra("pos", 6));
        ListView list = screen.findViewById(R.id.recyview_popluer);
        assertEquals("Accounting", ((TextView) screen.findViewById(R.id.txttitle)).getText().toString());
        assertEquals(6, list.getAdapter().getCount());

        AutoCompleteTextView search = screen.findViewById(R.id.editText);
        // "LED" keeps "ledger", so the filter ignores case; the end drawable, index 2 of left,
        // top, right, bottom, holds the clear icon once the box has text.
        search.setText("LED");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("ledger", rowWord(list, 0));
        assertNotNull(search.getCompoundDrawables()[2]);

        // The counter is static, so it carries over between screens and tests; it is set first so
        // the step from 1 to 2 can be checked.
        DicMainActvity.adClickCount = 1;
        Intent details = tap(screen, list, 0);
        assertEquals(DetialsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ledger", details.getStringExtra("engword"));
        assertEquals("دفتر الأستاذ", details.getStringExtra("engmeaning"));
        assertEquals(2, DicMainActvity.adClickCount);

        // The captured Intent is given to a real DetialsActivity to check that the engword and
        // engmeaning extras reach its two labels and that the back icon finishes it.
        DetialsActivity shown = start(DetialsActivity.class, details);
        assertEquals("ledger", ((TextView) shown.findViewById(R.id.txtengword)).getText().toString());
        assertEquals("دفتر الأستاذ", ((TextView) shown.findViewById(R.id.txtengwordmeaning)).getText().toString());
        shown.findViewById(R.id.ivback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void clearIconEmptiesTheBoxAndTheClickCounterCycles() {
        DicMainActvity screen = start(DicMainActvity.class, intent(DicMainActvity.class).putExtra("pos", 1));
        ListView list = screen.findViewById(R.id.recyview_popluer);
        AutoCompleteTextView search = screen.findViewById(R.id.editText);
        search.setText("zzz");
        assertEquals(0, list.getAdapter().getCount());
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP one pixel inside the right edge lands on the clear icon; the box empties,
        // the icon goes away and all six rows of subject 1 return.
        search.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, search.getWidth() - 1, 1, 0));
        assertEquals("", search.getText().toString());
        assertNull(search.getCompoundDrawables()[2]);
        assertEquals(6, list.getAdapter().getCount());

        // From 3 a tap sets the counter back to 1, so it wraps after 3 instead of growing.
        DicMainActvity.adClickCount = 3;
        tap(screen, list, 0);
        assertEquals(1, DicMainActvity.adClickCount);
    }

    @Test
    public void sharedDictionaryServesInternetAndBioChemistry() {
        // Positions 4 and 9 read the same seven-term list while each keeps its own title.
        DicMainActvity internet = start(DicMainActvity.class, intent(DicMainActvity.class).putExtra("pos", 4));
        DicMainActvity bio = start(DicMainActvity.class, intent(DicMainActvity.class).putExtra("pos", 9));
        assertEquals("Bio Chemistry", ((TextView) bio.findViewById(R.id.txttitle)).getText().toString());
        assertEquals(7, ((ListView) internet.findViewById(R.id.recyview_popluer)).getAdapter().getCount());
        assertEquals(7, ((ListView) bio.findViewById(R.id.recyview_popluer)).getAdapter().getCount());
    }

    @Test
    public void idiomsGoFromCategoryToIdiomsToDetails() {
        // Position 8 opens the idiom categories; "mon" leaves only the Money category.
        DicIdiomActvity categories = start(DicIdiomActvity.class, intent(DicIdiomActvity.class).putExtra("pos", 8));
        ListView list = categories.findViewById(R.id.recyview_popluer);
        assertEquals(3, list.getAdapter().getCount());
        ((AutoCompleteTextView) categories.findViewById(R.id.editText)).setText("mon");
        assertEquals(1, list.getAdapter().getCount());

        // The category tap passes its id as the string "2" and its name under engmeaning, which
        // the idiom screen shows as its title.
        Intent idioms = tap(categories, list, 0);
        assertEquals(DicIdiomDetailsActvity.class.getName(), idioms.getComponent().getClassName());
        assertEquals("2", idioms.getStringExtra("id"));
        assertEquals("Money", idioms.getStringExtra("engmeaning"));

        DicIdiomDetailsActvity money = start(DicIdiomDetailsActvity.class, idioms);
        ListView idiomList = money.findViewById(R.id.recyview_popluer);
        assertEquals("Money", ((TextView) money.findViewById(R.id.txttitle)).getText().toString());
        assertEquals(2, idiomList.getAdapter().getCount());
        ((AutoCompleteTextView) money.findViewById(R.id.editText)).setText("talk");
        assertEquals(1, idiomList.getAdapter().getCount());

        // An idiom tap reuses DetialsActivity, with the idiom in engword and its Arabic meaning in
        // engmeaning.
        Intent details = tap(money, idiomList, 0);
        assertEquals(DetialsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("money talks", details.getStringExtra("engword"));
        assertEquals("المال يفتح كل الأبواب", details.getStringExtra("engmeaning"));
    }
}
