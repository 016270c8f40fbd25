package com.melbeno.eng2arabic.Ads;

import android.app.Application;

import unnamed.PreferenceHelper;

/**
 * The application class: opens the app-wide preferences and creates the ad managers every screen
 * reaches statically (the app-open ad the splash waits for, the timed full-screen ad).
 */
public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;
    public static Custom_Full_Ad_Timer fullAdTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceHelper.init(this);
        Admob_Full_AD_New.clear();
        appOpenManager = new AppOpenManager(this);
        fullAdTimer = new Custom_Full_Ad_Timer();
    }
}
