package unnamed;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/** The home screen's timed ad: each interval it asks the ad timer to show a full-screen ad. */
public class AdAdRunnable implements Runnable {
    public final FirstActivity activity;

    public AdAdRunnable(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.adTimer.showAd(activity);
        }
    }
}
