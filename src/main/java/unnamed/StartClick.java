package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Activities.Privacypolicy_Action;
import com.melbeno.eng2arabic.R;

/**
 * Start on the consent screen: with the box ticked it stores the consent ("ABC" true) and opens
 * FirstActivity in place of the consent screen; unticked it asks for the tick.
 */
public class StartClick implements View.OnClickListener {
    public final Privacypolicy_Action activity;

    public StartClick(Privacypolicy_Action activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.privacyCheck.isChecked()) {
            Toast.makeText(activity, R.string.start_accept_first, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.preferences.editor.putBoolean("ABC", true);
        activity.preferences.editor.commit();
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
