/*
 * Holds a list and an integer selector, and when it is invoked with no arguments it runs the one
 * operation the selector picks on that list and returns the result. Selector 6 and every unlisted
 * selector both read the classifier of the first element.
 */
package app.dispatch4

import app.collections.CollectionUtils
import app.lists.ListMapper
import io.ktor.http.Url
import kotlin.reflect.KType
import okhttp3.Handshake

public class IndexedListFunction : () -> Any? {
    public val values: List<*>
    public val selector: Int

    public constructor(values: List<*>, selector: Int) {
        this.values = values
        this.selector = selector
    }

    override public operator fun invoke(): Any? = when (selector) {
        0x0 -> ListMapper.from(values)
        0x1 -> CollectionUtils.firstOrNull(values)?.hashCode()
        0x2 -> Url.d(values)
        0x3 -> Handshake.Companion.b(values)
        0x4 -> Handshake.Companion.a(values)
        // Selector 5 reads the third element, so the list must hold at least three entries and
        // that entry must be an Int.
        0x5 -> values.get(0x2) as Int
        0x6 -> (values.get(0) as KType).classifier
        else -> (values.get(0) as KType).classifier
    }
}
