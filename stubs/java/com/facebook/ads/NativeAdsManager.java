// Stand-in for Meta Audience Network SDK com.facebook.ads.NativeAdsManager: only its Listener,
// which some screens implement.
package com.facebook.ads;

public class NativeAdsManager {

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
