/*
 * Fills a lazy list in a fixed order: either the main items or a row of sticky headers, then an
 * optional header block, then the secondary items, then optional footers and finally a load-more
 * entry. Each section is appended only when its flag or count allows it, and the hasHeader flag
 * decides several of them at once. Rows get keys from the supplied key provider when there is one,
 * and from fixed key lambdas for the header and footer blocks.
 */
package app.listing.ui

import app.composable.ComposableContent
import app.functions.Function3
import app.keys.ItemKeyLambda
import app.lazylist.ListContentScope
import app.runtime.ObservedState

/** Fills a lazy list with its header, items, footer and load-more entries. */
class LazyListContentBuilder(
    @JvmField val items: List<*>,
    @JvmField val hasHeader: Boolean,
    @JvmField val itemContents: List<*>,
    @JvmField val headerCount: Int,
    @JvmField val keyProvider: ((Any?) -> Any?)?,
    @JvmField val secondaryItems: List<*>,
    @JvmField val footerCount: Int,
    @JvmField val showFooter: Boolean,
    @JvmField val showBottom: Boolean,
    @JvmField val state: ObservedState,
    @JvmField val headerContent: ComposableContent,
    @JvmField val itemsContent: ComposableContent,
    @JvmField val footerContent: ComposableContent,
    @JvmField val onBottomClick: () -> Any?
) : Function1<ListContentScope, Unit> {
    /**
     * Sections are appended in call order, so the order of the blocks below is the order of rows
     * on screen.
     */
    override fun invoke(lazyListScope: ListContentScope) {
        val items = this.items
        val empty = items.isEmpty()
        val hasHeader = this.hasHeader
        // When there are items and hasHeader is set, the items are shown; otherwise, including
        // when hasHeader is set but the list is empty, each entry of itemContents becomes a sticky
        // header with its index.
        if (!empty && hasHeader) {
            lazyListScope.items(
                count = items.size,
                itemContent = ComposableContent(ScreenContentLambda(items, 0), true, 454070701)
            )
        } else {
            itemContents.forEachIndexed { index, item ->
                lazyListScope.stickyHeader(
                    content = ComposableContent(
                        StickyHeaderLambda(item as Function3<Any?, Any?, Any?, Any?>, index, state),
                        true,
                        -1155981056
                    )
                )
            }
        }
        // The header block depends only on hasHeader, so it can appear even when the item list
        // above was empty.
        if (hasHeader) {
            lazyListScope.items(
                count = headerCount,
                key = ItemKeyLambda(6),
                itemContent = ComposableContent(ItemsContent(headerContent, 0), true, -659703830)
            )
        }
        val keyProvider = this.keyProvider
        val secondaryItems = this.secondaryItems
        // With a key provider, the secondary rows get keys derived from their items; without one,
        // no key function is passed to the list.
        if (keyProvider != null) {
            val lambda18 =
                ComposableContent(IndexedItemContent(itemsContent, secondaryItems, 0), true, -1969988589)
            lazyListScope.items(
                count = secondaryItems.size,
                key = ListContent(secondaryItems, keyProvider),
                itemContent = lambda18
            )
        } else {
            val lambda19 =
                ComposableContent(IndexedItemContent(itemsContent, secondaryItems, 1), true, -1358781334)
            lazyListScope.items(count = secondaryItems.size, itemContent = lambda19)
        }
        // Footer rows need both a positive count and the showFooter flag; a count of zero adds
        // nothing.
        if (footerCount > 0 && showFooter) {
            lazyListScope.items(
                count = footerCount,
                key = ItemKeyLambda(7),
                itemContent = ComposableContent(ItemsContent(footerContent, 1), true, 1919690930)
            )
        }
        // The load-more entry is added only without a header, and tapping it calls onBottomClick.
        if (showBottom && !hasHeader) {
            val lambda21 = ComposableContent(LoadMoreComposables(0, onBottomClick), true, 146287226)
            lazyListScope.item(content = lambda21)
        }
    }
}
