package unnamed;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/** BannerAdCallback, set by the home screen when it loads a new Audience Network native ad. */
public class BannerLoadCallback extends BannerAdCallback {
    public BannerLoadCallback(FirstActivity activity) {
        super(activity);
    }
}
