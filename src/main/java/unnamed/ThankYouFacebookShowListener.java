package unnamed;

import com.melbeno.eng2arabic.exit.ThankYou_Screen;

/** ThankYouFacebookLoadListener, set when the exit screen shows the Audience Network native ad already loaded. */
public class ThankYouFacebookShowListener extends ThankYouFacebookLoadListener {
    public ThankYouFacebookShowListener(ThankYou_Screen screen) {
        super(screen);
    }
}
