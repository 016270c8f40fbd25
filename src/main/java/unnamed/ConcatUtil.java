package unnamed;

/**
 * Appends both parts to the builder and returns the joined text.
 */
public class ConcatUtil {
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
