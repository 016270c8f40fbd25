package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/**
 * The home screen's listener on the Audience Network native ad: a loaded ad hides the header
 * image; an opened ad loads a fresh one into the same container (FirstActivity.loadNativeAd).
 */
public class BannerAdCallback implements BannerAdLoader.NativeAdListener {
    public final FirstActivity activity;

    public BannerAdCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.headerImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        FirstActivity.loadNativeAd(activity);
    }
}
