package unnamed;

import java.util.Locale;

/**
 * The search rule of the list screens: the callers lower-case the query, and an entry matches when
 * its text, lower-cased the same way, contains it. An entry with no text never matches.
 */
public class TextUtils {
    public static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.getDefault()).contains(query);
    }
}
