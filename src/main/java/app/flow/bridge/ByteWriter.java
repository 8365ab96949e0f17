/*
 * Appends big-endian ints, longs and base-128 varints to a byte array that doubles its size on
 * demand; position marks the next free byte and advances with each write. Callers size varints
 * from VARINT_LENGTHS and must reserve space themselves before writeVarint.
 */
package app.flow.bridge;

import kotlin.collections.ArraysKt;

public final class ByteWriter {
    // Continuation bytes a varint needs, indexed by the value's leading zero count.
    public static final int[] VARINT_LENGTHS;
    public byte[] buffer;
    public int position;

    static {
        int[] lengths = new int[65];
        for (int i = 0; i < 65; i++) {
            // Zero count 57 (values up to 127) gives 0, so one byte; 56 gives 1; 0 gives 9, so ten
            // bytes.
            lengths[i] = (63 - i) / 7;
        }
        VARINT_LENGTHS = lengths;
    }

    public ByteWriter() {
        this.buffer = new byte[32];
    }

    /**
     * Has no capacity check, so byteCount + 1 bytes must be free; value 300 with byteCount 1
     * writes 0xAC then 0x02.
     */
    public final void writeVarint(int byteCount, long value) {
        long l = value;
        for (int i = 0; i < byteCount; i++) {
            this.buffer[this.position + i] = (byte) ((l & 127) | 128);
            l >>>= 7;
        }
        this.buffer[this.position + byteCount] = (byte) l;
        this.position += byteCount + 1;
    }

    public final void ensureCapacity(int byteCount) {
        int len = this.position + byteCount;
        if (len > this.buffer.length) {
            // Needing 34 bytes from 32 grows the array to 64, twice the highest power of two in
            // the length.
            byte[] grown = new byte[(Integer.highestOneBit(len) << 1)];
            ArraysKt.copyInto(this.buffer, grown, 0, 0, this.buffer.length);
            this.buffer = grown;
        }
    }

    public final void writeInt(int value) {
        ensureCapacity(4);
        int i = value;
        // Writes the most significant byte first, so 0x01020304 becomes 01 02 03 04.
        for (int shift = 3; -1 < shift; shift--) {
            byte[] buf = this.buffer;
            int index = this.position;
            this.position = index + 1;
            buf[index] = (byte) (i >> (shift * 8));
        }
    }

    public final void writeLong(long value) {
        ensureCapacity(8);
        long l = value;
        for (int i = 7; -1 < i; i--) {
            byte[] buf = this.buffer;
            int index = this.position;
            this.position = index + 1;
            buf[index] = (byte) (l >> (i * 8));
        }
    }
}
