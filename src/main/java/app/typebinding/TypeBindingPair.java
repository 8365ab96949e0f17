/*
 * Immutable pair linking a Java class to a TypeConverter, stored as given without validation.
 */
package app.typebinding;

import app.typeadapters.TypeConverter;

public final class TypeBindingPair {
    public final Class javaType;
    public final TypeConverter binding;

    public TypeBindingPair(Class cls, TypeConverter typeConverter) {
        this.javaType = cls;
        this.binding = typeConverter;
    }
}
