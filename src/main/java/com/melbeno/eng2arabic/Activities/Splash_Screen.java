/*
 * Runs the launch screen: it sets a default language preference, fetches the app's ad
 * configuration with Volley when a network is present (otherwise a blocking dialog retries),
 * stores it through PreferenceHelper, then fills the screen with a static ad block, a native ad
 * and a banner. saveAdConfig is the hinge: it writes the preferences that setupAds reads, starts
 * the full-screen and app-open ad loads, and only then starts the once-a-second timer that waits
 * for an app-open ad. A failed request, unusable JSON, or the timer running out each open
 * Privacypolicy_Action and finish this screen. The static loaders and bannerAd are shared by all
 * instances, and the "Mediation" preference picks which loader family is used.
 */
package com.melbeno.eng2arabic.Activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.Ads.AppOpenManager;
import com.melbeno.eng2arabic.Ads.MyApplication;
import com.melbeno.eng2arabic.R;
import com.github.evtevia.Notification.Ads.Custom_Banner_Ad;
import com.github.evtevia.Notification.Push.FCMActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdHolder;
import unnamed.AdTimeWindow;
import unnamed.ApiUrls;
import unnamed.BannerAdLoader;
import unnamed.NativeAdLoader;
import unnamed.PreferenceHelper;
import unnamed.PrefsUtil;
import unnamed.SplashFbNativeAdListener;
import unnamed.SplashNativeAdListener;
import unnamed.SplashOpenAdCallback;

public class Splash_Screen extends AppCompatActivity {
   /**
    * Static, so a native ad loaded by one splash instance stays on the loader; setupAds then calls
    * showAd instead of loadAd when nativeAd is already set.
    */
   public static NativeAdLoader admobNativeLoader = new NativeAdLoader();
   /**
    * Used instead of admobNativeLoader whenever mediation is anything but "0", and reused across
    * instances in the same way.
    */
   public static BannerAdLoader facebookNativeLoader = new BannerAdLoader();
   /**
    * Shared banner helper; setupAds picks one of its three reload methods from mediation and
    * ad_banner_type.
    */
   public static Custom_Banner_Ad bannerAd = new Custom_Banner_Ad();

   /**
    * Created by startSplashTimer and cancelled when an app-open ad turns up, when the tries run
    * out, or in onDestroy.
    */
   public Timer timer;
    /**
     * Container that both native loaders fill with their ad.
     */
    public LinearLayout adContainer;
    /**
     * The static fallback block and, below, the header image; both are hidden once a native ad
     * reports onAdLoaded.
     */
    public RelativeLayout staticAdLayout;
    public ImageView headerImage;

    public AdHolder pendingAd;

    /**
     * Taken from MyApplication.appOpenManager; its adCallback points back at this screen until
     * onDestroy clears it.
     */
    public AppOpenManager appOpenManager;
    /**
     * Counts timer ticks; the timer gives up when the count reaches 10.
     */
    public int retryCount = 0;

    /**
     * Static flag, set true when the timer starts and again on each path here that leaves for
     * Privacypolicy_Action.
     */
    public static boolean splashDone;
    
    /**
     * Copy of the "Mediation" preference; "0" selects the admob loaders and any other value the
     * facebook ones.
     */
    public String mediation;
    
    /**
     * The pattern gives a two-digit day, the month's short name in the default locale, and a
     * four-digit year, joined by dashes.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    /**
     * Formats the current moment with the given screen's dateFormat; fetchAdIds stores the result
     * as "ad_date". A null screen throws NullPointerException from requireNonNull before anything
     * is printed.
     */
    public static String formatToday(Splash_Screen screen) {
        Objects.requireNonNull(screen);
        Calendar now = Calendar.getInstance();
        System.out.println("Current time => " + now.getTime());
        return screen.dateFormat.format(now.getTime());
    }

