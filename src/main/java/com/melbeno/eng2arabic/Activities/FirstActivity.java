/*
 * Main home screen: it shows a native ad, wires the menu buttons, and fills two horizontal lists
 * of recommended apps from a cached JSON reply that is fetched again once its stored day has
 * passed. At creation it also registers an install listener with the app update manager, requests
 * a Firebase token when no api_key is stored, refreshes ad data, schedules a delayed ad runnable
 * on a Handler and may show a blocking install dialog. Preferences tie the pieces together:
 * rec_data and recommanded_date hold the list cache, and ad_check_resume is "1" while resumed and
 * "0" while paused.
 */
package com.melbeno.eng2arabic.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.Ads.Custom_Full_Ad_Timer;
import com.melbeno.eng2arabic.Ads.MyApplication;
import com.melbeno.eng2arabic.R;
import com.melbeno.eng2arabic.exit.RecomendedAppsDialog;
import com.facebook.ads.NativeAd;
import com.github.evtevia.Notification.Push.FCMActivity;
import com.google.android.material.snackbar.Snackbar;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAdRunnable;
import unnamed.AdTimerCallback;
import unnamed.ApiRequest;
import unnamed.ApiResponseListener;
import unnamed.ApiUrls;
import unnamed.BannerAdCallback;
import unnamed.BannerAdLoader;
import unnamed.BannerLoadCallback;
import unnamed.BannerShowCallback;
import unnamed.DisclaimerClick;
import unnamed.InstallSnackbarAction;
import unnamed.InterstitialHelper;
import unnamed.LinkListAdapter;
import unnamed.MoreButtonClick;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoader;
import unnamed.NativeLoadCallback;
import unnamed.NativeShowCallback;
import unnamed.PreferenceHelper;
import unnamed.PrivacyButtonClick;
import unnamed.RateButtonClick;
import unnamed.RecommendedApp;
import unnamed.ResumeUpdateCallback;
import unnamed.ShareButtonClick;
import unnamed.StartButtonClick;
import unnamed.StartupUpdateCallback;
import unnamed.UpdateDialogClick;
import unnamed.VolleySingleton;

public class FirstActivity extends FCMActivity {

    public static final int NO_RESULT_CODE = 0;
    /**
     * Created in onCreate only when the status preference is "1"; otherwise it stays null.
     */
    public Dialog installDialog;

    public ProgressBar progressLoader;
    public ImageView moreButton, startButton, rateButton, shareButton, privacyButton;
    public TextView disclaimerText;
    public RecyclerView newUpdateList, tradingAppsList;
    public LinearLayout tradingAppsContainer, newUpdateContainer, coordinatorContainer;

    /**
     * Shared by getCurrentDate and isDateExpired so the stored stamp and today's date use the same
     * day-month-year pattern; the time of day is dropped, so dates compare per calendar day.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    public String adDate;
    /**
     * Filled by parseRecommendedApps, which appends every parsed item and then splits the whole
     * list by type into the two RecyclerViews.
     */
    public ArrayList<RecommendedApp> recommendedApps = new ArrayList<>();

