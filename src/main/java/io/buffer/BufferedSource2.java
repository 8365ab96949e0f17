/*
 * Source backed by its own Buffer, adding typed reads, skipping, peeking and transfers to a Sink2.
 */
package io.buffer;

public interface BufferedSource2 extends Source2 {

    Buffer buffer();

    boolean request(long byteCount);

    byte readByte();

    int readInt();

    long readLong();

    short readShort();

    void skip(long byteCount);

    boolean exhausted();

    long transferTo(Sink2 sink);

    void copyTo(Sink2 out, long byteCount);

    PeekSource peek();

    /**
     * Takes offset first, then the array, then byteCount.
     */
    int read(int offset, byte[] sink, int byteCount);
}
