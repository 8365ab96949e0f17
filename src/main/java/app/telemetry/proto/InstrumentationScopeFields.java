package app.telemetry.proto;

import app.telemetry.wire.FieldDescriptor;

/**
 * Descriptors for an instrumentation scope's name, version and attributes, fields 1 to 3. The
 * descriptor for field 4, droppedAttributesCount, is created when the class initializes.
 */
public abstract class InstrumentationScopeFields {

    public static final FieldDescriptor NAME = FieldDescriptor.of(1, 10, "name");

    public static final FieldDescriptor VERSION = FieldDescriptor.of(2, 18, "version");

    public static final FieldDescriptor ATTRIBUTES = FieldDescriptor.of(3, 26, "attributes");

    static {
        FieldDescriptor.of(4, 32, "droppedAttributesCount");
    }
}
