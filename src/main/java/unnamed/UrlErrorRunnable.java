package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Shown on the UI thread by TranslateTask when the translation address is malformed. */
public class UrlErrorRunnable implements Runnable {
    public final Activity activity;

    public UrlErrorRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "The translation address is not valid", Toast.LENGTH_SHORT).show();
    }
}
