/*
 * Supplies two equality checks on tab items, used as TabsAdapter's diff callback: a compares whole
 * items with ==, while b compares only containerId, so items sharing an id but differing elsewhere
 * pass b and fail a.
 */
package app.moments.tabs

import androidx.recyclerview.widget.d_2
import com.ixsafen.fenrinex.features.moments.container.tabs.models.BlazeMomentsContainerTabItem

class TabItemDiffCallback : d_2<BlazeMomentsContainerTabItem>() {
    override fun a(
        oldItem: BlazeMomentsContainerTabItem,
        newItem: BlazeMomentsContainerTabItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: BlazeMomentsContainerTabItem,
        newItem: BlazeMomentsContainerTabItem
    ): Boolean {
        return oldItem.containerId == newItem.containerId
    }
}
