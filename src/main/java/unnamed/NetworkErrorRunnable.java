package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Shown on the UI thread by TranslateTask when the translation service cannot be reached. */
public class NetworkErrorRunnable implements Runnable {
    public final Activity activity;

    public NetworkErrorRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Network error: please check your internet connection", Toast.LENGTH_SHORT).show();
    }
}
