// Stand-in for Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.FullScreenContentCallback:
// what a full-screen ad (interstitial, rewarded, app-open) reports while it is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
