package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The push dialog's field could not be sent: says so and leaves the dialog open to try again. */
public class ErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public ErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Could not send, please try again", Toast.LENGTH_SHORT).show();
    }
}
