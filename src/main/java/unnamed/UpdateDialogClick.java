package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The update view of the forced-update dialog: opens the new version's address (the path
 * preference).
 */
public class UpdateDialogClick implements View.OnClickListener {
    public final Activity activity;
    public final String link;

    public UpdateDialogClick(Activity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
