package serial.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import app.serialization.Serializer;
import app.serialization.impl.StructDescriptor;

/**
 * Element-wise encoding of a struct, the counterpart of StructDecoder. elementEncoder,
 * encodeByteElement, encodeCharElement and encodeDoubleElement require a StructDescriptor; the
 * rest accept any SerialDescriptor. encodeCollectionSize breaks the common argument order: its two
 * ints come first and the descriptor comes last. Both ints are plain int, so swapping index and
 * size still compiles and is not caught. shouldEncodeElementDefault is asked once per descriptor,
 * not per element, so the answer holds for every element of that structure.
 * encodeNullableSerializableElement takes the same arguments as encodeSerializableElement but
 * accepts a null value. Every element call must use the same descriptor as the structure being
 * written, and endStructure must be called with that descriptor once all elements are written.
 */
public interface StructEncoder {
    /**
     * Returns whether element defaults should be encoded for the given descriptor.
     * @param desc The serial descriptor of the structure being encoded.
     */
    boolean shouldEncodeElementDefault(SerialDescriptor desc);

    /**
     * Returns an encoder for an element of a structure.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @return The encoder for the element.
     */
    Encoder elementEncoder(StructDescriptor desc, int index);

    /**
     * Called when the structured encoding process ends for a given serial descriptor.
     * @param desc The serial descriptor of the structure being encoded.
     */
    void endStructure(SerialDescriptor desc);

    /**
     * Encodes an element of a structure as a byte value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The byte value to encode.
     */
    void encodeByteElement(StructDescriptor desc, int index, byte value);

    /**
     * Encodes an element of a structure as a short value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The short value to encode.
     */
    void encodeShortElement(SerialDescriptor desc, int index, short value);

    /**
     * Encodes an integer value for a structure.
     * @param index The first integer argument.
     * @param size The second integer argument.
     * @param desc The serial descriptor of the structure being encoded.
     */
    void encodeCollectionSize(int index, int size, SerialDescriptor desc);

    /**
     * Encodes an element of a structure as a float value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The float value to encode.
     */
    void encodeFloatElement(SerialDescriptor desc, int index, float value);

    /**
     * Encodes an element of a structure as a character value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The character value to encode.
     */
    void encodeCharElement(StructDescriptor desc, int index, char value);

    /**
     * Encodes an element of a structure as a string value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The string value to encode.
     */
    void encodeStringElement(SerialDescriptor desc, int index, String value);

    /**
     * Encodes an element of a structure as a double value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The double value to encode.
     */
    void encodeDoubleElement(StructDescriptor desc, int index, double value);

    /**
     * Encodes an element of a structure as a boolean value.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param value The boolean value to encode.
     */
    void encodeBooleanElement(SerialDescriptor desc, int index, boolean value);

    /**
     * Encodes an element of a structure using a given serializer.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param serializer The serializer to use for encoding the element.
     * @param value The value to encode.
     */
    void encodeSerializableElement(
            SerialDescriptor desc, int index, Serializer serializer, Object value);

    /**
     * Encodes a long element of a structure.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the long element being encoded.
     * @param value The long value to encode.
     */
    void encodeLongElement(SerialDescriptor desc, int index, long value);

    /**
     * Encodes an element of a structure using a given serializer.
     * @param desc The serial descriptor of the structure being encoded.
     * @param index The index of the element being encoded.
     * @param serializer The serializer to use for encoding the element.
     * @param value The value to encode.
     */
    void encodeNullableSerializableElement(
            SerialDescriptor desc, int index, Serializer serializer, Object value);
}
