/*
 * Adapts a campaign source and a label indexer to ItemProvider. Counts and items come from the
 * source, positions from the indexer, and keys from the indexer with the source as fallback. Item
 * draws each entry through ItemWrapper.
 */
package app.lazy

import app.animation.ItemProvider
import app.animation.ItemWrapper
import app.items.ItemContent
import app.labels.LabelProvider
import app.recompose.ItemRecompose

class LazyItemProvider(
    private val owner: ItemOwner,
    private val source: InAppCampaign,
    private val indexer: LabelProvider
) : ItemProvider {

    override val itemCount: Int
        get() = source.snapshot().count

    override fun itemAt(index: Int): Any {
        return source.itemAt(index)
    }

    override fun indexOf(item: Any): Int {
        return indexer.indexOf(item)
    }

    override fun Item(index: Int, item: Any?, content: r1.l_2?, version: Int) {
        val composer = content as r1.g0_2
        composer.Z(1493551140)
        // Example: if index, item and provider all take the else branch and version is 0, changed
        // is 2|16|128 = 146, so O gets 0 and false.
        val changed = (if (composer.d(index)) 4 else 2) or version or
            (if (composer.h(item)) 32 else 16) or (if (composer.f(this)) 256 else 128)
        // Skip when neither the index, the item nor this provider changed.
        if (composer.O(changed and 1, (changed and 0x93) != 146)) {
            // The flag expression moves the item bits down to the low bits and the index bits up
            // by three, which matches Wrap's item-then-index order; for example, changed 4|32|256
            // gives 0x4|0xc00|0x20 = 0xC24.
            ItemWrapper.Wrap(
                item,
                index,
                owner.container,
                b2.h_2.e(726189336, composer, ItemContent(this, index, 1)),
                composer,
                ((changed shr 3) and 0xe) or 0xc00 or ((changed shl 3) and 0x70)
            )
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = ItemRecompose(this, index, item, version, 22)
        }
    }

    override fun getKey(index: Int): Any {
        // When the indexer returns a null key, the source's key for that index is used instead.
        return indexer.keyAt(index) ?: source.keyAt(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LazyItemProvider) {
            return false
        }

        // Only source takes part in equality, matching hashCode, so two providers with different
        // owners or indexers still compare equal.
        return this.source == other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
