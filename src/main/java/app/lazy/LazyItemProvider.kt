package app.lazy

import app.animation.ItemProvider
import app.animation.ItemWrapper
import app.items.ItemContent
import app.labels.LabelProvider
import app.recompose.ItemRecompose
import androidx.compose.runtime.Composer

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

    override fun Item(index: Int, item: Any?, content: Composer?, version: Int) {
        val composer = content as Composer
        composer.startRestartGroup(1493551140)
        // If d, h and f all return false, changed holds 2, 16 and 128. Under the 0x93 mask that is
        // 146 with a clear low bit.
        val changed = (if (composer.changed(index)) 4 else 2) or version or
            (if (composer.changedInstance(item)) 32 else 16) or (if (composer.changed(this)) 256 else 128)
        // Skip when neither the index, the item nor this provider changed.
        if (((changed and 0x93) != 146 || !composer.skipping)) {
            ItemWrapper.Wrap(
                item,
                index,
                owner.container,
                composejava.lowered(composer) { androidx.compose.runtime.internal.rememberComposableLambda(726189336, true, ItemContent(this, index, 1)) },
                composer,
                ((changed shr 3) and 0xe) or 0xc00 or ((changed shl 3) and 0x70)
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ItemRecompose(this, index, item, version, 22))
        }
    }

    override fun getKey(index: Int): Any {
        // The source supplies a key only when the indexer returns null.
        return indexer.keyAt(index) ?: source.keyAt(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LazyItemProvider) {
            return false
        }

        // Equality and hashCode depend only on source, so owner and indexer never affect them.
        return this.source == other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
