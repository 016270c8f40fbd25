package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST to the backend, built from an ApiRequestBuilder (address, params, priority), whose
 * JSON object reply or error goes to listener. T is the reply type the caller names at its call.
 */
public class ApiRequest<T> extends Request<JSONObject> {
    /** The kind of reply the caller expects; 2 is a JSON object, the only kind the backend sends. */
    public int responseType;
    public ApiResponseListener listener;
    public final ApiRequestBuilder<T> builder;

    public ApiRequest(ApiRequestBuilder<T> builder) {
        super(Method.POST, builder.url, null);
        this.builder = builder;
    }

    @Override
    protected Map<String, String> getParams() {
        return builder.params;
    }

    @Override
    public Priority getPriority() {
        return builder.priority;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public static class ApiRequestBuilder<T> {
        public final String url;
        public final Map<String, String> params = new HashMap<>();
        public Priority priority = Priority.NORMAL;

        public ApiRequestBuilder(String url) {
            this.url = url;
        }
    }
}
