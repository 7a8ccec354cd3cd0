/*
 * Builds a StringBuilder already holding one string, or two strings joined in order, for callers
 * to extend.
 */
package common.util.text.format;

public class StringUtils {

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }
}
