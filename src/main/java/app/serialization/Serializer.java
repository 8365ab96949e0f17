package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Writes a value to an {@link Encoder}.
 */
public interface Serializer {

    /**
     * Descriptor of the serialized form.
     */
    SerialDescriptor getDescriptor ();

    /**
     * Writes {@code value} to the {@code encoder}.
     */
    void serialize (Encoder encoder, Object value);
}
