// Stand-in for Meta Audience Network SDK com.facebook.ads.AdView: a banner. loadAd answers on the
// main looper: with a placement id the view shows a plain placeholder banner; with none it stays
// empty.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                return;
            }
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Stand-in Audience Network banner");
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(144, 202, 249));
            banner.setTextColor(Color.BLACK);
            int height = (int) (adSize.getHeight() * getResources().getDisplayMetrics().density);
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        });
    }
}
