package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;

/** The push dialog's field was saved: thanks the user and closes the dialog. */
public class ResponseListener implements Response.Listener<String> {
    public final Activity activity;

    public ResponseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        Toast.makeText(activity, "Thank you", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
