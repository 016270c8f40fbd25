package unnamed;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/** NativeAdCallback, set by the home screen when it shows the AdMob native ad already loaded. */
public class NativeShowCallback extends NativeAdCallback {
    public NativeShowCallback(FirstActivity activity) {
        super(activity);
    }
}
