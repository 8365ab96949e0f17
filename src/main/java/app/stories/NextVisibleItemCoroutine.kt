package app.stories

import androidx.recyclerview.widget.RecyclerView
import extensions.awaitLayoutChange
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

suspend fun findNextVisibleItem(
    position: Int,
    recyclerView: RecyclerView?,
    callback: (viewHolder: StoryPlayerViewHolder) -> Unit,
) {
    // Any failure while waiting leaves nothing to post
    val viewHolder = try {
        // Attempt to get the ViewHolder from the RecyclerView for the specified position
        var holder = recyclerView?.findViewHolderForAdapterPosition(position) as? StoryPlayerViewHolder

        // Continue to wait for layout changes if the coroutine is active and the holder is still missing
        while (coroutineContext.isActive) {
            if (holder != null) break
            // A null RecyclerView can never lay out, so stop instead of waiting.
            if (recyclerView == null) break

            // Await layout change before checking viewHolder again
            recyclerView.awaitLayoutChange()
            holder = recyclerView.findViewHolderForAdapterPosition(position) as? StoryPlayerViewHolder
        }
        holder
    } catch (e: Throwable) {
        null
    }

    // Post the callback with the ViewHolder of the visible item
    viewHolder?.itemView?.post {
        callback.invoke(viewHolder)
    }
}
