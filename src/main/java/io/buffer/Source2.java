/*
 * Byte source whose readAtMostTo moves up to byteCount bytes into a Buffer.
 */
package io.buffer;

public interface Source2 extends AutoCloseable {

    long readAtMostTo(Buffer sink, long byteCount);
}
