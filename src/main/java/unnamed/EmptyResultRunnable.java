package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Shown on the UI thread by TranslateTask when the reply is empty. */
public class EmptyResultRunnable implements Runnable {
    public final Activity activity;

    public EmptyResultRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "No translation came back, please try again", Toast.LENGTH_SHORT).show();
    }
}
