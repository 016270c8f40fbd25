package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.exit.ThankYou_Screen;

/**
 * The exit screen's listener on the AdMob native ad: a loaded ad hides the header image; an opened
 * ad loads a fresh one (ThankYou_Screen.loadMediationAds).
 */
public class ThankYouAdmobLoadListener implements NativeAdLoader.NativeAdListener {
    public final ThankYou_Screen screen;

    public ThankYouAdmobLoadListener(ThankYou_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.headerImage.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        ThankYou_Screen.loadMediationAds(screen);
    }
}
