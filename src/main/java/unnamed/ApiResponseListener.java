package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Receives the outcome of an ApiRequest on the main thread: the reply as a JSON object, or the error.
 */
public interface ApiResponseListener {
    void onResponse(JSONObject jsonObject);

    void onError(VolleyError volleyError);
}
