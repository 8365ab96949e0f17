/*
 * Byte sink fed from a Buffer. Its flush and close declare no checked exceptions.
 */
package io.buffer;

import java.io.Flushable;

public interface Sink2 extends AutoCloseable, Flushable {

    void write(Buffer source, long byteCount);

    @Override
    void flush();

    @Override
    void close();
}
