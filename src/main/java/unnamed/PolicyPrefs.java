package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent screen's own preferences: "ABC" (privacy policy accepted) and "check_ad" (the
 * privacy page's lifecycle state). One editor per instance; callers commit it.
 */
public class PolicyPrefs {
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public PolicyPrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("policy_prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
