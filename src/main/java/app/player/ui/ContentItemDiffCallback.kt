/*
 * DiffUtil callback for MomentsItem lists: an item that keeps its id but changes fields counts as
 * the same item with new contents, so it is updated in place.
 */
package app.player.ui

import androidx.recyclerview.widget.DiffUtil
import playlist.MomentsItem

internal object ContentItemDiffCallback : DiffUtil.ItemCallback<MomentsItem>() {
    /**
     * areItemsTheSame matches on id alone; areContentsTheSame requires full equality.
     */
    override fun areContentsTheSame(oldItem: MomentsItem, newItem: MomentsItem): Boolean = oldItem.equals(newItem)

    override fun areItemsTheSame(oldItem: MomentsItem, newItem: MomentsItem): Boolean = oldItem.id == newItem.id
}
