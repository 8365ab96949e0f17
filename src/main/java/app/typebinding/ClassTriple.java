/*
 * Immutable holder tying a key class and a value class to a TypeAdapter; the constructor takes
 * both classes before the adapter.
 */
package app.typebinding;

import app.typeadapters.TypeAdapter;

public final class ClassTriple {
    public final TypeAdapter adapter;
    public final Class keyType;
    public final Class valueType;

    public ClassTriple(Class cls, Class cls2, TypeAdapter typeAdapter) {
        this.keyType = cls;
        this.valueType = cls2;
        this.adapter = typeAdapter;
    }
}
