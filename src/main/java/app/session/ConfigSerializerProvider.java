/*
 * Returns whatever SessionConfigsCodec.instance holds as the serializer, so every call gives that
 * shared object.
 */
package app.session;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializerProvider {
    @NotNull
    public final KSerializer serializer() {
        return SessionConfigsCodec.instance;
    }
}
