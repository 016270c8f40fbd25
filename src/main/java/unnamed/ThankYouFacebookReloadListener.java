package unnamed;

import com.melbeno.eng2arabic.exit.ThankYou_Screen;

/** ThankYouFacebookLoadListener, set when the exit screen loads a fresh Audience Network native ad. */
public class ThankYouFacebookReloadListener extends ThankYouFacebookLoadListener {
    public ThankYouFacebookReloadListener(ThankYou_Screen screen) {
        super(screen);
    }
}
