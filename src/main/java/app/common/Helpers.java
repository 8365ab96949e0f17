package app.common;

import java.util.Collections;
import java.util.Map;

/**
 * Shared helpers of the app's data classes: the toString() pieces (a value between its label and
 * the closing text) and one-entry maps for error and analytics details.
 */
public final class Helpers {
    private Helpers() {
    }

    /** label + value + end, e.g. (2, "TabSelected(index=", ")") gives "TabSelected(index=2)". */
    public static String concatIntAndStrings(int value, String label, String end) {
        return label + value + end;
    }

    public static String wrapInt(int value, String label, String end) {
        return label + value + end;
    }

    public static String join(int value, String label, String end) {
        return label + value + end;
    }

    public static String concat(int value, String label, String end) {
        return label + value + end;
    }

    /** prefix + value. */
    public static String concatIntAndString(int value, String prefix) {
        return prefix + value;
    }

    /** prefix + value. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** first + second + third + fourth + fifth, left open for the fields that follow. */
    public static StringBuilder startToString(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** A read-only map holding the one entry key -> value. */
    public static <K, V> Map<K, V> singletonMap(K key, V value) {
        return Collections.singletonMap(key, value);
    }

    public static <K, V> Map<K, V> singleEntryMap(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
