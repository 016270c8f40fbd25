package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the translator's chosen languages, as their index in the language list, in the default
 * preferences under the keys Trasltor_MainActivity reads them from ("pret_input", "pref_output").
 */
public class LanguageStorage {
    public static void saveInputLanguage(Context context, int index) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pret_input", index).apply();
    }

    public static void saveOutputLanguage(Context context, int index) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_output", index).apply();
    }
}
