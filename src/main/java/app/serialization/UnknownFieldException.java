package app.serialization;

import app.common.Helpers;

/**
 * Thrown when a field index or name is not known.
 */
public class UnknownFieldException extends IllegalSerializerException {
    /**
     * Builds the message from the index and a fixed text via Helpers.concatIntAndString.
     */
    public UnknownFieldException (int index) {
        super(Helpers.concatIntAndString(index, "An unknown field for index "));
    }

    public UnknownFieldException (String message) {
        super(message);
    }
}
