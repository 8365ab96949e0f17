/*
 * Single-method interface that supplies a SerializerRegistry through getSerializer.
 */
package app.serialization;

import app.serialization.registry.SerializerRegistry;

public interface SerializerProvider {
    SerializerRegistry getSerializer ();
}
