/*
 * Robolectric tests of the dictionary screens. They cover the tiles on the dictionary home opening
 * their screens, lookups in both directions through DicMainActivity's fragments, the history
 * screen's filter and clear, and the favourites tabs. Lookups go through pick(), which copies how
 * the suggestion drop-down hands a word to the fragment. The results are checked on screen and in
 * the SQLite tables through query(), which opens the same database the screens write. Rows
 * inserted straight into the history or bookmarks tables before a screen is built serve as test
 * data.
 */
package com.melbeno.eng2arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melbeno.eng2arabic.DictionaryData.FavActiity;
import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.DictionaryData.Notification;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicIdiomActvity;
import com.melbeno.eng2arabic.DictionaryData.extraDictnory.DicMainActvity;
import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic.DicFragmentHistory;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ActivityDic.DicMainActivity;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentListVocabulary;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentPhraseList;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentWBIndex;
import com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game.GameActivity;
import com.melbeno.eng2arabic.DictionaryData.wordsearchgame.game.GameActivityEng;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.DictionaryDbHelper;
import unnamed.DictionaryFragment;
import unnamed.EnglishDictionaryFragment;
import unnamed.WordEntry;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The idle comes first so that a pending fragment transaction commits before R.id.frame is
     * looked up.
     */
    private static Fragment shownFragment(DicMainActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Picks a suggestion as the drop-down does: the box takes the word, then the item listener runs. */
    private static void pick(AutoCompleteTextView box, String word) {
        // The false argument sets the text without filtering, so no drop-down opens.
        box.setText(word, false);
        // The listener receives a ListView that carries the box's adapter, as the real drop-down
        // would pass it, with position and id both 0.
        ListView parent = new ListView(box.getContext());
        parent.setAdapter(box.getAdapter());
        box.getOnItemClickListener().onItemClick(parent, null, 0, 0);
    }

    /**
     * Each call opens a new DictionaryDbHelper on the database the screens write, so a test can
     * read back the rows they stored.
     */
    private static Cursor query(String sql) {
        Context context = RuntimeEnvironment.getApplication();
        return new DictionaryDbHelper(context).database.rawQuery(sql, null);
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // First run stores the dictionary language as Splash_Screen does.
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .contains(activity.getString(R.string.pref_key_language)));
        // Pairs each tile's view id with the activity class it is expected to start; frmche and
        // frm10 both open DicMainActvity.
        Object[][] tiles = {
                {R.id.ivsearchword, DicMainActivity.class}, {R.id.frmfav, FavActiity.class},
                {R.id.frmhistory, DicFragmentHistory.class}, {R.id.frmphrs, ContentFragmentPhraseList.class},
                {R.id.frmvocu, ContentFragmentListVocabulary.class}, {R.id.frmwordbook, ContentFragmentWBIndex.class},
                {R.id.btnvoice, Trasltor_MainActivity.class}, {R.id.frmmwordsearch, GameActivity.class},
                {R.id.frmmwordsearchEng, GameActivityEng.class}, {R.id.ivsetting, Notification.class},
                {R.id.frmche, DicMainActvity.class}, {R.id.frm10, DicMainActvity.class},
                {R.id.frm8, DicIdiomActvity.class}};
        // getNextStartedActivity removes the intent it returns, so each check sees only its own
        // tile's start.
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) tile[1]).getName(), next.getComponent().getClassName());
        }
        // This tile opens a store page by its link rather than a screen in the app.
        activity.findViewById(R.id.ffApp2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.secondapp",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void englishLookupShowsMeaningPictureSentencesAndSavesHistoryAndBookmark() {
        DicMainActivity activity = Robolectric.buildActivity(DicMainActivity.class).setup().get();
        assertEquals(activity.getString(R.string.title_name_ento_others), activity.titleView.getText().toString());
        EnglishDictionaryFragment fragment = (EnglishDictionaryFragment) shownFragment(activity);
        // Suggestions: every word once, sorted ignoring case.
        ArrayList<String> words = new ArrayList<>(Arrays.asList(fragment.words));
        // Equal first and last positions show that "book" appears at most once; the next check
        // shows the case-insensitive order.
        assertEquals(words.indexOf("book"), words.lastIndexOf("book"));
        assertTrue(words.indexOf("apple") < words.indexOf("book"));

        // Before any word is chosen, the bookmark button only shows a toast.
        fragment.bookmarkButton.performClick();
        assertEquals(activity.getString(R.string.string_dic_no_word_for_bookmark), ShadowToast.getTextOfLatestToast());

        pick(fragment.searchInput, "book");
        // Two meanings, one per line; no picture for "book"; the key "كتاب\nيحجز" matches no
        // sentence, so the fallback lists every sentence holding "book".
        assertEquals("كتاب\nيحجز\n", fragment.meaningText.getText().toString());
        assertEquals(View.GONE, fragment.meaningImage.getVisibility());
        assertEquals(2, fragment.sentenceList.getAdapter().getCount());

        pick(fragment.searchInput, "apple");
        // The result area becomes visible once a word is picked.
        assertEquals(View.VISIBLE, fragment.bodyLayout.getVisibility());
        assertEquals("تفاحة\n", fragment.meaningText.getText().toString());
        assertEquals(View.VISIBLE, fragment.meaningImage.getVisibility());
        // imageResId records which raw resource the picture was taken from.
        assertEquals(R.raw.apple, fragment.imageResId);
        assertEquals(1, fragment.sentenceList.getAdapter().getCount());
        assertEquals("I eat an apple every day.", ((WordEntry) fragment.sentenceList.getAdapter().getItem(0)).word);

        // On the English side, pronunciation speaks the chosen word itself.
        fragment.pronunciationButton.performClick();
        assertEquals("apple", shadowOf(fragment.tts).getLastSpokenText());

        fragment.bookmarkButton.performClick();
        assertEquals(activity.getString(R.string.string_dic_bookmark_successfully), ShadowToast.getTextOfLatestToast());
        // A second bookmark of the same word gives the already-exists toast, so the word is not
        // stored twice.
        fragment.bookmarkButton.performClick();
        assertEquals(activity.getString(R.string.string_dic_already_exists_bookmark), ShadowToast.getTextOfLatestToast());

        // Both lookups are stored in order: book first, then apple. The apple row's meaning keeps
        // its trailing newline.
        Cursor history = query("SELECT word, meaning FROM history ORDER BY _id");
        assertEquals(2, history.getCount());
        history.moveToLast();
        assertEquals("apple", history.getString(0));
        assertEquals("تفاحة\n", history.getString(1));

        // The microphone asks for speech input (request 60); its first result fills the box.
        fragment.speakButton.performClick();
        // The recorded start includes the request, so receiveResult below can route the result
        // back to the same handler.
        Intent speech = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("water", "waiter")));
        shadowOf(activity).receiveResult(speech, Activity.RESULT_OK, result);
        // Only the first of the two speech results is used.
        assertEquals("water", fragment.searchInput.getText().toString());
    }

    @Test
    public void titleSwitchesDirectionAndArabicLookupWorks() {
        DicMainActivity activity = Robolectric.buildActivity(DicMainActivity.class).setup().get();
        assertTrue(shownFragment(activity) instanceof EnglishDictionaryFragment);
        activity.titleView.performClick();
        assertEquals(activity.getString(R.string.title_name_others_to_eng), activity.titleView.getText().toString());
        assertEquals(2, activity.prefs.preferences.getInt("dictCounter", 0));
        // shownFragment idles first, so the fragment that replaced the English one is the one read
        // here.
        DictionaryFragment fragment = (DictionaryFragment) shownFragment(activity);

        pick(fragment.searchView, "تفاحة");
        assertEquals("apple\n", fragment.meaningText.getText().toString());
        assertEquals(View.VISIBLE, fragment.meaningImage.getVisibility());
        assertEquals("آكل تفاحة كل يوم.", ((WordEntry) fragment.sentenceList.getAdapter().getItem(0)).meaning);
        fragment.pronunciationImage.performClick();
        // On this side, pronunciation speaks the meaning with its trailing newline, not the Arabic
        // word that was typed.
        assertEquals("apple\n", shadowOf(fragment.tts).getLastSpokenText());
        fragment.bookmarkImage.performClick();
        assertEquals(activity.getString(R.string.string_dic_bookmark_successfully), ShadowToast.getTextOfLatestToast());
        Cursor history = query("SELECT word, meaning FROM history");
        history.moveToFirst();
        // In this direction the searched word is stored in the meaning column, column 1.
        assertEquals("تفاحة", history.getString(1));

        // The clear icon (shown while the box has text) empties the box and the result.
        AutoCompleteTextView box = fragment.searchView;
        // Layout gives the box its 600-pixel width, so a touch at x=590 lands at the right end,
        // where the clear icon sits.
        box.layout(0, 0, 600, 80);
        // The obtain arguments are down time, event time, action, x, y and meta state; a lone
        // ACTION_UP is enough to trigger the clear.
        box.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 590, 40, 0));
        assertEquals("", box.getText().toString());
        // After clearing, the result area is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, fragment.bodyLayout.getVisibility());
        assertEquals(0, fragment.sentenceList.getAdapter().getCount());

        // A new screen starts in the stored direction; the title switches back.
        DicMainActivity again = Robolectric.buildActivity(DicMainActivity.class).setup().get();
        assertTrue(shownFragment(again) instanceof DictionaryFragment);
        again.titleView.performClick();
        assertTrue(shownFragment(again) instanceof EnglishDictionaryFragment);
        assertTrue(again.prefs.isEnglishToOthers());
        // The menu's share (a chooser) and rate (this app's store page).
        shadowOf(again).clickMenuItem(R.id.action_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(again).getNextStartedActivity().getAction());
        shadowOf(again).clickMenuItem(R.id.action_rate);
        assertEquals("https://play.google.com/store/apps/details?id=com.melbeno.eng2arabic",
                shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void historyFiltersAndClears() {
        // Two rows are written straight into history before the screen is built, so the list
        // starts with 2.
        SQLiteDatabase db = new DictionaryDbHelper(RuntimeEnvironment.getApplication()).database;
        for (String[] row : new String[][]{{"apple", "تفاحة"}, {"water", "ماء"}}) {
            ContentValues values = new ContentValues();
            values.put("word", row[0]);
            values.put("meaning", row[1]);
            db.insert("history", null, values);
        }
        DicFragmentHistory activity = Robolectric.buildActivity(DicFragmentHistory.class).setup().get();
        assertEquals(2, activity.listView.getAdapter().getCount());
        // "WAT" matches "water", so the filter ignores case; "ماء" matches a meaning, so the
        // filter checks both columns. Empty text restores the full list.
        activity.editText.setText("WAT");
        assertEquals(1, activity.listView.getAdapter().getCount());
        assertEquals("water", activity.adapter.getItem(0).word);
        activity.editText.setText("ماء");
        assertEquals(1, activity.listView.getAdapter().getCount());
        activity.editText.setText("");
        assertEquals(2, activity.listView.getAdapter().getCount());

        // "No" leaves everything; "Yes" empties the table and the list.
        activity.deleteAllButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Each dialog button is followed by idle(), so that list changes posted by the click are
        // applied before the count is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, activity.listView.getAdapter().getCount());
        activity.deleteAllButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertEquals(0, query("SELECT * FROM history").getCount());
    }

    @Test
    public void favouritesListBookmarks() {
        SQLiteDatabase db = new DictionaryDbHelper(RuntimeEnvironment.getApplication()).database;
        ContentValues values = new ContentValues();
        values.put("word", "sun");
        values.put("meaning", "شمس");
        db.insert("bookmarks", null, values);
        // The bookmark row is inserted before the screen is built, so the first tab lists it.
        FavActiity activity = Robolectric.buildActivity(FavActiity.class).setup().get();
        idle();
        TabLayout tabs = activity.tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals("Pharse", tabs.getTabAt(0).getText().toString());
        assertEquals("Dictninory", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.viewPager;
        // ViewPager creates its pages while it measures; after this measure and idle(),
        // getItem(0).getView() returns the page's list.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        idle();
        ListView list = (ListView) activity.adapter.getItem(0).getView();
        assertEquals(1, list.getAdapter().getCount());
        // The row shows the word in text1 and its meaning in text2.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("sun", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("شمس", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }
}
