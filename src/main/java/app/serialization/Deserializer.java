package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

/**
 * Reads a value from a {@link Decoder}.
 */
public interface Deserializer {

    /**
     * Reads and returns the value.
     *
     * @param decoder serialization decoder.
     */
    Object deserialize (Decoder decoder);

    /**
     * Descriptor of the serialized form.
     */
    SerialDescriptor getDescriptor ();
}
