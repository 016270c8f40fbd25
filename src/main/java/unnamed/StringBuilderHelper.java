package unnamed;

/**
 * Starts a StringBuilder with the given text.
 */
public class StringBuilderHelper {
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
