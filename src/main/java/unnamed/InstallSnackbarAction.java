package unnamed;

import android.view.View;

import com.melbeno.eng2arabic.Activities.FirstActivity;

/**
 * The Install action of the "New app is ready!" snackbar: completes the downloaded update.
 */
public class InstallSnackbarAction implements View.OnClickListener {
    public final FirstActivity activity;

    public InstallSnackbarAction(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.appUpdateManager != null) {
            activity.appUpdateManager.completeUpdate();
        }
    }
}
