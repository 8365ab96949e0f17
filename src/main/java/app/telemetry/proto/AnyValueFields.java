/*
 * Field descriptors for the seven alternative value kinds of a telemetry value: string, bool, int,
 * double, array, key-value list and bytes, numbered 1 to 7. Each descriptor pairs a field number
 * and a second code with the field's name.
 */
package app.telemetry.proto;

import app.telemetry.wire.FieldDescriptor;

public abstract class AnyValueFields {

    public static final FieldDescriptor STRING_VALUE = FieldDescriptor.of(1, 10, "stringValue");

    public static final FieldDescriptor BOOL_VALUE = FieldDescriptor.of(2, 16, "boolValue");

    public static final FieldDescriptor INT_VALUE = FieldDescriptor.of(3, 24, "intValue");

    public static final FieldDescriptor DOUBLE_VALUE = FieldDescriptor.of(4, 33, "doubleValue");

    public static final FieldDescriptor ARRAY_VALUE = FieldDescriptor.of(5, 42, "arrayValue");

    public static final FieldDescriptor KVLIST_VALUE = FieldDescriptor.of(6, 50, "kvlistValue");

    public static final FieldDescriptor BYTES_VALUE = FieldDescriptor.of(7, 58, "bytesValue");
}
