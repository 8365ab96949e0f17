/*
 * Wraps a list and a one-argument content lambda. Kind 0 maps an index to content(items[index]).
 * Kinds 1 and above treat p1 as an n0.j_2 and pass it to n0.j_2.s, together with items.size and a
 * b2.g_2 that wraps a renderer over the same list and content.
 */
package app.listing.ui

import app.home.widgets.KeyMapper
import app.home.widgets.WidgetItemRenderer
import items.ColumnItemContent

/** List-backed lambdas: item lookup, filter row items and lazy column items, picked by [kind]. */
class ListContent(
    val kind: Int,
    val items: List<*>,
    val content: (Any?) -> Any?
) : (Any?) -> Any? {

    /**
     * Secondary constructor that fixes kind to 0, the index-lookup mode.
     */
    constructor(items: List<*>, content: (Any?) -> Any?) : this(0, items, content)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val index = p1 as Int
                val item = items[index]
                content.invoke(item)
            }
            1 -> {
                val scope = p1 as n0.j_2
                val size = items.size
                // Only kind 1 supplies a KeyMapper key and a WidgetItemRenderer. The last branch
                // passes a null key and a ColumnItemContent, with 6 in place of 4 as the final
                // argument.
                val key = KeyMapper(items, 4)
                val renderer = WidgetItemRenderer(items, content)
                n0.j_2.s(scope, size, key, b2.g_2(renderer, true, -1309962827), 4)
                Unit
            }
            else -> {
                val scope = p1 as n0.j_2
                val size = items.size
                val renderer = ColumnItemContent(items, content)
                n0.j_2.s(scope, size, null, b2.g_2(renderer, true, 1165847850), 6)
                Unit
            }
        }
    }
}
