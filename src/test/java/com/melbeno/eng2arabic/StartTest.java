/*
 * Robolectric tests of the start-up path: Splash_Screen posts to a config endpoint, stores the
 * reply through PreferenceHelper, settles the language preference and ends by starting
 * Privacypolicy_Action. Further tests vary the stub's reply (no ad ids, HTTP 500, non-JSON, a
 * blank app-open unit) and the network state, then cover the consent screen and the privacy page.
 * The splash works in the background, so tests wait with waitFor on isFinishing, on the timer or
 * on the stub's request count before checking. Each test points ApiUrls.base at the reset stub, so
 * requests and replies are the stub's.
 */
package com.melbeno.eng2arabic;

import static com.melbeno.eng2arabic.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Activities.PrivacyPolicyActivity;
import com.melbeno.eng2arabic.Activities.Privacypolicy_Action;
import com.melbeno.eng2arabic.Activities.Splash_Screen;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.PolicyPrefs;
import unnamed.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The app code posted as a parameter matches the segment in this path; the stub's default
     * reply is read from the same path under stubs/server.
     */
    private static final String CONFIG = "/cron/Ads_id/YOUR_APP_CODE_ad_id.json";

    @Before
    public void setUp() throws Exception {
        ApiUrls.base = StubServer.base();
        StubServer.reset();
    }


    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashStoresConfigAndReachesConsentScreen() throws Exception {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // The splash finishes itself once the config is handled, so waiting on isFinishing orders
        // the checks after storage.
        waitFor(splash::isFinishing);

        List<StubServer.Request> posts = StubServer.received(CONFIG);
        // Exactly one POST is sent, carrying app_code.
        assertEquals(1, posts.size());
        assertEquals("POST", posts.get(0).method);
        assertEquals("YOUR_APP_CODE", posts.get(0).params.get("app_code"));
        // The raw reply is kept under ad_data, while the remaining keys are single values taken
        // from the stub's default reply.
        assertTrue(PreferenceHelper.getString("ad_data", "").contains("ad_ids"));
        // The stored date is compared with the splash's own formatting of today, so the test holds
        // on any day.
        assertEquals(Splash_Screen.formatToday(splash), PreferenceHelper.getString("ad_date", ""));
        assertEquals("0", PreferenceHelper.getString("Mediation", ""));
        assertEquals("ca-app-pub-3940256099942544/3419835294", PreferenceHelper.getString("open_ad", ""));
        assertEquals("SampleDeveloper", PreferenceHelper.getString("ACCOUNT", ""));
        assertEquals(3, PreferenceHelper.getInt("ad_count", 0));
        assertEquals(3, PreferenceHelper.getInt("ad_total_show_time", 0));
        assertEquals("0", PreferenceHelper.getString("status", ""));
        // First run: the device language (en) is one of language_codes, so it is kept.
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(splash).getString("pref_key_language", null));
        assertEquals(Privacypolicy_Action.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "fr")
    public void unlistedDeviceLanguageFallsBackAndLaterChoiceIsKept() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Splash_Screen.class).setup();
        // A French device language is not among the codes, so the stored language falls back to
        // "worddb".
        assertEquals("worddb", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_language", null));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_key_language", "ar").commit();
        Robolectric.buildActivity(Splash_Screen.class).setup();
        // A language already stored is kept on the next launch rather than replaced by the device
        // default.
        assertEquals("ar", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_key_language", null));
    }

    @Test
    public void replyWithoutAdIdsGoesStraightToConsentScreen() throws Exception {
        StubServer.reply(CONFIG, 200, "{\"ads\": {}, \"path\": \"\", \"app_status\": \"0\"}");
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        waitFor(splash::isFinishing);

        assertEquals(Privacypolicy_Action.class.getName(), next(splash).getComponent().getClassName());
        // With no ad ids, Mediation is left empty while the raw reply is still stored.
        assertEquals("", PreferenceHelper.getString("Mediation", ""));
        assertTrue(PreferenceHelper.getString("ad_data", "").contains("app_status"));
    }

    @Test
    public void failedOrUnreadableConfigStillReachesConsentScreen() throws Exception {
        // Each pair is an HTTP status and a body; each builds a new splash against that reply.
        for (String[] reply : new String[][]{{"500", "{}"}, {"200", "not json"}}) {
            StubServer.reply(CONFIG, Integer.parseInt(reply[0]), reply[1]);
            Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
            waitFor(splash::isFinishing);
            assertEquals(Privacypolicy_Action.class.getName(), next(splash).getComponent().getClassName());
        }
    }

    @Test
    public void staticAdTapWithoutPathAndLeavingEarlyStopTheSplash() throws Exception {
        // With no app-open ad unit the timer keeps polling.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server" + CONFIG)), "UTF-8");
        StubServer.reply(CONFIG, 200, config.replaceFirst("\"google_appopen\": \"[^\"]*\"", "\"google_appopen\": \"\""));
        ActivityController<Splash_Screen> controller = Robolectric.buildActivity(Splash_Screen.class).setup();
        Splash_Screen splash = controller.get();
        // A non-null timer means polling has begun.
        waitFor(() -> splash.timer != null);
        // No app handles the empty static ad path: the tap does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        splash.staticAdLayout.performClick();

        // After teardown a 300 ms wait lets a tick in flight finish; no further ticks in the next
        // 1.5 s shows the timer stopped with the activity.
        controller.pause().stop().destroy();
        Thread.sleep(300);
        int ticks = splash.retryCount;
        Thread.sleep(1500);
        assertEquals(ticks, splash.retryCount);
    }

    @Test
    public void withoutNetworkTheDialogShowsAndRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Offline, the dialog appears during setup and nothing is sent to the stub.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(StubServer.received().isEmpty());

        dialog.findViewById(R.id.action_settings).performClick();
        // The settings button opens the wireless settings screen.
        assertEquals("android.settings.WIRELESS_SETTINGS", next(splash).getAction());

        // Still offline: "yes" checks again and shows a fresh dialog.
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        Dialog again = ShadowDialog.getLatestDialog();
        // A different dialog instance, showing, proves a fresh one was built.
        assertTrue(again != dialog && again.isShowing());

        // Back online: "yes" fetches the config.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        again.findViewById(R.id.yes).performClick();
        // Waits for the single config request that the reconnect triggers.
        waitFor(() -> StubServer.received(CONFIG).size() == 1);
    }

    @Test
    public void consentStartStoresConsentAndOpensHome() {
        Privacypolicy_Action action = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        // A first launch shows the checkbox and the bottom bar, with the progress bar hidden.
        assertEquals(View.VISIBLE, action.privacyCheck.getVisibility());
        assertEquals(View.VISIBLE, action.bottomLayout.getVisibility());
        assertEquals(View.GONE, action.progressBar.getVisibility());

        // Start without the tick does nothing.
        action.startButton.performClick();
        assertNull(next(action));
        // The boolean under "ABC" in PolicyPrefs stays false until consent is given.
        assertFalse(new PolicyPrefs(action).sharedPreferences.getBoolean("ABC", false));

        action.privacyLinkText.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), next(action).getComponent().getClassName());

        action.disclaimerText.performClick();
        // The disclaimer text opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        action.privacyCheck.setChecked(true);
        action.startButton.performClick();
        // Ticking and starting stores the flag, opens FirstActivity and finishes.
        assertTrue(new PolicyPrefs(action).sharedPreferences.getBoolean("ABC", false));
        assertEquals(FirstActivity.class.getName(), next(action).getComponent().getClassName());
        assertTrue(action.isFinishing());

        // Second launch skips the consent screen.
        Privacypolicy_Action second = Robolectric.buildActivity(Privacypolicy_Action.class).setup().get();
        // The stored flag makes setup forward at once to FirstActivity and finish.
        assertEquals(FirstActivity.class.getName(), next(second).getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void privacyPageLoadsPolicyWalksBackAndRecordsState() {
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup();
        PrivacyPolicyActivity page = controller.get();
        PolicyPrefs prefs = new PolicyPrefs(page);
        WebView webView = page.findViewById(R.id.webView_privacy);
        // The policy URL is loaded on creation.
        assertEquals("https://policy.example/privacy", shadowOf(webView).getLastLoadedUrl());
        // check_ad moves with the lifecycle: "1" while shown, "0" after pause, "2" after stop and
        // destroy.
        assertEquals("1", prefs.sharedPreferences.getString("check_ad", ""));

        // While the WebView can go back, back steps within it and the activity stays.
        shadowOf(webView).setCanGoBack(true);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        // The first FirebaseAnalytics log entry names the PrivacypolicyActivity screen.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("PrivacypolicyActivity"));
        shadowOf(webView).setCanGoBack(false);
        // With no page history left, back finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());

        controller.pause();
        assertEquals("0", prefs.sharedPreferences.getString("check_ad", ""));
        controller.stop().destroy();
        assertEquals("2", prefs.sharedPreferences.getString("check_ad", ""));
    }
}
