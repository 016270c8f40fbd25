package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.melbeno.eng2arabic.R;

/**
 * Shows the disclaimer, followed by the developer's address from the EMAIL preference, in a dialog
 * closed by OK.
 */
public class DisclaimerClick implements View.OnClickListener {
    public final Activity activity;

    public DisclaimerClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.start_disclaimer)
                .setCancelable(false)
                .setMessage(activity.getString(R.string.start_disclaimer_text) + "\n" + PreferenceHelper.getString("EMAIL", ""))
                .setPositiveButton("OK", null)
                .show();
    }
}
