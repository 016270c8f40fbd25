// Stand-in for Meta Audience Network SDK com.facebook.ads.InterstitialAd. loadAd answers on the
// main looper (an empty placement id fails with NO_FILL); show "displays" the ad and then reports
// it dismissed, each on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onError(this, AdError.NO_FILL);
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Unlike the real SDK, which keeps a full-screen ad up until the user closes it, this stub
     * shows nothing and posts displayed, then dismissed, back to back on the main looper. loaded
     * is cleared first, so a second call returns false.
     */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
