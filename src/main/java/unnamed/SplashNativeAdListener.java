package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.Activities.Splash_Screen;

/**
 * The splash's listener on the AdMob native ad: a loaded ad hides the header image and the static
 * fallback ad; an opened ad queues the next load into the same container.
 */
public class SplashNativeAdListener implements NativeAdLoader.NativeAdListener {
    public final Splash_Screen screen;

    public SplashNativeAdListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.headerImage.setVisibility(View.GONE);
        screen.staticAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        Splash_Screen.loadNativeAd(screen);
    }
}
