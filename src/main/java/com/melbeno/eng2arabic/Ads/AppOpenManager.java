/*
 * Keeps at most one app-open ad and shows it over whichever activity was last started or resumed,
 * which the lifecycle callbacks track in currentActivity. fetchAd must have filled appOpenAd
 * before onStart, or adCallback hears a failure at once. A dismissal or failed show drops the ad,
 * so the next fetchAd loads a fresh one.
 */
package com.melbeno.eng2arabic.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.PreferenceHelper;

/**
 * The app-open ad (unit id from the "open_ad" preference). fetchAd loads it, isAdAvailable tells
 * the splash's timer it is there, and onStart shows it over the activity in front; adCallback (the
 * splash's) hears when it is shown and closed, or that it could not be shown.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public FullScreenContentCallback adCallback;
    /** Written on the main thread and read by the splash's timer thread. */
    public volatile AppOpenAd appOpenAd;
    public boolean isShowingAd;
    public boolean isLoadingAd;
    public Activity currentActivity;
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering here lets currentActivity follow every activity from the first one onward.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        // A load already in flight, or an ad still waiting to be shown, makes this return, so
        // repeated calls never start parallel loads or replace an unshown ad.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(application, PreferenceHelper.getString("open_ad", ""), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // isLoadingAd is cleared on both outcomes so a later fetchAd can try again; a
                // failed load leaves appOpenAd as it was.
                isLoadingAd = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void onStart() {
        // While an ad is on screen a further call does nothing and does not notify adCallback.
        if (isShowingAd) {
            return;
        }
        // The volatile field is read once, so the null check and the show use the same ad.
        AppOpenAd ad = appOpenAd;
        if (ad == null || currentActivity == null) {
            if (adCallback != null) {
                // Reporting a failure with code 0 lets the waiting splash carry on without an ad.
                adCallback.onAdFailedToShowFullScreenContent(new AdError(0, "No app-open ad to show"));
            }
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
                if (adCallback != null) {
                    adCallback.onAdShowedFullScreenContent();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the ad makes isAdAvailable false, so the next fetchAd loads a new one.
                appOpenAd = null;
                isShowingAd = false;
                if (adCallback != null) {
                    adCallback.onAdDismissedFullScreenContent();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                if (adCallback != null) {
                    adCallback.onAdFailedToShowFullScreenContent(adError);
                }
            }
        });
        ad.show(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only when the destroyed activity is the tracked one, so finishing a
        // background activity keeps the front one as the target.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
