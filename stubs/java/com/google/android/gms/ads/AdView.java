// Stand-in for Google Mobile Ads SDK (AdMob) com.google.android.gms.ads.AdView: a banner. loadAd
// answers on the main looper: an empty ad unit id fails; otherwise the view shows a plain
// placeholder banner and reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize = AdSize.BANNER;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored and nothing is fetched. A placeholder TextView fills the width at
     * adSize's height, converted from dp with the display density (50 dp at density 2.0 is 100
     * px), and then onAdLoaded follows.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.invalidUnit());
                }
                return;
            }
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Stand-in banner ad");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(255, 224, 130));
            banner.setTextColor(Color.BLACK);
            int height = (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
