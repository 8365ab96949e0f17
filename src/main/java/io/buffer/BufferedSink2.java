/*
 * Sink backed by its own Buffer, adding typed writes, byte-array writes and transfers from
 * sources.
 */
package io.buffer;

public interface BufferedSink2 extends Sink2 {

    void writeFrom(Source2 source, long byteCount);

    long transferAllFrom(Source2 source);

    void emitCompleteSegments();

    Buffer buffer();

    void writeShort(short data);

    void writeByte(byte data);

    /**
     * Writes the whole array starting at offset 0; an empty array becomes a zero-length write.
     */
    static void writeAllBytes(BufferedSink2 input, byte[] data) {
        input.write(data, 0, data.length);
    }

    void writeInt(int data);

    void writeLong(long data);

    void write(byte[] source, int offset, int byteCount);
}
