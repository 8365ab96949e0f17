/*
 * Another SerializerProvider subtype with no members of its own.
 */
package app.serialization;

public interface TypedSerializerProvider extends SerializerProvider {
}
