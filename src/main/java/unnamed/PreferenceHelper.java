package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide key/value store for the remote ad configuration and the flags that go with it.
 * MyApplication calls init once at start-up; every screen then reads and writes it statically.
 */
public class PreferenceHelper {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
