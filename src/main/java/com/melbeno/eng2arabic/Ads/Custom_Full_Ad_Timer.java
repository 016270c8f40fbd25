package com.melbeno.eng2arabic.Ads;

import android.app.Activity;

import unnamed.PreferenceHelper;

/**
 * The timed full-screen ad (MyApplication.fullAdTimer). The home screen's AdAdRunnable calls
 * showAd each interval; a loaded ad is shown, at most ad_total_show_time times per run of the
 * app, and listener then hears that the ad step is over (also when none was shown).
 */
public class Custom_Full_Ad_Timer {
    public Admob_Full_AD_New.AdCloseListener listener;
    public int shownCount;

    public void showAd(Activity activity) {
        Admob_Full_AD_New.AdCloseListener done = () -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        };
        if (shownCount < PreferenceHelper.getInt("ad_total_show_time", 0) && Admob_Full_AD_New.getInstance().showLoadedAd(activity, done)) {
            shownCount++;
            return;
        }
        done.onAdClosed();
    }

    /** True while more timed ads may be shown. */
    public boolean hasShowsLeft() {
        return shownCount < PreferenceHelper.getInt("ad_total_show_time", 0);
    }
}
