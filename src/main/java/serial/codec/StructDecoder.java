package serial.codec;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import app.serialization.Deserializer;
import app.serialization.impl.StructDescriptor;
import app.serialization.modules.SerializerRegistry;

/**
 * Element-wise decoding of a struct, where each element is addressed by its index in the
 * descriptor. beginStructure, decodeByteElement, decodeCharElement and decodeDoubleElement require
 * a StructDescriptor; the other element methods accept any SerialDescriptor. Callers must pass the
 * narrower type to those four. Each decode*Element call must name the same descriptor and an index
 * valid for it. The call must also match the element's type, because the method chosen fixes how
 * the value is read.
 */
public interface StructDecoder {
    /**
     * Returns a decoder for an element of a struct.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element.
     * @return A decoder for the element.
     */
    Decoder beginStructure(StructDescriptor serialDesc, int index);

    /**
     * Ends structured decoding process for a given struct descriptor.
     * @param serialDesc The descriptor of the struct to end decoding.
     */
    void endStructure(SerialDescriptor serialDesc);

    /**
     * Decodes an element of a struct that is of byte type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded byte value.
     */
    byte decodeByteElement(StructDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of short type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded short value.
     */
    short decodeShortElement(SerialDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of int type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded int value.
     */
    int decodeIntElement(SerialDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of char type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded char value.
     */
    char decodeCharElement(StructDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of long type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded long value.
     */
    long decodeLongElement(SerialDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of double type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded double value.
     */
    double decodeDoubleElement(StructDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of float type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded float value.
     */
    float decodeFloatElement(SerialDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of boolean type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded boolean value.
     */
    boolean decodeBooleanElement(SerialDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct that is of string type.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @return The decoded string value.
     */
    String decodeStringElement(SerialDescriptor serialDesc, int index);

    /**
     * Decodes an element of a struct with the given deserializer.
     * @param serialDesc The descriptor of the struct.
     * @param index The index of the element to decode.
     * @param deserializer The deserializer to use for decoding the element.
     * @param previousValue The previous value of the element.
     * @return The decoded element value.
     */
    Object decodeSerializableElement(SerialDescriptor serialDesc,
                                     int index, Deserializer deserializer, Object previousValue);

    /**
     * Same contract as decodeSerializableElement, but used for an element whose value may be null,
     * so the result may be null too. The deserializer is given for the non-null case.
     * previousValue is passed through just as in the non-nullable variant. decodeElementIndex
     * should be read before either call so that the index refers to the element actually present.
     */
    Object decodeNullableSerializableElement(SerialDescriptor serialDesc, int index,
                                             Deserializer deserializer, Object previousValue);

    /**
     * Decodes the index of the next element to decode from a struct.
     * @param serialDesc The descriptor of the struct.
     * @return The index of the next element to decode.
     */
    int decodeElementIndex(SerialDescriptor serialDesc);

    /**
     * Retrieves the serializers module associated with this decoder.
     * @return The serializers module.
     */
    SerializerRegistry getSerializersModule();

}
