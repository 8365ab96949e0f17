/*
 * Immutable pair of a class and an AdapterFactory, stored as given without checks; the constructor
 * takes the class first.
 */
package app.typebinding;

import app.typeadapters.AdapterFactory;

public final class ClassKeyPair {
    public final AdapterFactory factory;
    public final Class keyType;

    public ClassKeyPair(Class cls, AdapterFactory adapterFactory) {
        this.keyType = cls;
        this.factory = adapterFactory;
    }
}
