package app.collections;

/**
 * The shared string-building helpers of the app's data classes' toString(): each puts the given
 * pieces together in order, a value going between its label and the closing text.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** label + value + end, e.g. ("Toggled(enabled=", ")", true) gives "Toggled(enabled=true)". */
    public static String format(String label, String end, boolean value) {
        return label + value + end;
    }

    public static String formatBoolean(String label, String end, boolean value) {
        return label + value + end;
    }

    public static String wrap(String label, String end, boolean value) {
        return label + value + end;
    }

    public static String concat(String label, String end, boolean value) {
        return label + value + end;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String label, String end, boolean value) {
        return label + value + end;
    }

    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** label + first + middle + second + next, left open for the fields that follow. */
    public static StringBuilder startWithTwoInts(String label, int first, String middle, String next, int second) {
        return new StringBuilder(label).append(first).append(middle).append(second).append(next);
    }

    /** Appends the last field and the closing text, then builds the string. */
    public static String appendAndBuild(long value, String end, StringBuilder builder) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
