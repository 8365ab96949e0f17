/*
 * An IllegalArgumentException subtype for serializer errors, built from a message with an optional
 * cause.
 */
package app.serialization;

public class IllegalSerializerException extends IllegalArgumentException {
    public IllegalSerializerException (String message) {
        super(message);
    }

    public IllegalSerializerException (String message, Throwable cause) {
        super(message, cause);
    }
}
