package app.player.ui2

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.isActive
import viewutil.awaitLayoutChange
import kotlin.coroutines.coroutineContext

/**
 * Waits for the ViewHolder at a position, then posts the callback for it on its item view.
 */
class ViewHolderFocusPoster(
    private val startIndex: Int,
    private val recyclerView: RecyclerView?,
    private val onHolderFound: (ItemPostRunnable) -> Unit
) {
    suspend fun post() {
        // Any failure during the search posts nothing.
        val holder = runCatching {
            findHolder()
        }.getOrNull()
        holder?.let { vh ->
            vh.itemView?.post(HolderRunnable(onHolderFound, vh))
        }
    }

    private suspend fun findHolder(): ItemPostRunnable? {
        var holder: ItemPostRunnable?
        while (true) {
            // A holder of another type counts as not found.
            holder = recyclerView?.findViewHolderForAdapterPosition(startIndex) as? ItemPostRunnable
            // Stops once cancelled or found; otherwise waits for the next layout pass and looks
            // again.
            if (!coroutineContext.isActive || holder != null) break
            // Without a RecyclerView there is no layout to wait for
            recyclerView?.awaitLayoutChange() ?: break
        }
        return holder
    }
}
