/*
 * Subtype of SerializerProvider that adds no methods.
 */
package app.serialization;

public interface SerializerHolder extends SerializerProvider {
}
