/*
 * Compares ContentGroup values for list diffing: one check requires full equality, the other
 * matches on id alone.
 */
package app.player.ui

import androidx.recyclerview.widget.d_2
import playlist.ContentGroup

internal object ContentGroupDiffCallback : d_2<ContentGroup>() {
    override fun a(oldItem: ContentGroup, newItem: ContentGroup): Boolean = oldItem.equals(newItem)

    override fun b(oldItem: ContentGroup, newItem: ContentGroup): Boolean = oldItem.id == newItem.id
}
