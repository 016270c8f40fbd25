/*
 * Covers the word book screens: the index grid that opens word or phrase categories, the category
 * lists and their search box, the full vocabulary and phrase lists, the exit counter kept in
 * preferences, and the About screen's buttons. The chosen category travels through AppPreferences
 * rather than the Intent. So each test checks which class was asked for and then starts that
 * screen with a bare Intent. List checks read the adapter of listViewSentence directly, taking
 * items as WordEntry objects to compare the English word.
 */
package com.melbeno.eng2arabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melbeno.eng2arabic.DictionaryData.wordbook.AboutActivity;
import com.melbeno.eng2arabic.DictionaryData.wordbook.CategoryActivityPhrases;
import com.melbeno.eng2arabic.DictionaryData.wordbook.CategoryWBDetailsActivity;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentListVocabulary;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentPhraseList;
import com.melbeno.eng2arabic.DictionaryData.wordbook.ContentFragmentWBIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppPreferences;
import unnamed.WordEntry;

@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    /**
     * Builds the activity with no extras through create, start, resume and visible.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static int rows(Activity screen) {
        return ((ListView) screen.findViewById(R.id.listViewSentence)).getAdapter().getCount();
    }

    private static String word(Activity screen, int position) {
        // The adapter's items are WordEntry objects; only their English word field is compared.
        return ((WordEntry) ((ListView) screen.findViewById(R.id.listViewSentence)).getAdapter().getItem(position)).word;
    }

    private static void search(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.editText)).setText(text);
    }

    /** Taps a cell of the index grid; returns the screen it starts. */
    private static Intent tapCell(ContentFragmentWBIndex index, int position) {
        GridView grid = index.findViewById(R.id.grid_view);
        // The cell view returned by the adapter is clicked itself, so the listener has to sit on
        // the cell view, not on the grid's item click.
        grid.getAdapter().getView(position, null, grid).performClick();
        return shadowOf(index).getNextStartedActivity();
    }

    @Test
    public void wordBookOpensAWordCategoryAndSearchNarrowsIt() {
        ContentFragmentWBIndex index = start(ContentFragmentWBIndex.class);
        // The grid has four cells; cell 0 opens a word category and cell 2 a phrase category.
        assertEquals(4, ((GridView) index.findViewById(R.id.grid_view)).getAdapter().getCount());
        Intent next = tapCell(index, 0);
        assertEquals(CategoryWBDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the cell stores the category name, which the details screen reads back when it
        // starts.
        assertEquals("Animals", new AppPreferences(index).getCategory());

        CategoryWBDetailsActivity words = start(CategoryWBDetailsActivity.class);
        assertEquals("Animals", ((TextView) words.findViewById(R.id.txttitle)).getText().toString());
        assertEquals(3, rows(words));
        // "o" keeps two of the three animals, dog first, and the Arabic query keeps only cat, so
        // search matches the Arabic meaning as well as the English word; an empty query brings
        // back all rows.
        search(words, "o");
        assertEquals(2, rows(words));
        assertEquals("dog", word(words, 0));
        search(words, "قط");
        assertEquals(1, rows(words));
        assertEquals("cat", word(words, 0));
        search(words, "");
        assertEquals(3, rows(words));
    }

    @Test
    public void wordBookOpensAPhraseCategoryAndSearchNarrowsIt() {
        ContentFragmentWBIndex index = start(ContentFragmentWBIndex.class);
        Intent next = tapCell(index, 2);
        assertEquals(CategoryActivityPhrases.class.getName(), next.getComponent().getClassName());

        CategoryActivityPhrases phrases = start(CategoryActivityPhrases.class);
        // The action bar title joins the category, GREETINGS, with the app_name_letter string.
        assertEquals("GREETINGS " + phrases.getString(R.string.app_name_letter),
                phrases.getSupportActionBar().getTitle().toString());
        assertEquals(3, rows(phrases));
        // "MORNING" finds "Good morning", so phrase search ignores case.
        search(phrases, "MORNING");
        assertEquals(1, rows(phrases));
        assertEquals("Good morning", word(phrases, 0));
    }

    @Test
    public void exitCounterGrowsToFiveForUnpaidUsers() {
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        // Colors holds three words, like Animals.
        preferences.setCategory("Colors");
        // Each pass opens the category and backs out, and back finishes the screen; the stored
        // "counter" reads 5 after six exits, while 1 is only the default for a missing key.
        for (int i = 0; i < 6; i++) {
            CategoryWBDetailsActivity words = start(CategoryWBDetailsActivity.class);
            assertEquals(3, rows(words));
            words.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(words.isFinishing());
        }
        assertEquals(5, preferences.preferences.getInt("counter", 1));
    }

    @Test
    public void vocabularyAndPhrasesListEverythingAndFilter() {
        ContentFragmentListVocabulary vocabulary = start(ContentFragmentListVocabulary.class);
        // The vocabulary list has six words; "re" keeps red and green in that order.
        assertEquals(6, rows(vocabulary));
        search(vocabulary, "re");
        assertEquals(2, rows(vocabulary));
        assertEquals("red", word(vocabulary, 0));
        assertEquals("green", word(vocabulary, 1));

        ContentFragmentPhraseList phrases = start(ContentFragmentPhraseList.class);
        assertEquals(5, rows(phrases));
        ListView list = phrases.findViewById(R.id.listViewSentence);
        // Each phrase row names its category in txtRowDictName; row 4 belongs to Travel.
        assertEquals("Travel", ((TextView) list.getAdapter().getView(4, null, list)
                .findViewById(R.id.txtRowDictName)).getText().toString());
        search(phrases, "how");
        assertEquals(2, rows(phrases));
        // A query that matches nothing leaves an empty list rather than falling back to all rows.
        search(phrases, "zzz");
        assertEquals(0, rows(phrases));
    }

    @Test
    public void aboutButtonsEachDoTheirStep() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("Version: 1.0", ((TextView) about.findViewById(R.id.versionName)).getText().toString());

        about.findViewById(R.id.buttonUpdate).performClick();
        // The update button first opens the store app's details page for the package.
        assertEquals("market://details?id=com.melbeno.eng2arabic",
                shadowOf(about).getNextStartedActivity().getDataString());
        // With no store app the same button opens the web store page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), startActivity throws when no activity resolves the Intent,
        // so the store-app Intent fails; only the web page Intent is registered as resolvable, and
        // the button falls back to it.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melbeno.eng2arabic"));
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        about.findViewById(R.id.buttonUpdate).performClick();
        assertEquals(web.getDataString(), shadowOf(about).getNextStartedActivity().getDataString());
        // Turned off again so the next buttons can start Intents without a registered resolver.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        about.findViewById(R.id.buttonP_Policy).performClick();
        assertEquals(about.getString(R.string.privacy_policy_link),
                shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.buttonContactUs).performClick();
        // Contact us sends an ACTION_SEND with string_email_address as the first recipient.
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(about.getString(R.string.string_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        about.findViewById(R.id.buttonCopyrightLicense).performClick();
        // The license dialog shows Apache License text, and its negative button dismisses it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("Apache License"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
