package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * More apps: opens the developer's store page, named by the ACCOUNT preference of the ad config.
 */
public class MoreButtonClick implements View.OnClickListener {
    public final Activity activity;

    public MoreButtonClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + PreferenceHelper.getString("ACCOUNT", ""))));
    }
}