    /**
     * mediation must already be non-null; onCreate and setupAds both set it. "0" selects
     * admobNativeLoader, and any other value selects facebookNativeLoader. Every onAdOpened in setupAds
     * calls this, so opening an ad queues the next load into the same container.
     */
    public static void loadNativeAd(Splash_Screen screen) {
         if (screen.mediation.equals("0")) {
           
            NativeAdLoader admobLoader = Splash_Screen.admobNativeLoader;
            admobLoader.loadAd(screen, screen.adContainer, "13");
              admobLoader.listener = new SplashNativeAdListener(screen);
        } else {
           
            BannerAdLoader facebookLoader = Splash_Screen.facebookNativeLoader;
            facebookLoader.loadAd(screen, screen.adContainer, "21");
            facebookLoader.listener = new SplashFbNativeAdListener(screen);
        }
    }
 
    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user has to use one of
     * its buttons.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.internet);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the activity under the dialog is not blurred.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        // Full width with height wrapped to content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView yesButton = dialog.findViewById(R.id.yes);
        ((TextView) dialog.findViewById(R.id.action_settings)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Splash_Screen.this.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes re-checks the network: if it is up the config fetch starts, otherwise a
                // fresh dialog replaces this one, repeating until a network is found.
                dialog.dismiss();
                Splash_Screen screen = Splash_Screen.this;
                if (FCMActivity.isNetworkAvailable(screen)) {
                    screen.fetchAdIds(screen);
                } else {
                    screen.showNoInternetDialog();
                }
            }
        });
        dialog.show();
    }

    /**
     * Installs this screen as the app-open manager's callback, then polls for a ready app-open ad.
     * saveAdConfig calls this last, after fetchAd has been requested.
     */
    public void startSplashTimer() {
        splashDone = true;
        AppOpenManager manager = MyApplication.appOpenManager;
        this.appOpenManager = manager;
        manager.adCallback = new SplashOpenAdCallback(this);
        this.timer = new Timer();
        // Polls once a second for the app-open ad; gives up after 10 ticks
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // run executes on the Timer's own thread, so showing the ad is posted through
                // runOnUiThread. Ticks 1 to 9 only check isAdAvailable; tick 10, about ten seconds
                // in given the 1000 ms delay and period, cancels and moves on.
                Splash_Screen screen = Splash_Screen.this;
                int tick = screen.retryCount + 1;
                screen.retryCount = tick;
                if (tick < 10) {
                    if (screen.appOpenManager.isAdAvailable()) {
                        Splash_Screen.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling first keeps later ticks from reaching tick 10 and
                                // launching Privacypolicy_Action while the ad is on screen.
                                Splash_Screen.this.timer.cancel();
                                AppOpenManager openManager = Splash_Screen.this.appOpenManager;
                                if (openManager != null) {
                                    openManager.onStart();
                                }
                            }
                        });
                        return;
                    }
                    return;
                }
                // Reached on tick 10 with no ad available, so the app-open ad is skipped and the
                // next screen opens.
                screen.timer.cancel();
                Splash_Screen.splashDone = true;
                Intent intent = new Intent(Splash_Screen.this, Privacypolicy_Action.class);
                Splash_Screen.this.startActivity(intent);
                Splash_Screen.this.finish();
            }
        };
        // First run after one second, then every second at a fixed rate.
        this.timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    /**
     * Posts app_code to the ad-id JSON address built by ApiUrls.getUrl. Volley delivers both
     * listeners on the main thread, so they can start activities and touch views directly.
     */
    public void fetchAdIds(Context context) {
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.getUrl("/cron/Ads_id/YOUR_APP_CODE_ad_id.json"), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    // The reply must parse as a JSON object before anything is stored; once it
                    // does, the raw text and today's date are kept even if saveAdConfig then fails
                    // on a field.
                    JSONObject config = new JSONObject(json);
                    PreferenceHelper.putString("ad_data", json.toString());
                    PreferenceHelper.putString("ad_date", Splash_Screen.formatToday(Splash_Screen.this));
                    Splash_Screen.this.saveAdConfig(config);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As in saveAdConfig, an unusable reply skips the ad setup.
                    splashDone = true;
                    startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request skips the ad setup too, so the splash does not wait forever.
                splashDone = true;
                startActivity(new Intent(Splash_Screen.this, Privacypolicy_Action.class));
                finish();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Sent as form fields of the POST body.
                HashMap params = new HashMap();
                params.put("app_code", "YOUR_APP_CODE");
                return params;
            }
        };
        requestQueue.getCache().clear();
        requestQueue.add(request);
    }

    /**
     * Binds the splash views, fills the static ad block from preferences, then starts the native
     * ad and the banner for the stored mediation. It overwrites the mediation field, so it must
     * run after saveAdConfig has written "Mediation".
     */
    public final void setupAds() {
        this.mediation = PreferenceHelper.getString("Mediation", "0");
        this.headerImage = findViewById(R.id.img_header);
        this.adContainer = findViewById(R.id.hscrollContainer2);
        this.staticAdLayout = findViewById(R.id.rl_static_layout_12);
        ImageView appIconView = findViewById(R.id.ad_static_app_icon);
        ImageView mediaView = findViewById(R.id.ad_static_media);
        TextView headlineView = findViewById(R.id.ad_static_headline);
        TextView bodyView = findViewById(R.id.ad_static_body);
        LinearLayout staticAdInner = findViewById(R.id.ll_static_ad_inner);
        headlineView.setText(PreferenceHelper.getString("ad_static_ad_title", String.valueOf(R.string.ad_static_name)));
        bodyView.setText(PreferenceHelper.getString("ad_static_ad_body", String.valueOf(R.string.ad_static_disc)));
        // The icon and banner file names are appended to the images address; with the empty names
        // saveAdConfig writes, the address ends at the folder path.
        Glide.with(this).load(ApiUrls.getUrl("/our_ads_images/") + PreferenceHelper.getString("ad_static_ad_icon", "")).into(appIconView);
        Glide.with(this).load(ApiUrls.getUrl("/our_ads_images/") + PreferenceHelper.getString("ad_static_ad_banner_icon", "")).into(mediaView);
        // saveAdConfig writes ad_static_ad_path as "" just before calling this method. After a
        // fetch, the inner static block is therefore always hidden.
        if (PreferenceHelper.getString("ad_static_ad_path", "").equals("")) {
            staticAdInner.setVisibility(View.GONE);
        }
        this.staticAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no handler for the path (an empty one included) the tap does nothing.
                try {
                    Splash_Screen.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(PreferenceHelper.getString("ad_static_ad_path", ""))));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
        // When the shared loader already holds a nativeAd from an earlier load it is shown at
        // once, otherwise a new load starts. Both branches set the same listener: a loaded ad
        // hides the header and static block, and an opened ad queues the next load through
        // loadNativeAd.
        if (this.mediation.equals("0")) {
            NativeAdLoader admobLoader = Splash_Screen.admobNativeLoader;
            if (admobLoader.nativeAd == null) {
                admobLoader.loadAd(this, this.adContainer, "13");
                admobLoader.listener = new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdLoaded() {
                        Splash_Screen.this.headerImage.setVisibility(View.GONE);
                        Splash_Screen.this.staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        Splash_Screen.loadNativeAd(Splash_Screen.this);
                    }
                };
            } else {
                admobLoader.showAd(this, this.adContainer, "13");
                admobLoader.listener = new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdLoaded() {
                        Splash_Screen.this.headerImage.setVisibility(View.GONE);
                        Splash_Screen.this.staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        Splash_Screen.loadNativeAd(Splash_Screen.this);
                    }
                };
            }
        } else {
            // Same choice with the facebook loader; its showAd takes the held nativeAd as an
            // argument, and its listener has no onAdClosed.
            BannerAdLoader facebookLoader = Splash_Screen.facebookNativeLoader;
            if (facebookLoader.nativeAd == null) {
                facebookLoader.loadAd(this, this.adContainer, "21");
                facebookLoader.listener = new BannerAdLoader.NativeAdListener() {
                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdLoaded() {
                        Splash_Screen.this.headerImage.setVisibility(View.GONE);
                        Splash_Screen.this.staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        Splash_Screen.loadNativeAd(Splash_Screen.this);
                    }
                };
            } else {
                facebookLoader.showAd(facebookLoader.nativeAd, this, this.adContainer, "21");
                facebookLoader.listener = new BannerAdLoader.NativeAdListener() {
                    @Override
                    public void onAdFailedToLoad() {
                    }

                    @Override
                    public void onAdLoaded() {
                        Splash_Screen.this.headerImage.setVisibility(View.GONE);
                        Splash_Screen.this.staticAdLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdOpened() {
                        Splash_Screen.loadNativeAd(Splash_Screen.this);
                    }
                };
            }
        }
        // Mediation "0" with ad_banner_type "0" gives the standard banner, "0" with any other type
        // the adaptive one, and any other mediation the facebook banner; ad_banner_type comes from
        // the "adptive_banner" field.
        LinearLayout bannerLayout = findViewById(R.id.bannerAdlayout);
        if (this.mediation.equals("0")) {
            if (PreferenceHelper.getString("ad_banner_type", "0").equals("0")) {
                bannerAd.reload_admob_banner_Ad(this, bannerLayout);
            } else {
                bannerAd.reload_admob_adpative_banner_Ad(this, bannerLayout);
            }
        } else {
            bannerAd.reload_fb_banner_Ad(this, bannerLayout);
        }
    }

    /**
     * Copies the fetched config into preferences, then starts the ad loads and the app-open wait.
     * A missing key throws JSONException, which sends the user on without ads.
     */
    public void saveAdConfig(JSONObject config) {
        try {
            JSONObject adIds = config.getJSONObject("ad_ids");
            String mediationValue = adIds.getString("mediation");
            String googleFullAd = adIds.getString("google_fullad");
            String googleFullAd2 = adIds.getString("google_fullad_2");
            String googleFullAd3 = adIds.getString("google_fullad_3");
            String googleBanner = adIds.getString("google_banner");
            String googleNative = adIds.getString("google_native");
            String googleFullAdSplash = adIds.getString("google_fullad_splash");
            String googleRewardAd = adIds.getString("google_reward_ad");
            String fbFullAd = adIds.getString("fb_full_ad");
            String fbBanner = adIds.getString("fb_banner");
            String fbFullNative = adIds.getString("fb_full_native");
            String googleAppOpen = adIds.getString("google_appopen");
            String googleAppOpen2 = adIds.getString("google_appopen_2");
            String googleAppOpen3 = adIds.getString("google_appopen_3");
            // Written only after all fourteen ids above have been read, so a missing key under
            // "ad_ids" leaves these preferences as they were.
            PreferenceHelper.putString("Mediation", mediationValue);
            PreferenceHelper.putString("google_app_full", googleFullAd);
            PreferenceHelper.putString("google_app_full2", googleFullAd2);
            PreferenceHelper.putString("google_app_full3", googleFullAd3);
            PreferenceHelper.putString("google_app_banner", googleBanner);
            PreferenceHelper.putString("Google_native", googleNative);
            PreferenceHelper.putString("google_rewareded", googleRewardAd);
            PreferenceHelper.putString("google_app_full_splash", googleFullAdSplash);
            PreferenceHelper.putString("facebook_Full", fbFullAd);
            PreferenceHelper.putString("facebook_banner", fbBanner);
            PreferenceHelper.putString("facebook_native", fbFullNative);
            PreferenceHelper.putString("open_ad", googleAppOpen);
            PreferenceHelper.putString("open_ad2", googleAppOpen2);
            PreferenceHelper.putString("open_ad3", googleAppOpen3);
            // Read after the ids are stored, so a missing "ads" object or key keeps the ids saved,
            // along with any "ads" values written before the failing one.
            JSONObject ads = config.getJSONObject("ads");
            PreferenceHelper.putString("ACCOUNT", ads.getString("ac_name"));
            PreferenceHelper.putString("EMAIL", ads.getString("email"));
            PreferenceHelper.putString("ad_call", ads.getString("ad_call"));
            PreferenceHelper.putString("AD_QUREKA", ads.getString("qureka_url"));
            PreferenceHelper.putString("AD_QUREKA_Ad", ads.getString("qureka_ad"));
            PreferenceHelper.putString("ad_banner_type", ads.getString("adptive_banner"));
            PreferenceHelper.putString("ad_button_anim", ads.getString("anim"));
            // Counts arrive as strings and are parsed, so "3" is stored as 3; a non-numeric value
            // throws NumberFormatException, which the JSONException catch below does not take.
            PreferenceHelper.putInt("ad_total_back_count", Integer.parseInt(ads.getString("back_ad_count")));
            PreferenceHelper.putInt("ad_count", Integer.parseInt(ads.getString("forward_ad_count")));
            PreferenceHelper.putInt("ad_back_type", Integer.parseInt(ads.getString("back_ad")));
            PreferenceHelper.putInt("ad_forward_type", Integer.parseInt(ads.getString("forward_ad")));
            PreferenceHelper.putInt("position1", Integer.parseInt(ads.getString("position1")));
            PreferenceHelper.putInt("position2", Integer.parseInt(ads.getString("position2")));
            PreferenceHelper.putInt("position3", Integer.parseInt(ads.getString("position3")));
            PreferenceHelper.putString("start_time", ads.getString("native_start_time"));
            PreferenceHelper.putString("end_time", ads.getString("native_end_time"));
            // The same start and end strings stored just above are also passed to AdTimeWindow.
            AdTimeWindow.update(ads.getString("native_start_time"), ads.getString("native_end_time"));
            PreferenceHelper.putInt("minute", Integer.parseInt(ads.getString("xminute")));
            PreferenceHelper.putInt("ad_total_show_time", Integer.parseInt(ads.getString("xcount")));
            PreferenceHelper.putString("path", config.getString("path"));
            PreferenceHelper.putString("status", config.getString("app_status"));
            // The static ad fields are blanked on each successful fetch, before setupAds reads
            // them.
            PreferenceHelper.putString("ad_static_ad_title", "");
            PreferenceHelper.putString("ad_static_ad_body", "");
            PreferenceHelper.putString("ad_static_ad_icon", "");
            PreferenceHelper.putString("ad_static_ad_banner_icon", "");
            PreferenceHelper.putString("ad_static_ad_path", "");
            // Must follow the writes above, since setupAds reads Mediation, ad_banner_type and the
            // static fields.
            setupAds();
            Admob_Full_AD_New.getInstance().loadFullAd(this);
            Admob_Full_AD_New.getInstance().loadFullAd3(this);
            Admob_Full_AD_New.getInstance().loadFullAd2(this);
            Admob_Full_AD_New.getInstance().loadRewardAd(this);
            Admob_Full_AD_New.getInstance().loadFacebookFullAd(this);
            Admob_Full_AD_New.getInstance().loadSplashFullAd(this);
            // An app-open ad is fetched only when none is ready; startSplashTimer runs last so its
            // polling begins after the fetch is requested.
            AppOpenManager manager = MyApplication.appOpenManager;
            this.appOpenManager = manager;
            if (!manager.isAdAvailable()) {
                this.appOpenManager.fetchAd();
            }
            startSplashTimer();
        } catch (JSONException e) {
            e.printStackTrace();
            splashDone = true;
            startActivity(new Intent(this, Privacypolicy_Action.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_splash);
        FirebaseAnalytics.getInstance(this);
        // Only when no language preference exists: the device language is kept if it matches an
        // entry of R.array.language_codes, else "worddb" is stored. The loop does not stop at a
        // match, but found stays true.
        if (PrefsUtil.getString(this, getResources().getString(R.string.pref_key_language), (String) null) == null) {
            String language = getResources().getConfiguration().locale.getLanguage();
            boolean found = false;
            for (String code : getResources().getStringArray(R.array.language_codes)) {
                if (code.equals(language)) {
                    found = true;
                }
            }
            if (!found) {
                language = "worddb";
            }
            String key = getResources().getString(R.string.pref_key_language);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(key, language);
            editor.apply();
        }
        // Read before the fetch so loadNativeAd sees a non-null mediation, the last saved value or
        // "0", even before setupAds runs.
        this.mediation = PreferenceHelper.getString("Mediation", "0");
        if (FCMActivity.isNetworkAvailable(this)) {
            fetchAdIds(this);
        } else {
            showNoInternetDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The app-open manager is shared app-wide, so its callback is cleared to stop it calling
        // back into this destroyed screen.
        AppOpenManager manager = this.appOpenManager;
        if (manager != null) {
            manager.adCallback = null;
        }
        // The polling timer would otherwise start the next screen from this destroyed one.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
