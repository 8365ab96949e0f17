package app.telemetry.proto;

import app.telemetry.wire.FieldDescriptor;

/**
 * Holds the one field descriptor of a key-value list, its values, numbered 1.
 */
public abstract class KeyValueListFields {

    public static final FieldDescriptor VALUES = FieldDescriptor.of(1, 10, "values");
}
