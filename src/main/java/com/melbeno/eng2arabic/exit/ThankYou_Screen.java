/*
 * Shows the exit screen and fills it with ads held by Splash_Screen's shared loaders. The
 * "Mediation" preference picks the path: "0" uses admobNativeLoader, anything else uses
 * facebookNativeLoader. On that path the screen either loads a new native ad into hscrollContainer or
 * shows one already loaded, then installs a listener that holds this screen. Banners come from the
 * shared bannerAd cache in onCreate and again in onResume, where an empty cache triggers a reload.
 * Back waits for an interstitial to close before finishing, and OK closes the whole task.
 */
package com.melbeno.eng2arabic.exit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melbeno.eng2arabic.Activities.Splash_Screen;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;
import com.melbeno.eng2arabic.R;
import com.facebook.ads.NativeAd;

import unnamed.BaseActivity;
import unnamed.PreferenceHelper;
import unnamed.ThankYouAdmobLoadListener;
import unnamed.ThankYouAdmobReloadListener;
import unnamed.ThankYouAdmobShowListener;
import unnamed.ThankYouFacebookLoadListener;
import unnamed.ThankYouFacebookReloadListener;
import unnamed.ThankYouFacebookShowListener;

public class ThankYou_Screen extends BaseActivity {

    public ImageView headerImage;
    public LinearLayout bannerAdLayout;
    /**
     * Set once in onCreate; loadMediationAds calls equals on it, so calling that before onCreate
     * throws NullPointerException.
     */
    public String mediationType;
    public LinearLayout hscrollContainer;


    @Override
    public void onBackPressed() {
        // finish() runs only inside the close callback, so the screen stays open until the
        // interstitial reports it was closed.
        Admob_Full_AD_New.getInstance().showBackPressedAd(ThankYou_Screen.this, new Admob_Full_AD_New.AdCloseListener() {
            @Override
            public void onAdClosed() {

                finish();
            }
        });




    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you__screen);

        // A missing preference falls back to "0", so the admobNativeLoader path is the default.
        mediationType = PreferenceHelper.getString("Mediation", "0");
        headerImage = findViewById(R.id.img_header);

        hscrollContainer = findViewById(R.id.hscrollContainer2);
        if (mediationType.equals("0")){
            // A non-null nativeAd means a native ad loaded earlier is ready and can be shown
            // without a new request.
            if (Splash_Screen.admobNativeLoader.nativeAd == null){
                Splash_Screen.admobNativeLoader.loadAd(ThankYou_Screen.this,hscrollContainer, "11");
                // The listener is replaced on every call, so the shared loader reports back only
                // to the most recently created screen.
                Splash_Screen.admobNativeLoader.listener = new ThankYouAdmobLoadListener(this);
            }else {
                Splash_Screen.admobNativeLoader.showAd(ThankYou_Screen.this,hscrollContainer, "11");
                Splash_Screen.admobNativeLoader.listener = new ThankYouAdmobShowListener(this);
            }
        } else {

            NativeAd ad = Splash_Screen.facebookNativeLoader.nativeAd;

            if (ad == null) {
                Splash_Screen.facebookNativeLoader.loadAd(ThankYou_Screen.this,hscrollContainer, "21");
                Splash_Screen.facebookNativeLoader.listener = new ThankYouFacebookLoadListener(this);
            }else {
                Splash_Screen.facebookNativeLoader.showAd(ad,ThankYou_Screen.this,hscrollContainer, "21");
                Splash_Screen.facebookNativeLoader.listener = new ThankYouFacebookShowListener(this);
            }

        }


        bannerAdLayout = findViewById(R.id.bannerAdlayout);
        // On create, banners are only taken from the cache and never requested; onResume, which
        // runs right after, does the reload when the cache is empty.
        if (mediationType.equals("0")) {
            String bannerType = PreferenceHelper.getString("ad_banner_type", "0");
            if (bannerType.equals("0")) {

                if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                    Splash_Screen.bannerAd.loadBannerFromCache(ThankYou_Screen.this, bannerAdLayout);
                }
            } else {
                if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                    Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(ThankYou_Screen.this, bannerAdLayout);
                }
            }
        }

        // Clears the shared splashDone flag, then finishAffinity closes this activity and every
        // activity below it in the same task.
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            Splash_Screen.splashDone = false;
            finishAffinity();
        });
    }

    // Loads a fresh native ad for the active mediation network into the screen's container.
    public static void loadMediationAds(ThankYou_Screen screen) {

        // Uses the same mediation choice as onCreate, but always loads fresh and installs the
        // Reload listeners instead of the Load ones.
        if (screen.mediationType.equals("0")){
            Splash_Screen.admobNativeLoader.loadAd(screen,screen.hscrollContainer, "11");
            Splash_Screen.admobNativeLoader.listener = new ThankYouAdmobReloadListener(screen);
        } else {

            Splash_Screen.facebookNativeLoader.loadAd(screen,screen.hscrollContainer, "21");
            Splash_Screen.facebookNativeLoader.listener = new ThankYouFacebookReloadListener(screen);
        }


    }

    @Override
    public void onPause() {
        // "0" marks the screen as paused and "1" is written again at the end of onResume;
        // CategorySelectionActivity keeps the same pair.
        PreferenceHelper.putString("ad_check_resume", "0");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Unlike onCreate, this does not check mediationType, so a banner is placed or reloaded
        // for every mediation setting.
        if (PreferenceHelper.getString("ad_banner_type", "0").equals("0")) {
            if (Splash_Screen.bannerAd.CheckAdCache() != null) {
                Splash_Screen.bannerAd.loadBannerFromCache(ThankYou_Screen.this, bannerAdLayout);
            }else {
                Splash_Screen.bannerAd.reload_admob_banner_Ad(ThankYou_Screen.this,bannerAdLayout);
            }
        } else {
            if (Splash_Screen.bannerAd.Adaptive_CheckAdCache() != null) {
                Splash_Screen.bannerAd.Adaptive_loadBannerFromCache(ThankYou_Screen.this, bannerAdLayout);
            }else {
                Splash_Screen.bannerAd.reload_admob_adpative_banner_Ad(ThankYou_Screen.this,bannerAdLayout);
            }
        }
        // Written last, so "1" appears only after the banner work has been started.
        PreferenceHelper.putString("ad_check_resume", "1");
    }

    @Override
    public void onDestroy() {
        // The shared loaders outlive this screen, so the listeners it set are dropped with it.
        Splash_Screen.admobNativeLoader.listener = null;
        Splash_Screen.facebookNativeLoader.listener = null;
        super.onDestroy();
    }


}
