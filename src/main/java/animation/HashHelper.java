package animation;

/**
 * The shared steps of the app's data classes' hashCode() and toString(): a hash step adds one
 * field's hash to the running value and multiplies by the factor; a string step puts the pieces
 * together in order.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** (acc + hash of value) * factor. */
    public static int combine(int acc, long value, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    /** (acc + hash of value) * factor. */
    public static int combineBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** (acc + hash of value) * factor. */
    public static int hashWithBoolean(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** (acc + hash of value) * factor. */
    public static int combineInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    /** (acc + hash of value) * factor. */
    public static int combineString(int acc, int factor, String value) {
        return (acc + value.hashCode()) * factor;
    }

    /** label + value + end. */
    public static String concat(String label, long value, String end) {
        return label + value + end;
    }

    /** label + value + end. */
    public static String format(String label, long value, String end) {
        return label + value + end;
    }

    /** label + value + middle + next, left open for the fields that follow. */
    public static StringBuilder startWithLong(long value, String label, String middle, String next) {
        return new StringBuilder(label).append(value).append(middle).append(next);
    }

    /** Appends first, the next label, second and the label after it. */
    public static void appendFields(StringBuilder builder, boolean first, String label, boolean second, String next) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(next);
    }

    /** Appends the last field and the closing text, then builds the string. */
    public static String appendBoolean(StringBuilder builder, boolean value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends the value and the closing text, then builds the string. */
    public static String appendParts(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
