/*
 * The store link is built from the running package name, so it follows the build's application id;
 * a VIEW intent lets the system choose which app opens it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Rate: opens this app's store page.
 */
public class RateButtonClick implements View.OnClickListener {
    public final Activity activity;

    public RateButtonClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
