package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melbeno.eng2arabic.R;

/**
 * Share: offers a chooser for a text made of share_text and this app's store link.
 */
public class ShareButtonClick implements View.OnClickListener {
    public final Activity activity;

    public ShareButtonClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " \n https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share link!"));
    }
}
