package unnamed;

import com.melbeno.eng2arabic.exit.ThankYou_Screen;

/** ThankYouAdmobLoadListener, set when the exit screen loads a fresh AdMob native ad. */
public class ThankYouAdmobReloadListener extends ThankYouAdmobLoadListener {
    public ThankYouAdmobReloadListener(ThankYou_Screen screen) {
        super(screen);
    }
}
