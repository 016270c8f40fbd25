package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.Activities.Splash_Screen;

/**
 * The splash's listener on the Audience Network native ad: a loaded ad hides the header image and
 * the static fallback ad; an opened ad queues the next load into the same container.
 */
public class SplashFbNativeAdListener implements BannerAdLoader.NativeAdListener {
    public final Splash_Screen screen;

    public SplashFbNativeAdListener(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.headerImage.setVisibility(View.GONE);
        screen.staticAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad() {
    }

    @Override
    public void onAdOpened() {
        Splash_Screen.loadNativeAd(screen);
    }
}
