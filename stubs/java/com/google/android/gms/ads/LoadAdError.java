// Stand-in for Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.LoadAdError. The stand-in
// reports one: code 1 (invalid request) for an empty ad unit id.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError invalidUnit() {
        return new LoadAdError(1, "Invalid request: empty ad unit id");
    }
}
