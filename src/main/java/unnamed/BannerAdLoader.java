package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.melbeno.eng2arabic.R;

import java.util.Arrays;

/**
 * Loads one Audience Network native ad (unit id from the "facebook_native" preference) into a
 * caller's container; the mediation other than "0" uses it where NativeAdLoader serves AdMob.
 * nativeAd holds the last ad that was shown, for showAd to draw again.
 */
public class BannerAdLoader {
    public NativeAd nativeAd;
    public NativeAdListener listener;

    public void loadAd(final Activity activity, final LinearLayout linearLayout, final String SettingStyle) {
        final NativeAd ad = new NativeAd(activity, PreferenceHelper.getString("facebook_native", ""));
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onError(Ad failedAd, AdError adError) {
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad loadedAd) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
                if (activity.isDestroyed()) {
                    return;
                }
                showAd(ad, activity, linearLayout, SettingStyle);
                nativeAd = ad;
            }

            @Override
            public void onAdClicked(Ad clickedAd) {
                if (listener != null) {
                    listener.onAdOpened();
                }
            }
        }).build());
    }

    /** Every style uses the one Audience Network layout; the container keeps only this ad. */
    public void showAd(NativeAd ad, Activity activity, LinearLayout linearLayout, String SettingStyle) {
        View adView = LayoutInflater.from(activity).inflate(R.layout.z_fb_native_layout, linearLayout, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(ad.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(ad.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(ad.getSponsoredTranslation());
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        callToAction.setText(ad.getAdCallToAction());
        callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        MediaView mediaView = adView.findViewById(R.id.native_ad_media);
        ad.unregisterView();
        ad.registerViewForInteraction(adView, mediaView, Arrays.asList(callToAction, adView.findViewById(R.id.native_ad_title)));
        linearLayout.removeAllViews();
        linearLayout.addView(adView);
    }

    /** What a screen hears of the ad: loaded, failed, opened (tapped). */
    public interface NativeAdListener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdOpened();
    }

    /** The same listener under the name some screens use. */
    public interface BannerAdListener extends NativeAdListener {
    }
}
