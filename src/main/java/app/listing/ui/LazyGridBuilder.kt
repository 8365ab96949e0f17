/*
 * Adds the grid's sections in a fixed order: a header of headerCount entries when hasHeader is
 * set, one entry per element of items, a footer when footerCount is positive and shouldShowFooter
 * holds, and last a single empty-state row. Each section's content is wrapped in a b2.g_2 before
 * it reaches o0.h_2.p.
 */
package app.listing.ui

import experiments.cache.ComposeMapper
import app.welrolix.DispatchFunction
import rennovan.NavigationLambda

/**
 * Registers the header, the items, the footer and the optional empty-state row of a lazy grid.
 */
class LazyGridBuilder(
    val hasHeader: Boolean,
    val headerCount: Int,
    val items: List<Any?>,
    val footerCount: Int,
    val shouldShowFooter: Boolean,
    val showEmptyState: Boolean,
    val headerContent: b2.g_2,
    val itemContent: b2.g_2,
    val footerContent: b2.g_2,
    val emptyContent: Function0<Unit>,
) : Function1<o0.h_2, Unit> {
    override fun invoke(grid: o0.h_2) {
        val hasHeader = this.hasHeader
        if (hasHeader) {
            val headerSpan = ComposeMapper(8)
            val header = ItemContentWrapper(headerContent, 2)
            val content = b2.g_2(header, true, -1090840377)
            o0.h_2.p(grid, headerCount, headerSpan, content, 12)
        }
        val itemLambda = ItemsLambda(itemContent, grid, items)
        o0.h_2.p(
            grid,
            items.size,
            null,
            b2.g_2(itemLambda, true, -1851358164),
            14,
        )
        if (footerCount > 0 && shouldShowFooter) {
            val footerSpan = ComposeMapper(9)
            val footer = ItemContentWrapper(footerContent, 3)
            o0.h_2.p(grid, footerCount, footerSpan, b2.g_2(footer, true, 2020351358), 12)
        }
        // The empty row appears only when there is no header. For example, showEmptyState true and
        // hasHeader false with an empty list gives zero item entries plus this one row. It is
        // appended to the grid's interval list with count 1 instead of going through o0.h_2.p, and
        // grid.e is set afterwards.
        if (showEmptyState && !hasHeader) {
            val placeholder = ValueProvider(1, emptyContent)
            val content = b2.g_2(placeholder, true, 1719983709)
            val emptySpan = ComposeMapper(10)
            val intervals = grid.d
            val span = DispatchFunction(emptySpan, 3)
            val contentType = NavigationLambda(10)
            val wrapped = ItemContentWrapper(content, 5)
            val itemContent = b2.g_2(wrapped, true, -291643851)
            intervals.n(1, o0.f_2(null, span, contentType, itemContent))
            grid.e = true
        }
    }
}
