package app.player.ui

import androidx.recyclerview.widget.d_2
import playlist.MomentsItem

internal object ContentItemDiffCallback : d_2<MomentsItem>() {
    /**
     * b matches on id alone; a requires full equality.
     */
    override fun a(oldItem: MomentsItem, newItem: MomentsItem): Boolean = oldItem.equals(newItem)

    override fun b(oldItem: MomentsItem, newItem: MomentsItem): Boolean = oldItem.id == newItem.id
}
