package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The lookup screen's settings in the "mypreferences" file: the direction ("dictionary": true for
 * English to others, the default) and the flags the title switch reads ("af", "tf").
 */
public class DictionaryPrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public DictionaryPrefs(Context context) {
        this.preferences = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public boolean isEnglishToOthers() {
        return preferences.getBoolean("dictionary", true);
    }

    public boolean getAf() {
        return preferences.getBoolean("af", false);
    }

    public boolean getTf() {
        return preferences.getBoolean("tf", false);
    }

    public void setTf(boolean tf) {
        editor.putBoolean("tf", tf);
        editor.commit();
    }
}
