/*
 * Exercises the voice translator screen against StubServer: opening it from the main menu, sending
 * text and reading back the translation, the language picker and swap, speech input on the output
 * side, editing a result, error messages and the daily reminder. Tests reach into the activity's
 * public fields (data, inputText, translateButton, recyclerView, tts) instead of finding views by
 * id. Replies are handled off the main thread and posted back, so most checks go through waitFor.
 * waitFor sleeps 20 ms and idles the main looper, up to 600 times, before asserting the condition.
 */
package com.melbeno.eng2arabic;

import static com.melbeno.eng2arabic.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;
import com.melbeno.eng2arabic.DictionaryData.voicetransltor.utils.WeeklyNotificationReciever;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.EditDialogFragment;
import unnamed.TranslationParser;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Before
    public void setUp() throws Exception {
        // Translation requests built from the static ApiUrls.translateBase go to StubServer; reset
        // clears what it recorded, so received(...) indexes start at 0 in each test and a base
        // changed by an earlier test is put back.
        ApiUrls.translateBase = StubServer.base();
        StubServer.reset();
    }


    private static Trasltor_MainActivity start() {
        return Robolectric.buildActivity(Trasltor_MainActivity.class).setup().get();
    }

    /**
     * Waits for one more row rather than a fixed size, so it works whatever data already holds; a
     * request that adds no row fails the wait after about 12 seconds (600 × 20 ms).
     */
    private static void translate(Trasltor_MainActivity activity, String text) throws InterruptedException {
        int before = activity.data.size();
        activity.inputText.setText(text);
        activity.translateButton.performClick();
        waitFor(() -> activity.data.size() == before + 1);
    }

    @Test
    public void voiceTileOpensTheTranslatorWhichTranslatesEnglishToArabicAndSpeaks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The voice tile on the main menu starts the translator; the captured Intent is then used
        // to build it as the tile would launch it.
        main.findViewById(R.id.btnvoice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Trasltor_MainActivity.class.getName(), next.getComponent().getClassName());

        Trasltor_MainActivity activity = Robolectric.buildActivity(Trasltor_MainActivity.class, next).setup().get();
        // The defaults are English in and Arabic out, sent as sl "en" and tl "ar" with the text in
        // q.
        assertEquals("English", activity.inputLanguageView.getText().toString());
        assertEquals("Arabic", activity.outputLanguageView.getText().toString());
        translate(activity, "good morning");

        StubServer.Request request = StubServer.received("/translate_a/single").get(0);
        assertEquals("en", request.params.get("sl"));
        assertEquals("ar", request.params.get("tl"));
        assertEquals("good morning", request.params.get("q"));
        assertEquals("جيد صباح", activity.data.get(0).translatedText);
        // A successful translation also empties the input box.
        assertEquals("", activity.inputText.getText().toString());
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // by hand before its children are counted.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        assertEquals(1, activity.recyclerView.getChildCount());
        // The translation is then spoken; the shadow of the activity's TextToSpeech is polled
        // until it reports the same text.
        waitFor(() -> "جيد صباح".equals(shadowOf(activity.tts).getLastSpokenText()));
    }

    @Test
    public void aResultIsListedOnTheUiThreadAndSymbolsAreSentAsTyped() throws Exception {
        Trasltor_MainActivity activity = start();
        // Running the AsyncTask work on a real single thread lets the test finish the background
        // part first and then show that data is still empty until the looper runs.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(worker);
        activity.inputText.setText("good morning");
        activity.translateButton.performClick();
        worker.shutdown();
        assertTrue(worker.awaitTermination(10, TimeUnit.SECONDS));
        // Clears the override before the next translation in this test.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // The worker is done, but the list changes only when the UI thread runs what it posted.
        assertTrue(activity.data.isEmpty());
        waitFor(() -> activity.data.size() == 1);

        // Characters that carry meaning in a query string (&, /, +, #) must arrive in q exactly as
        // typed, and the reply keeps them in place.
        translate(activity, "food & water / books + 2 #1");
        assertEquals("food & water / books + 2 #1", StubServer.received("/translate_a/single").get(1).params.get("q"));
        assertEquals("طعام & ماء / كتب + 2 #1", activity.data.get(1).translatedText);
    }

    @Test
    public void languagesAreSearchedPickedStoredAndSwapped() {
        Trasltor_MainActivity activity = start();
        // The picker dialog filters ignoring case, so "FRE" leaves only French; picking it closes
        // the dialog, sets the static output code to "fr" and stores 16 under pref_output.
        activity.outputLanguageView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_language_search)).setText("FRE");
        ListView list = dialog.findViewById(R.id.lv_languages);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertFalse(dialog.isShowing());
        assertEquals("French", activity.outputLanguageView.getText().toString());
        assertEquals("fr", Trasltor_MainActivity.outputLanguageCode);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(16, prefs.getInt("pref_output", -1));

        // Swap exchanges the names, the static codes and the stored values: French's 16 moves to
        // pret_input and English's 15 to pref_output.
        activity.swapButton.performClick();
        assertEquals("French", activity.inputLanguageView.getText().toString());
        assertEquals("English", activity.outputLanguageView.getText().toString());
        assertEquals("fr", Trasltor_MainActivity.inputLanguageCode);
        assertEquals("en", Trasltor_MainActivity.outputLanguageCode);
        assertEquals(16, prefs.getInt("pret_input", -1));
        assertEquals(15, prefs.getInt("pref_output", -1));
    }

    @Test
    public void speechOnTheOutputSideTranslatesBackAndAnEditReplacesTheRow() throws Exception {
        Trasltor_MainActivity activity = start();
        // The output-side microphone asks for speech with request code 100 in the output language,
        // Arabic here.
        activity.outputSpeakerButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult listen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, listen.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.intent.getAction());
        assertEquals("ar", listen.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        ArrayList<String> heard = new ArrayList<>();
        heard.add("مرحبا صديق");
        // The recognizer result is fed back as an activity result and translated from Arabic (sl
        // "ar"); the row records "en" as the language for speaking its result.
        shadowOf(activity).receiveResult(listen.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        waitFor(() -> activity.data.size() == 1);
        assertEquals("ar", StubServer.received("/translate_a/single").get(0).params.get("sl"));
        assertEquals("hello friend", activity.data.get(0).translatedText);
        assertEquals("en", activity.data.get(0).speechLanguageCode);

        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 1000);
        // The edit icon opens a dialog fragment tagged edit_dialog; saving writes the new text
        // into the row and removes the fragment.
        activity.recyclerView.getChildAt(0).findViewById(R.id.iv_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditDialogFragment edit = (EditDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("edit_dialog");
        ((EditText) edit.getView().findViewById(R.id.et_edit_translation)).setText("hello, friend");
        edit.getView().findViewById(R.id.btn_edit_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello, friend", activity.data.get(0).translatedText);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("edit_dialog"));
    }

    @Test
    public void emptyTextAndUnreachableServiceOnlyShowTheirMessages() throws Exception {
        Trasltor_MainActivity activity = start();
        // With an empty box the tap only shows a toast.
        activity.translateButton.performClick();
        assertEquals("First write the text here", ShadowToast.getTextOfLatestToast());

        // Nothing is expected to answer on port 1, so the request fails, a toast starting with
        // "Network error" appears and no row is added.
        ApiUrls.translateBase = "http://127.0.0.1:1";
        activity.inputText.setText("hello");
        activity.translateButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Network error"));
        assertTrue(activity.data.isEmpty());
        // The parser returns an empty string for a reply that is not the expected array, and
        // otherwise joins the first element of each segment: "a & b" plus "/c" gives "a & b/c".
        assertEquals("", new TranslationParser(activity).parse("{\"error\":1}"));
        assertEquals("a & b/c", new TranslationParser(activity).parse("[[[\"a & b\",\"x\"],[\"/c\",\"y\"]],null,\"en\"]"));
    }

    @Test
    public void firstStartSchedulesTheDailyReminderWhichCyclesAndStopsWhenSwitchedOff() {
        Trasltor_MainActivity activity = start();
        // Starting the activity schedules a repeating alarm with a one-day interval that first
        // fires at 19:00.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));

        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("NOTIFICATION", Context.MODE_PRIVATE);
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String steps = "";
        // Five deliveries to the receiver leave CheckActiveLock at 2, 3, 4, 1 and 2 in turn, so
        // the stored step wraps after 4; the notification posted with id 3 is then read.
        for (int i = 0; i < 5; i++) {
            new WeeklyNotificationReciever().onReceive(context, new Intent());
            steps += prefs.getString("CheckActiveLock", "");
        }
        assertEquals("23412", steps);
        android.app.Notification posted = shadowOf(notifications).getNotification(3);
        assertTrue(shadowOf(posted).getContentText().toString().startsWith("Speak and Translate"));
        // Tapping the notification opens the translator.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Trasltor_MainActivity.class.getName(), tap.getComponent().getClassName());

        notifications.cancelAll();
        // With weekly_notification_state false in the NOTIFICATION preferences the receiver posts
        // nothing.
        prefs.edit().putBoolean("weekly_notification_state", false).commit();
        new WeeklyNotificationReciever().onReceive(context, new Intent());
        assertEquals(0, shadowOf(notifications).size());
    }
}
