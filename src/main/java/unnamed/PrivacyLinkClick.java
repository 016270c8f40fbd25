/*
 * Does the same as PrivacyButtonClick, but takes only a Privacypolicy_Action, so it fits that
 * screen alone; the intent has no extras and the click does not finish the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.melbeno.eng2arabic.Activities.PrivacyPolicyActivity;
import com.melbeno.eng2arabic.Activities.Privacypolicy_Action;

/**
 * The policy link on the consent screen: opens the policy page.
 */
public class PrivacyLinkClick implements View.OnClickListener {
    public final Privacypolicy_Action activity;

    public PrivacyLinkClick(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
