package unnamed;

import android.content.Context;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a field a push dialog asked the user for: the field's name (user_field), the typed value
 * (user_value) and the device's stored key (api_key), as form parameters.
 */
public class UpdateFieldRequest extends StringRequest {
    public final String userField;
    public final String userValue;
    public final String apiKey;

    public UpdateFieldRequest(Context context, int method, String url, ResponseListener listener, ErrorListener errorListener,
                              String userField, String userValue, String apiKey) {
        super(method, url, listener, errorListener);
        this.userField = userField;
        this.userValue = userValue;
        this.apiKey = apiKey;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("user_field", userField);
        params.put("user_value", userValue);
        params.put("api_key", apiKey);
        return params;
    }
}
