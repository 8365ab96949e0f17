/*
 * Immutable record that pairs a source class and a target class with the Transformer converting
 * between them.
 */
package app.codec;

public final class ClassPair {
    public final Class fromType;
    public final Class toType;
    public final Transformer transformer;

    public ClassPair(Class cls, Class cls2, Transformer transformer) {
        this.fromType = cls;
        this.toType = cls2;
        this.transformer = transformer;
    }
}