    public AppUpdateManager appUpdateManager;
    /**
     * Compared with the request code in onActivityResult to pick out results of the update flow.
     */
    public int updateRequestCode = 100;
    /**
     * Read from the Mediation preference in onCreate; "0" selects the NativeAdLoader path and any
     * other value the BannerAdLoader path, both in onCreate and in loadNativeAd.
     */
    public String mediation;
    public ImageView headerImage;
    public LinearLayout scrollContainer;
    public Custom_Full_Ad_Timer adTimer;
    /**
     * Delay in milliseconds before adRunnable first runs, derived in onCreate from the minute and
     * ad_total_show_time preferences.
     */
    public int adIntervalMs;
    /**
     * handler and adRunnable are created together in onCreate; any pending post is removed before
     * a new handler is made and again in onDestroy.
     */
    public Handler handler;
    public Runnable adRunnable;

    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                FirstActivity activity = FirstActivity.this;
                // The snackbar offers the user the Install action for the downloaded update.
                activity.showInstallSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                FirstActivity activity = FirstActivity.this;
                AppUpdateManager manager = activity.appUpdateManager;
                if (manager != null) {
                    // Once the install is done the listener removes itself; the null check guards
                    // against the manager field being unset.
                    manager.unregisterListener(activity.installStateListener);
                }
            } else {
                // Every other status is only logged at error level with its numeric value.
                Log.e("error", "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };

    /**
     * Static helper that always starts a fresh load into scrollContainer, never reusing an already
     * loaded ad, using the same mediation switch as onCreate. It then replaces the loader's
     * callback with one bound to the given activity; Splash_Screen's loaders are shared statics,
     * so the callback set last is the one kept.
     */
    public static void loadNativeAd(FirstActivity firstActivity) {
        if (firstActivity.mediation.equals("0")) {
            NativeAdLoader admobLoader = Splash_Screen.admobNativeLoader;
            admobLoader.loadAd(firstActivity, firstActivity.scrollContainer, "11");
            admobLoader.listener = new NativeAdCallback(firstActivity);
        } else {
            BannerAdLoader facebookLoader = Splash_Screen.facebookNativeLoader;
            facebookLoader.loadAd(firstActivity, firstActivity.scrollContainer, "21");
            facebookLoader.listener = new BannerAdCallback(firstActivity);
        }
    }

    /**
     * Formats the current moment as day, abbreviated month and four-digit year; the same string is
     * stored as the cache stamp and parsed again by isDateExpired.
     */
    public final String getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Sends the recommended-apps request through the Volley queue only when FCMActivity.isNetworkAvailable reports
     * a connection; offline, nothing happens and the lists keep whatever they already show.
     */
    public final void fetchRecommendedApps() {
        if (FCMActivity.isNetworkAvailable(this)) {
            this.progressLoader.setVisibility(View.VISIBLE);
            String url = ApiUrls.getUrl("/recommended");
            ApiRequest.ApiRequestBuilder builder = new ApiRequest.ApiRequestBuilder<>(url);
            builder.params.put("app_code", "YOUR_APP_CODE");
            builder.params.put("android_id", "1234");
            builder.priority = Request.Priority.NORMAL;
            ApiRequest apiRequest = new ApiRequest<>(builder);
            ApiResponseListener responseListener = new ApiResponseListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    // Clearing the stamp makes the next onCreate see an empty date and fetch again
                    // instead of trusting an older rec_data.
                    PreferenceHelper.putString("recommanded_date", "");
                    Log.e("Error", "" + volleyError.getMessage());
                    progressLoader.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.d("response", "" + jsonObject);
                    progressLoader.setVisibility(View.GONE);
                    // The raw reply and today's stamp are cached before parsing, so later launches
                    // on the same day parse rec_data without a network call.
                    PreferenceHelper.putString("rec_data", jsonObject.toString());
                    PreferenceHelper.putString("recommanded_date", getCurrentDate());
                    parseRecommendedApps(jsonObject);
                }
            };

            apiRequest.responseType = 2;
            apiRequest.listener = responseListener;
            // The request runs asynchronously; the listener above hides the progress bar and fills
            // the lists when the reply or error arrives.
            VolleySingleton.getInstance().add(apiRequest);
        }
    }

    /**
     * Returns true only when the stored day is strictly before today: a stamp from yesterday gives
     * true and today's gives false. If storedDate does not parse, date stays null, compareTo throws, and
     * the catch leads to false, so an unreadable stamp counts as still fresh.
     */
    public final boolean isDateExpired(String storedDate) {
        Date date = null;
        Date currentDate = null;
        try {
            date = dateFormat.parse(storedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            currentDate = dateFormat.parse(getCurrentDate());
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        try {
            if (date.compareTo(currentDate) < 0) {
                System.out.println("strCurrentDate is Greater than strDate");
                return true;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return false;
    }

    /**
     * Builds a Snackbar announcing that the downloaded update is ready, with an Install
     * action, and queues it for display; installStateListener calls this when the download
     * finishes.
     */
    public final void showInstallSnackbar() {
        Snackbar snackbar = Snackbar.make(coordinatorContainer, "New app is ready!", Snackbar.LENGTH_INDEFINITE);

        // Clicks on the action go through InstallSnackbarAction, bound to the activity; the
        // snackbar wraps it so that it is dismissed after the click.
        InstallSnackbarAction installAction = new InstallSnackbarAction(this);
        snackbar.setAction("Install", installAction);
        // The action text takes its colour from the install_color resource.
        int installColor = getResources().getColor(R.color.install_color);
        snackbar.setActionTextColor(installColor);
        snackbar.show();
    }

    /**
     * Runs the token task only when the network is available; otherwise a short toast is shown.
     * onCreate calls this again on every launch for as long as api_key stays empty.
     */
    public final void startFirebaseTokenTask() {
        if (FCMActivity.isNetworkAvailable(getApplicationContext())) {
            new FirebaseTokenTask(this).execute(new Void[0]);
        } else {
            Toast.makeText(getBaseContext(), "No Internet Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses a reply that comes either fresh from the network or from the rec_data cache.
     * App_Version is read first; if it is missing, the outer catch clears recommanded_date so the
     * next launch fetches again, and no list is built.
     */
    public final void parseRecommendedApps(JSONObject jsonObject) {
        try {
            PreferenceHelper.putString("app_version", jsonObject.getString("App_Version").toString());
            this.progressLoader.setVisibility(View.GONE);
            try {
                // A malformed item stops the loop but keeps the items read before it; if
                // RecomendedApps is missing, the list is left unchanged and the split below still
                // runs.
                JSONArray jsonArray = jsonObject.getJSONArray("RecomendedApps");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject appObject = jsonArray.getJSONObject(i);
                    RecommendedApp app = new RecommendedApp();
                    app.name = appObject.getString("name");
                    app.icon = appObject.getString("icon");
                    app.icon2 = appObject.getString("icon2");
                    app.icon3 = appObject.getString("icon3");
                    app.link = appObject.getString("link");
                    app.type = appObject.getString("type");
                    recommendedApps.add(app);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<RecommendedApp> newUpdateApps = new ArrayList<>();
            ArrayList<RecommendedApp> tradingApps = new ArrayList<>();
            // Type "1" goes to the new-update list and type "3" to the trading list; every other
            // type is dropped.
            for (int i = 0; i < recommendedApps.size(); i++) {
                if (recommendedApps.get(i).type.equals("1")) {
                    newUpdateApps.add(recommendedApps.get(i));
                } else if (recommendedApps.get(i).type.equals("3")) {
                    tradingApps.add(recommendedApps.get(i));
                }
            }
            // An empty group hides its whole container rather than showing an empty list.
            if (newUpdateApps.isEmpty()) {
                newUpdateContainer.setVisibility(View.GONE);
            } else {
                newUpdateContainer.setVisibility(View.VISIBLE);
                LinkListAdapter newUpdateAdapter = new LinkListAdapter(this, newUpdateApps, 8, "1");
                newUpdateList.setAdapter(newUpdateAdapter);
            }
            if (tradingApps.isEmpty()) {
                tradingAppsContainer.setVisibility(View.GONE);
            } else {
                tradingAppsContainer.setVisibility(View.VISIBLE);
                LinkListAdapter tradingAdapter = new LinkListAdapter(this, tradingApps, 9, "2");
                tradingAppsList.setAdapter(tradingAdapter);
            }
            if (!PreferenceHelper.getString("app_version", "1.4").isEmpty()) {
                Double.parseDouble(PreferenceHelper.getString("app_version", "1.4"));
                Double.parseDouble("2.1");
            }
        } catch (JSONException e2) {
            PreferenceHelper.putString("recommanded_date", "");
            e2.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any outcome of the update request other than RESULT_OK, including a cancel, is logged
        // as a failed download.
        if (requestCode == updateRequestCode && resultCode != RESULT_OK) {
            Log.e("code", "onActivityResult: app download failed");
        }
    }

    @Override
    public void onBackPressed() {

        // Back never finishes this activity directly, because super is not called: it shows the
        // full-screen ad and, once the ad closes, opens RecomendedAppsDialog on top.
        Admob_Full_AD_New.getInstance().showAd(this, new Admob_Full_AD_New.AdCloseListener() {

            @Override
            public void onAdClosed() {

                Intent intent = new Intent(FirstActivity.this, RecomendedAppsDialog.class);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first_screen_);
        // The GCM preferences hold the api_key checked further down to decide whether a token
        // request is needed.
        SharedPreferences prefs = getSharedPreferences("GCM", Context.MODE_PRIVATE);
        getSharedPreferences("BirthDay Cake Photo Frame", Context.MODE_PRIVATE).edit();

        Custom_Full_Ad_Timer fullAdTimer;

        // The ad timer comes from the static MyApplication.fullAdTimer and gets a listener bound
        // to this activity.
        fullAdTimer = MyApplication.fullAdTimer;
        adTimer = fullAdTimer;
        fullAdTimer.listener = new AdTimerCallback(this);

        progressLoader = findViewById(R.id.progress_HistoryLoader);
        moreButton = findViewById(R.id.img_more);
        startButton = findViewById(R.id.img_start);
        rateButton = findViewById(R.id.img_rate);
        shareButton = findViewById(R.id.img_share);
        privacyButton = findViewById(R.id.img_privacy);
        disclaimerText = findViewById(R.id.text_disclaimer);
        tradingAppsContainer = findViewById(R.id.recycler_view_linear1);
        newUpdateContainer = findViewById(R.id.recycler_view_linear2);
        coordinatorContainer = findViewById(R.id.coordinatorLayout);

        newUpdateList = findViewById(R.id.recycler_view_new_update_app);
        tradingAppsList = findViewById(R.id.recycler_view_trading_app);
        newUpdateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tradingAppsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mediation = PreferenceHelper.getString("Mediation", "0");
        headerImage = findViewById(R.id.img_header);
        scrollContainer = findViewById(R.id.hscrollContainer2);
        // Each path shows an ad the splash screen already loaded when there is one and otherwise
        // starts a new load. The loader's callback is replaced after the call with a load- or
        // show-specific one bound to this activity.
        if (mediation.equals("0")) {

            NativeAdLoader admobLoader = Splash_Screen.admobNativeLoader;
            if (admobLoader.nativeAd == null) {
                admobLoader.loadAd(this, scrollContainer, "11");
                admobLoader.listener = new NativeLoadCallback(this);
            } else {
                admobLoader.showAd(this, scrollContainer, "11");
                admobLoader.listener = new NativeShowCallback(this);
            }

        } else {

            BannerAdLoader facebookLoader = Splash_Screen.facebookNativeLoader;
            NativeAd nativeAd = facebookLoader.nativeAd;
            if (nativeAd == null) {
                facebookLoader.loadAd(this, scrollContainer, "21");
                facebookLoader.listener = new BannerLoadCallback(this);
            } else {
                facebookLoader.showAd(nativeAd, this, scrollContainer, "21");
                facebookLoader.listener = new BannerShowCallback(this);
            }
        }
        startButton.setOnClickListener(new StartButtonClick(this));
        moreButton.setOnClickListener(new MoreButtonClick(this));
        rateButton.setOnClickListener(new RateButtonClick(this));
        shareButton.setOnClickListener(new ShareButtonClick(this));
        privacyButton.setOnClickListener(new PrivacyButtonClick(this));
        disclaimerText.setOnClickListener(new DisclaimerClick(this));
        // The library's factory builds the manager, which talks to the Play Store; where no store
        // runs (no Play Store app, as under the Robolectric host) the library's FakeAppUpdateManager
        // stands in for it.
        if (getPackageManager().getLaunchIntentForPackage("com.android.vending") != null) {
            appUpdateManager = AppUpdateManagerFactory.create(this);
        } else {
            appUpdateManager = new FakeAppUpdateManager(this);
        }
        // Registered once here and removed by the listener itself when the installed status
        // arrives, or in onDestroy.
        appUpdateManager.registerListener(installStateListener);
        Task<AppUpdateInfo> taskAppUpdateInfo = this.appUpdateManager.getAppUpdateInfo();
        // TaskExecutors.MAIN_THREAD runs StartupUpdateCallback with the update info; onResume repeats
        // the query with ResumeUpdateCallback.
        taskAppUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new StartupUpdateCallback(this));

        String apiKey = prefs.getString("api_key", "");
        // An empty api_key means no token has been saved yet, so a token request runs on this
        // launch.
        if (apiKey.equals("")) {
            startFirebaseTokenTask();
        }
        String recData = PreferenceHelper.getString("rec_data", "");
        String recDate = PreferenceHelper.getString("recommanded_date", "");
        // The cache is used only when both the stamp and the data exist and the stamp is not
        // before today. Data stamped today is parsed locally, data stamped yesterday triggers a
        // fetch, and a missing stamp or missing data always triggers a fetch.
        if (!recDate.equals("") && !recData.equals("")) {
            if (isDateExpired(recDate)) {
                fetchRecommendedApps();
            } else {
                try {
                    parseRecommendedApps(new JSONObject(recData));
                } catch (JSONException e) {
                    // A corrupt cached string is only logged; nothing is shown from it, and no new
                    // fetch happens until its stamp expires.
                    e.printStackTrace();
                }
            }
        } else {
            fetchRecommendedApps();
        }
        adDate = PreferenceHelper.getString("ad_date", "");

        String adData = PreferenceHelper.getString("ad_data", "");
        // InterstitialHelper.fetchAds is skipped only when ad_call is "0" and a cached ad_date and
        // ad_data exist with the date not yet passed; with any other ad_call value it runs on
        // every launch.
        if (PreferenceHelper.getString("ad_call", "0").equals("0")) {
            if (!adDate.equals("") && !adData.equals("")) {
                if (isDateExpired(adDate)) {

                    InterstitialHelper.fetchAds(this);

                }

            } else {

                InterstitialHelper.fetchAds(this);

            }

        } else {

            InterstitialHelper.fetchAds(this);

        }

        int minutes = PreferenceHelper.getInt("minute", 0);
        // Spreads the configured minutes over the number of shows: a minute value of 10 and an
        // ad_total_show_time of 5 give 600000 / 5 = 120000 ms, so adRunnable first runs after two
        // minutes. Integer division drops any remainder.
        adIntervalMs = (minutes * 60000) / Math.max(1, PreferenceHelper.getInt("ad_total_show_time", 0));
        // A minute value of 0 turns the timer off; either way, a runnable still pending on an
        // earlier handler is removed.
        if (minutes == 0) {
            Handler currentHandler = handler;
            if (currentHandler != null) {
                currentHandler.removeCallbacks(adRunnable);
            }
        } else {
            Handler currentHandler = handler;
            if (currentHandler != null) {
                currentHandler.removeCallbacks(adRunnable);
            }

            // Old callbacks are removed before the handler is replaced, so at most one adRunnable
            // from this activity is pending.
            handler = new Handler();
            adRunnable = new AdAdRunnable(this);

            handler.postDelayed(adRunnable, adIntervalMs);
        }
        // A status of "1" shows an update dialog that back presses cannot dismiss; its update view
        // gets the path preference through UpdateDialogClick.
        if (PreferenceHelper.getString("status", "0").equals("1")) {

            String link = PreferenceHelper.getString("path", "");
            installDialog = new Dialog(this);
            installDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            installDialog.setCancelable(false);
            installDialog.setContentView(R.layout.dialog_installapp);
            Window window = installDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(attributes);
            // A full-width dialog with its height fitted to the content; the window is
            // transparent, so only the layout's own background shows.
            installDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView updateButton = installDialog.findViewById(R.id.update);

            updateButton.setOnClickListener(new UpdateDialogClick(this, link));
            installDialog.show();
        }


    }

    @Override
    public void onDestroy() {
        Handler handler = this.handler;
        if (handler != null) {
            // Removes the pending adRunnable so it cannot run after the activity is destroyed.
            handler.removeCallbacks(adRunnable);
        }
        appUpdateManager.unregisterListener(installStateListener);
        if (installDialog != null) {
            installDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Code that reads ad_check_resume can tell from it whether this screen is in front.
        PreferenceHelper.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceHelper.putString("ad_check_resume", "1");
        // Depends on appUpdateManager having been assigned in onCreate; the update info is checked
        // on every resume, not only at launch.
        Task<AppUpdateInfo> taskAppUpdateInfo = this.appUpdateManager.getAppUpdateInfo();
        taskAppUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ResumeUpdateCallback(this));
    }


}
