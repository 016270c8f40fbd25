package unnamed;

import com.melbeno.eng2arabic.exit.ThankYou_Screen;

/** ThankYouAdmobLoadListener, set when the exit screen shows the AdMob native ad already loaded. */
public class ThankYouAdmobShowListener extends ThankYouAdmobLoadListener {
    public ThankYouAdmobShowListener(ThankYou_Screen screen) {
        super(screen);
    }
}
