package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Closes the given dialog and stays on the activity (the quiz's quit dialog: cancel). */
public class DismissDialogListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DismissDialogListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
