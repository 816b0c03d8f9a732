package strings;

/**
 * String checks.
 */
public class StringTools {

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
