package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * The one setting that holds the base addresses the app talks to: the app's backend (ad
 * configuration, recommended apps, token registration, field updates, ad images) and the
 * translation service. Every URL the code builds goes through here, so a run can point the app at
 * another server (the README's start and the tests point both at the stub server on 127.0.0.1).
 */
public class ApiUrls {
    public static String base = "https://adconfig.example";
    public static String translateBase = "https://translate.googleapis.com";

    public static String getUrl(String path) {
        return base + path;
    }

    public static String translateUrl() {
        return translateBase + "/translate_a/single";
    }

    /** Set by TokenSuccessListener before it registers a token; TokenCallback holds that listener. */
    public static Callback callback;

    public interface Callback {
    }

    /**
     * Registers the device's push token with the backend (POST /token). The reply's api_key is kept
     * in the "GCM" preferences, where the screens look to see whether the device is registered.
     */
    public static void registerToken(final Context context, String token) {
        ApiRequest.ApiRequestBuilder<JSONObject> builder = new ApiRequest.ApiRequestBuilder<>(getUrl("/token"));
        builder.params.put("app_code", "YOUR_APP_CODE");
        builder.params.put("device_token", token);
        ApiRequest<JSONObject> request = new ApiRequest<>(builder);
        request.listener = new ApiResponseListener() {
            @Override
            public void onResponse(JSONObject reply) {
                context.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit().putString("api_key", reply.optString("api_key")).apply();
            }

            @Override
            public void onError(VolleyError error) {
                Log.e("token", "" + error.getMessage());
            }
        };
        VolleySingleton.getInstance().add(request);
    }
}
