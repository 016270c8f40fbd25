package unnamed;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/** NativeAdCallback, set by the home screen when it loads a new AdMob native ad. */
public class NativeLoadCallback extends NativeAdCallback {
    public NativeLoadCallback(FirstActivity activity) {
        super(activity);
    }
}
