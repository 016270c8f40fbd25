package com.github.evtevia.Notification.Ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import unnamed.PreferenceHelper;

/**
 * The app's banner (Splash_Screen.bannerAd). An AdMob
 * banner, standard or adaptive, is loaded once into a screen's container and kept: later screens
 * move the cached banner into their own container (CheckAdCache / loadBannerFromCache) and only
 * load a new one when none is cached. The Audience Network banner is loaded per screen.
 */
public class Custom_Banner_Ad {
    public AdView bannerCache;
    public AdView adaptiveBannerCache;

    public AdView CheckAdCache() {
        return bannerCache;
    }

    public AdView Adaptive_CheckAdCache() {
        return adaptiveBannerCache;
    }

    public void loadBannerFromCache(Activity activity, LinearLayout container) {
        placeBanner(bannerCache, container);
    }

    public void Adaptive_loadBannerFromCache(Activity activity, LinearLayout container) {
        placeBanner(adaptiveBannerCache, container);
    }

    public void reload_admob_banner_Ad(Activity activity, LinearLayout container) {
        loadAdmobBanner(activity, container, AdSize.BANNER, false);
    }

    public void reload_admob_adpative_banner_Ad(Activity activity, LinearLayout container) {
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = (int) (activity.getResources().getDisplayMetrics().widthPixels / density);
        loadAdmobBanner(activity, container, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp), true);
    }

    public void reload_fb_banner_Ad(Activity activity, LinearLayout container) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, PreferenceHelper.getString("facebook_banner", ""), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd();
    }

    /** The banner is cached and put in place once it has loaded; a failed load leaves the container as it was. */
    public void loadAdmobBanner(Activity activity, final LinearLayout container, AdSize adSize, final boolean adaptive) {
        final AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(PreferenceHelper.getString("google_app_banner", ""));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adaptive) {
                    adaptiveBannerCache = adView;
                } else {
                    bannerCache = adView;
                }
                placeBanner(adView, container);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Moves the banner out of the screen that showed it before into this container. */
    public void placeBanner(AdView adView, LinearLayout container) {
        if (adView == null || container == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.removeAllViews();
        container.addView(adView);
    }
}
