package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The button of an information dialog: it closes the dialog and leaves the screen that showed it
 * open.
 */
public class CloseDialogListener implements DialogInterface.OnClickListener {

    public CloseDialogListener(Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
