package unnamed;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/** BannerAdCallback, set by the home screen when it shows the Audience Network native ad already loaded. */
public class BannerShowCallback extends BannerAdCallback {
    public BannerShowCallback(FirstActivity activity) {
        super(activity);
    }
}
