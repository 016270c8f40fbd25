package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's default shared preferences, where the dictionary language is kept.
 */
public class PrefsUtil {
    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
