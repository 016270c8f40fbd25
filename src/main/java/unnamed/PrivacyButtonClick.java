/*
 * Starts PrivacyPolicyActivity from whichever activity it is given, using an explicit intent with
 * no extras; the click does not finish the caller.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melbeno.eng2arabic.Activities.PrivacyPolicyActivity;

/**
 * Privacy: opens the privacy policy page.
 */
public class PrivacyButtonClick implements View.OnClickListener {
    public final Activity activity;

    public PrivacyButtonClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
