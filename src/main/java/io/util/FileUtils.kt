/*
 * Small File helpers: reading a name's extension and joining a relative path onto a base path
 * without doubling or dropping the separator.
 */
package io.util

import filepath.getRootLength
import java.io.File

/**
 * Returns an empty string when the name has no dot, e.g. "notes" gives "".
 */
internal fun File.fileExtension(): String = name.substringAfterLast('.', "")

internal fun File.resolveRelative(relative: String): File {
    val relativeFile = File(relative)
    // When getRootLength reports a root prefix, the relative path is already rooted and is
    // returned unchanged.
    if (getRootLength(relativeFile.path) > 0) return relativeFile

    val base = this.toString()
    // An empty base or one ending in the separator is joined directly, so "dir/" plus "a" gives
    // "dir/a", not "dir//a".
    return if (base.isEmpty() || base.last() == File.separatorChar) {
        File(base + relativeFile)
    } else {
        File("$base${File.separatorChar}$relativeFile")
    }
}
