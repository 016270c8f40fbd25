package unnamed;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.melbeno.eng2arabic.Activities.Privacypolicy_Action;
import com.melbeno.eng2arabic.Activities.Splash_Screen;

/**
 * The splash's callback on the app-open ad: once the ad is closed, or could not be shown, the
 * splash hands off to Privacypolicy_Action.
 */
public class SplashOpenAdCallback extends FullScreenContentCallback {
    public final Splash_Screen screen;

    public SplashOpenAdCallback(Splash_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        moveOn();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        moveOn();
    }

    public void moveOn() {
        Splash_Screen.splashDone = true;
        screen.startActivity(new Intent(screen, Privacypolicy_Action.class));
        screen.finish();
    }
}
