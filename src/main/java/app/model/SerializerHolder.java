/*
 * Returns the serializer held in CollectionType.serializerLazy, cast to KSerializer; each call
 * reads that shared holder again rather than keeping its own copy.
 */
package app.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import app.unsigned.Lazy;
import com.fennovex.officialmotogp.common_domain.entity.CollectionType;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CollectionType.serializerLazy).getValue();
    }
}
