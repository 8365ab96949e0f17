package app.telemetry.proto;

import app.telemetry.wire.FieldDescriptor;

/**
 * Descriptors for a key-value pair: key is field 1 and value is field 2.
 */
public abstract class KeyValueFields {

    public static final FieldDescriptor KEY = FieldDescriptor.of(1, 10, "key");

    public static final FieldDescriptor VALUE = FieldDescriptor.of(2, 18, "value");
}
