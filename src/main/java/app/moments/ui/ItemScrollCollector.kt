package app.moments.ui

import androidx.recyclerview.widget.RecyclerView
import app.util.awaitLayoutChange
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun RecyclerView?.ItemScrollCollector(
    position: Int,
    block: (PlayerItemViewHolder) -> Unit
) {
    // Waits for layout passes until the view holder at the position exists or the coroutine stops
    val playerItemVH = runCatching {
        var viewHolder: PlayerItemViewHolder?
        do {
            viewHolder = this?.findViewHolderForAdapterPosition(position) as? PlayerItemViewHolder
            // The loop ends on cancellation, on a found holder, or once awaitLayoutChange stops
            // returning Unit; a null receiver stops after one lookup.
            if (!currentCoroutineContext().isActive || viewHolder != null) break
        } while (this?.awaitLayoutChange() == Unit)
        viewHolder
    }.getOrNull()
    // Any failure leaves the holder null and block never runs; otherwise it runs posted, not
    // inline.
    playerItemVH?.itemView?.post { block(playerItemVH) }
}
