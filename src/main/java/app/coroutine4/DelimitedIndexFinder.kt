/*
 * Wraps a delimiter list as a two-argument function whose behavior is chosen by mode. Mode 1 comes
 * from the single-argument constructor. It reads the arguments as a text and a start index, and
 * returns the next delimiter's position and length as a Pair, or null. Mode 0 comes from the
 * constructor taking variant. It reads the arguments as a Composer and an Int and renders the
 * delimiter list through ItemRenderer.
 */
package app.coroutine4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util.ItemRenderer

class DelimitedIndexFinder private constructor(
    private val mode: Int,
    private val delimiters: List<String>
) : (Any?, Any?) -> Any? {

    constructor(delimiters: List<String>) : this(1, delimiters)

    constructor(delimiters: List<String>, variant: Int) : this(0, delimiters)

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any? {
        return when (mode) {
            0 -> {
                val composer = first as Composer
                second as Int
                val changed = updateChangedFlags(7)
                ItemRenderer.renderItemList(delimiters, composer, changed)
                Unit
            }

            else -> {
                val text = first as CharSequence
                val startIndex = second as Int

                // Yields the position of the next delimiter and its length, or null when none follows.
                if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    // With one delimiter, the search is a plain case-sensitive indexOf from
                    // startIndex.
                    val index = text.indexOf(delimiter, startIndex, ignoreCase = false)
                    if (index >= 0) index to delimiter.length else null
                } else {
                    // A negative start is raised to 0. The range ends at text.length inclusive, so
                    // the end position is also tried.
                    val range = IntRange(
                        if (startIndex < 0) 0 else startIndex,
                        text.length
                    )

                    // At each cursor, delimiters are tried in list order, so the earliest position
                    // wins and the first listed delimiter breaks ties. For example, ["ab", "a"] on
                    // "xab" from 0 gives (1, 2).
                    for (cursor in range step 1) {
                        val matchedDelimiter =
                            if (text is String) {
                                delimiters.firstOrNull { delimiter ->
                                    delimiter.regionMatches(
                                        0,
                                        text as String,
                                        cursor,
                                        delimiter.length,
                                        false
                                    )
                                }
                            } else {
                                delimiters.firstOrNull { delimiter ->
                                    delimiter.regionMatches(
                                        0,
                                        text,
                                        cursor,
                                        delimiter.length,
                                        false
                                    )
                                }
                            }

                        if (matchedDelimiter != null) return cursor to matchedDelimiter.length
                        // Stops after the last position in the range has been checked.
                        if (cursor == range.last) break
                    }

                    // No delimiter starts at any checked position.
                    null
                }
            }
        }
    }
}
