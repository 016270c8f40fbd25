package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The word book's settings in the "mypreferences" file: the category chosen on the index grid,
 * the exit counter and the picture switch ("imageViewonoff") that the screens read directly.
 */
public class AppPreferences {
    public static final String KEY_CATEGORY = "catagory";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String getCategory() {
        return preferences.getString(KEY_CATEGORY, "");
    }

    public void setCategory(String category) {
        editor.putString(KEY_CATEGORY, category);
        editor.commit();
    }

    /**
     * Whether the ad-free purchase was made. This build has no purchase flow, so it is always
     * unpaid.
     */
    public boolean isPremium() {
        return false;
    }
}
