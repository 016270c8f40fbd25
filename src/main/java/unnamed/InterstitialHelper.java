package unnamed;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.melbeno.eng2arabic.Activities.FirstActivity;
import com.melbeno.eng2arabic.Ads.Admob_Full_AD_New;

import java.util.HashMap;
import java.util.Map;

/**
 * Refreshes the cached ad configuration from the home screen when its stamp has expired: the same
 * request as the splash's, storing the reply as "ad_data" with today's "ad_date", then loading
 * the full-screen ads again.
 */
public class InterstitialHelper {

    public static void fetchAds(final FirstActivity activity) {
        StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.getUrl("/cron/Ads_id/YOUR_APP_CODE_ad_id.json"), response -> {
            PreferenceHelper.putString("ad_data", response);
            PreferenceHelper.putString("ad_date", activity.getCurrentDate());
            Admob_Full_AD_New.getInstance().loadFullAd(activity.getApplicationContext());
        }, error -> {
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("app_code", "YOUR_APP_CODE");
                return params;
            }
        };
        Volley.newRequestQueue(activity.getApplicationContext()).add(request);
    }
}
