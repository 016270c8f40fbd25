/*
 * Robolectric tests for the screens around the quiz: the settings cards, a dialog activity that
 * posts a typed field to a server, the notification preferences and their time picker, the intro
 * slides and the word tabs with text-to-speech. Before each test ApiUrls.base is pointed at
 * StubServer and the stub is reset, so network calls go to the stub and StubServer.received can be
 * checked for what the app sent. clickAndGetNext clicks a view, runs the work that click posted to
 * the main looper, then takes the next recorded start.
 */
package com.melbeno.eng2arabic;

import static com.melbeno.eng2arabic.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.evtevia.Notification.UI.CategorySelectionActivity;
import com.github.evtevia.Notification.UI.Dailoge_Text;
import com.github.evtevia.Notification.UI.PreferenceActivity;
import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Activities.PrivacyPolicyActivity;
import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.DictionaryData.Notification;
import com.melbeno.eng2arabic.DictionaryData.SlideActivity;
import com.melbeno.eng2arabic.DictionaryData.TimePreference;
import com.melbeno.eng2arabic.DictionaryData.quiz.SimpleTabsActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.StubServer;
import unnamed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        ApiUrls.base = StubServer.base();
        StubServer.reset();
    }


    private static Intent clickAndGetNext(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs anything the click posted to the main thread before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the click started nothing, which the slides test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsCardsEachDoTheirStep() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = clickAndGetNext(main, R.id.ivsetting);
        assertEquals(Notification.class.getName(), next.getComponent().getClassName());

        Notification settings = Robolectric.buildActivity(Notification.class, next).setup().get();
        String store = "https://play.google.com/store/apps/details?id=com.melbeno.eng2arabic";
        // card2 opens the store page by its data URL.
        assertEquals(store, clickAndGetNext(settings, R.id.card2).getDataString());
        // card3 starts a chooser; EXTRA_INTENT carries the inner share intent, whose text is
        // share_text, " \n " and the store link.
        Intent share = clickAndGetNext(settings, R.id.card3).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(settings.getString(R.string.share_text) + " \n " + store, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(clickAndGetNext(settings, R.id.card4).getDataString().contains("/store/apps/developer?id="));
        // With a network present, card5 opens the privacy policy screen.
        assertEquals(PrivacyPolicyActivity.class.getName(), clickAndGetNext(settings, R.id.card5).getComponent().getClassName());

        // A null active network makes the app see no connection, so card5 shows a toast instead of
        // starting an activity.
        shadowOf((ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        settings.findViewById(R.id.card5).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.ivback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
    }

    /**
     * Builds the extras Dailoge_Text reads: title and colours, two buttons with their colours, a
     * separator flag and the user field name. An empty button2 text hides the second button
     * (checked below), while "Later" gives it a click target.
     */
    private static Intent pushIntent(String button2) {
        return new Intent().putExtra("title", "Your name?").putExtra("title_text_color", "#FFFFFF")
                .putExtra("title_bgcolor", "#00695C").putExtra("bgcolor", "#FFFFFF")
                .putExtra("button1_text", "Send").putExtra("button1_color", "#00695C").putExtra("button1_text_color", "#FFFFFF")
                .putExtra("button2_text", button2).putExtra("button2_color", "#FFFFFF").putExtra("button2_text_color", "#000000")
                .putExtra("btn_seprator", "1").putExtra("user_field", "name");
    }

    @Test
    public void pushDialogPostsTheTypedFieldAndCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the key is stored before the dialog reads it and sends
        // it as api_key.
        context.getSharedPreferences("GCM", 0).edit().putString("api_key", "key-1").commit();
        Dailoge_Text dialog = Robolectric.buildActivity(Dailoge_Text.class, pushIntent("")).setup().get();
        assertEquals("Your name?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, dialog.bt_2.getVisibility());
        // With btn_seprator "1" the separator line is visible.
        assertEquals(View.VISIBLE, dialog.line.getVisibility());

        ((EditText) dialog.findViewById(R.id.e_name)).setText("Sam");
        dialog.bt_1.performClick();
        // The post completes in the background, so waitFor polls until the activity finishes
        // before the stub's record is read.
        waitFor(dialog::isFinishing);
        // The first request to /updatefield carries the field name from the intent, the typed text
        // and the stored key.
        Map<String, String> posted = StubServer.received("/updatefield").get(0).params;
        assertEquals("name", posted.get("user_field"));
        assertEquals("Sam", posted.get("user_value"));
        assertEquals("key-1", posted.get("api_key"));

        Dailoge_Text second = Robolectric.buildActivity(Dailoge_Text.class, pushIntent("Later")).setup().get();
        second.bt_2.performClick();
        // The second button closes the dialog directly.
        assertTrue(second.isFinishing());
    }

    @Test
    public void preferencesOpenCategorySelectionAndStoreTheTime() {
        PreferenceActivity activity = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        Preference category = activity.category;
        assertTrue(category.isEnabled());
        // The click listener is invoked directly, since no preference list view is clicked.
        category.getOnPreferenceClickListener().onPreferenceClick(category);
        assertEquals(CategorySelectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TimePreference time = (TimePreference) activity.findPreference("notification_time");
        // The time is stored as minutes since midnight: the default 19 * 60 = 1140 is 19:00.
        assertEquals(19 * 60, PreferenceManager.getDefaultSharedPreferences(activity).getInt("notification_time", -1));
        // The dialog view is created and bound by hand so the picker exists without showing a
        // dialog.
        time.onBindDialogView(time.onCreateDialogView());
        time.timePicker.setHour(7);
        time.timePicker.setMinute(30);
        // Closing with a positive result stores 7 * 60 + 30 = 450.
        time.onDialogClosed(true);
        assertEquals(450, PreferenceManager.getDefaultSharedPreferences(activity).getInt("notification_time", -1));
    }

    @Test
    public void slidesAdvanceOnTapAndNextThenLeave() {
        SlideActivity slides = Robolectric.buildActivity(SlideActivity.class).setup().get();
        assertEquals(3, slides.slidePager.getAdapter().getCount());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap on the pager.
        slides.slidePager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        slides.slidePager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        // One second of looper time lets the page change settle before the page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, slides.slidePager.getCurrentItem());
        // On the middle page the button reads NEXT.
        assertEquals("NEXT", slides.nextDoneText.getText().toString());

        // NEXT on the second page shows the last one; only NEXT there leaves.
        assertNull(clickAndGetNext(slides, R.id.linear_layout_next));
        assertEquals(2, slides.slidePager.getCurrentItem());
        // On the last page the button reads DONE but the screen stays open.
        assertEquals("DONE", slides.nextDoneText.getText().toString());
        assertFalse(slides.isFinishing());
        Intent next = clickAndGetNext(slides, R.id.linear_layout_next);
        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(slides.isFinishing());

        // Skip from the first page leaves straight for FirstActivity.
        SlideActivity skipped = Robolectric.buildActivity(SlideActivity.class).setup().get();
        assertEquals(FirstActivity.class.getName(), clickAndGetNext(skipped, R.id.linear_layout_skip).getComponent().getClassName());
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void wordTabsSpeakTheWordAndGoBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleTabsActivity.class)
                .putExtra("word", "peace");
        ActivityController<SimpleTabsActivity> controller = Robolectric.buildActivity(SimpleTabsActivity.class, intent).setup();
        SimpleTabsActivity tabs = controller.get();
        // Idling lets the tabs set up after creation before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.tabLayout.getTabCount());
        assertEquals(tabs.getString(R.string.title_name_others_to_eng), tabs.tabLayout.getTabAt(1).getText().toString());
        tabs.findViewById(R.id.llSpeaker).performClick();
        assertEquals("peace", shadowOf(tabs.tts).getLastSpokenText());
        tabs.findViewById(R.id.llBack).performClick();
        assertTrue(tabs.isFinishing());
        // Tearing the activity down shuts the text-to-speech engine down.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(tabs.tts).isShutdown());
    }
}
