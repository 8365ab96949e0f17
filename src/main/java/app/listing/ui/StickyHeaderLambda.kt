/*
 * Passes true to content only when indexState holds a non-null value equal to this item's index,
 * marking it as the sticky header.
 */
package app.listing.ui

import androidx.compose.runtime.Composable

class StickyHeaderLambda(val content: @Composable (isStickyHeader: Boolean) -> Unit, val index: Int, val indexState: r1.l2_2<Int?>) : Function4<Any, Any, Any, Any, Any> {
    @Composable
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val lazyItemScope = p1 as n0.d_2
        val value = indexState.value
        content(value != null && value == index)
        return Unit
    }
}
