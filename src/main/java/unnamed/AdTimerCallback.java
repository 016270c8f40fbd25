package unnamed;

import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;

/**
 * The ad timer's listener on the home screen: when a timed ad step is over, the next one is
 * queued after the same interval while the timer has shows left.
 */
public class AdTimerCallback implements Admob_Full_AD_New.AdCloseListener {
    public final FirstActivity activity;

    public AdTimerCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        if (activity.handler != null && !activity.isFinishing() && activity.adTimer.hasShowsLeft()) {
            activity.handler.postDelayed(activity.adRunnable, activity.adIntervalMs);
        }
    }
}
