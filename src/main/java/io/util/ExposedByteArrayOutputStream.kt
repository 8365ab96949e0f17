/*
 * Gives direct access to the stream's backing array; only the first size() bytes hold written
 * data.
 */
package io.util

import java.io.ByteArrayOutputStream

internal class ExposedByteArrayOutputStream(size: Int) : ByteArrayOutputStream(size) {

    fun getBuffer(): ByteArray = buf
}
