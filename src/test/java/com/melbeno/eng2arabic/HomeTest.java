/*
 * Robolectric tests of FirstActivity, the home screen, and the exit path that starts from it. They
 * cover fetching recommended apps from the stub server and caching the reply for the day, the
 * buttons' intents, sending the device token once, the forced-update dialog, the flexible in-app
 * update through FakeAppUpdateManager, and back through RecomendedAppsDialog to ThankYou_Screen.
 * Work that runs on background threads is awaited with waitFor. Cache behaviour is driven by
 * seeding the rec_data and recommanded_date preferences before start().
 */
package com.melbeno.eng2arabic;

import static com.melbeno.eng2arabic.Waiting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Activities.PrivacyPolicyActivity;
import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.DictionaryData.MainActivity;
import com.melbeno.eng2arabic.exit.RecomendedAppsDialog;
import com.melbeno.eng2arabic.exit.ThankYou_Screen;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServer;
import unnamed.ApiUrls;
import unnamed.PreferenceHelper;
import unnamed.StartupUpdateCallback;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        // The stub is reset before each test, because the tests below count the requests it
        // received and change its replies.
        ApiUrls.base = StubServer.base();
        StubServer.reset();
    }


    private static FirstActivity start() {
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * Reads the stub server's own recommended reply, so cache tests seed preferences with the same
     * JSON the server would send.
     */
    private static String cachedReply() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/server/recommended.json")), "UTF-8");
    }

    private static String today() {
        // Uses the same format as the date stamp the screen stores, so a stamp set to this value
        // counts as today.
        return new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
    }

    @Test
    public void fetchesRecommendedAppsAndOpensALink() throws Exception {
        FirstActivity activity = start();
        // The fetch runs in the background, so the test waits until the list has an adapter.
        waitFor(() -> activity.tradingAppsList.getAdapter() != null);

        List<StubServer.Request> requests = StubServer.received("/recommended");
        // Exactly one request goes out, and it carries the app_code and android_id parameters.
        assertEquals(1, requests.size());
        assertEquals("YOUR_APP_CODE", requests.get(0).params.get("app_code"));
        assertEquals("1234", requests.get(0).params.get("android_id"));
        // After the fetch, the date stamp and the raw reply are both stored; these are what the
        // same-day cache test seeds.
        assertEquals(activity.getCurrentDate(), PreferenceHelper.getString("recommanded_date", ""));
        assertTrue(PreferenceHelper.getString("rec_data", "").contains("RecomendedApps"));
        assertEquals(2, activity.newUpdateList.getAdapter().getItemCount());
        assertEquals(2, activity.tradingAppsList.getAdapter().getItemCount());

        // Measure and layout create the RecyclerView's row views; before that, getChildAt(0) is
        // null.
        activity.newUpdateList.measure(0, 0);
        activity.newUpdateList.layout(0, 0, 1000, 300);
        activity.newUpdateList.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.firstapp", view.getDataString());

        // With no app for the link, a tap on the row or its icon does nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.newUpdateList.getChildAt(0).performClick();
        activity.newUpdateList.getChildAt(0).findViewById(R.id.img_recommended_icon).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameDayCacheMakesNoRequestAndEmptyGroupHides() throws Exception {
        // Every entry of type "1" becomes type "3", which empties the new-update group and puts
        // all four entries in the trading list.
        PreferenceHelper.putString("rec_data", cachedReply().replace("\"type\": \"1\"", "\"type\": \"3\""));
        PreferenceHelper.putString("recommanded_date", today());
        // A config without ad_total_show_time used to divide by zero here.
        PreferenceHelper.putInt("minute", 2);

        FirstActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();

        // minute 2 gives 2 × 60 × 1000 = 120000 ms.
        assertEquals(120000, activity.adIntervalMs);
        assertEquals(View.GONE, activity.newUpdateContainer.getVisibility());
        assertEquals(4, activity.tradingAppsList.getAdapter().getItemCount());
        // The sleep gives any background request time to reach the server before the check that
        // none did.
        Thread.sleep(200);
        assertTrue(StubServer.received("/recommended").isEmpty());
    }

    @Test
    public void errorClearsTheStamp() throws Exception {
        PreferenceHelper.putString("rec_data", cachedReply());
        // An old stamp forces a fetch, and the 500 reply makes the screen clear the stamp. The
        // default "x" keeps a missing key from passing as cleared.
        PreferenceHelper.putString("recommanded_date", "01-Jan-2020");
        StubServer.reply("/recommended", 500, "{}");

        FirstActivity activity = start();
        waitFor(() -> PreferenceHelper.getString("recommanded_date", "x").isEmpty());
        assertEquals(View.GONE, activity.progressLoader.getVisibility());
    }

    @Test
    public void buttonsDoTheirSteps() {
        FirstActivity activity = start();
        // Each getNextStartedActivity call removes the intent it returns, so every check reads the
        // start of the button just clicked.
        activity.startButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.privacyButton.performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.rateButton.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.melbeno.eng2arabic", shadowOf(activity).getNextStartedActivity().getDataString());
        // The more button builds its developer-page link from the ACCOUNT preference when it is
        // clicked.
        PreferenceHelper.putString("ACCOUNT", "Melbeno");
        activity.moreButton.performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Melbeno", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT; its text ends with this
        // package's store details.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.melbeno.eng2arabic"));
        activity.disclaimerText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tokenReachesTheServerOnce() throws Exception {
        start();
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences gcm = context.getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // Waits until the key from the server is stored; the sleep and idle that follow give a
        // second token send the chance to happen before the count.
        waitFor(() -> gcm.getString("api_key", "").equals("stub-api-key-0001"));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        List<StubServer.Request> tokens = StubServer.received("/token");
        assertEquals(1, tokens.size());
        String token = gcm.getString("device_token", "");
        assertTrue(token.startsWith("stub-"));
        assertEquals(token, tokens.get(0).params.get("device_token"));
    }

    @Test
    public void statusOneShowsTheUpdateDialog() {
        PreferenceHelper.putString("status", "1");
        PreferenceHelper.putString("path", "https://play.google.com/store/apps/details?id=com.melbeno.eng2arabic.new");

        FirstActivity activity = start();
        // Status "1" shows the dialog on start. Back leaves it showing, and its update button
        // opens the stored path.
        assertTrue(activity.installDialog.isShowing());
        activity.installDialog.onBackPressed();
        assertTrue(activity.installDialog.isShowing());
        activity.installDialog.findViewById(R.id.update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.melbeno.eng2arabic.new", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadedUpdateOffersInstall() {
        FirstActivity activity = start();
        FakeAppUpdateManager store = (FakeAppUpdateManager) activity.appUpdateManager;
        // The fake store reports version 2 as a flexible update; StartupUpdateCallback reacts to
        // that info by asking for the update, which shows the confirmation.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        store.getAppUpdateInfo().addOnSuccessListener(new StartupUpdateCallback(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isConfirmationDialogVisible());
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();

        View action = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertNotNull(action);
        assertEquals("Install", ((TextView) action).getText().toString());
        // The Install action on the snackbar starts the install, which the fake shows as its
        // install splash.
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isInstallSplashScreenVisible());

        // A home screen destroyed while the update downloads no longer hears of it.
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        FirstActivity left = controller.get();
        FakeAppUpdateManager leftStore = (FakeAppUpdateManager) left.appUpdateManager;
        leftStore.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        leftStore.getAppUpdateInfo().addOnSuccessListener(new StartupUpdateCallback(left));
        shadowOf(Looper.getMainLooper()).idle();
        leftStore.userAcceptsUpdate();
        // The screen is destroyed after the user accepts but before the download runs, so the
        // download's completion finds no snackbar to show.
        controller.pause().stop().destroy();
        leftStore.downloadStarts();
        leftStore.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(left.findViewById(com.google.android.material.R.id.snackbar_action));
    }

    @Test
    public void backLeadsThroughTheExitScreenToThankYou() {
        PreferenceHelper.putString("rec_data", "{\"RecomendedApps\":[{\"name\":\"A\",\"icon\":\"\",\"link\":\"https://example.org/a\"}]}");
        PreferenceHelper.putString("recommanded_date", today());
        FirstActivity activity = start();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecomendedAppsDialog.class.getName(), exit.getComponent().getClassName());

        RecomendedAppsDialog dialog = Robolectric.buildActivity(RecomendedAppsDialog.class, exit).setup().get();
        RecyclerView list = dialog.findViewById(R.id.recycler_view_recommended);
        assertEquals(1, list.getAdapter().getItemCount());
        // The exit button starts ThankYou_Screen and finishes the dialog screen.
        dialog.findViewById(R.id.btn_exit).performClick();
        Intent thanks = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ThankYou_Screen.class.getName(), thanks.getComponent().getClassName());
        assertTrue(dialog.isFinishing());

        ThankYou_Screen screen = Robolectric.buildActivity(ThankYou_Screen.class, thanks).setup().get();
        // On the thank-you screen, back only finishes it.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        screen = Robolectric.buildActivity(ThankYou_Screen.class, thanks).setup().get();
        // splashDone is set first so the check below can show that OK resets it to false while
        // finishing the screen.
        Splash_Screen.splashDone = true;
        screen.findViewById(R.id.btn_ok).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(Splash_Screen.splashDone);
    }
}
