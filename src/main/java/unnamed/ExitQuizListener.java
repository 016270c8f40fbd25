package unnamed;

import android.app.Activity;
import android.view.View;

/** Leaves the quiz (the quit dialog's OK): closes the quiz screen, back to the menu it came from. */
public class ExitQuizListener implements View.OnClickListener {
    public final Activity activity;

    public ExitQuizListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
