package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.exit.ThankYou_Screen;

/**
 * The exit screen's listener on the Audience Network native ad: a loaded ad hides the header image;
 * an opened ad loads a fresh one (ThankYou_Screen.loadMediationAds).
 */
public class ThankYouFacebookLoadListener implements BannerAdLoader.NativeAdListener {
    public final ThankYou_Screen screen;

    public ThankYouFacebookLoadListener(ThankYou_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.headerImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        ThankYou_Screen.loadMediationAds(screen);
    }
}
