/*
 * Binds each tab item to a page with its own inline moments player, built anew on every bind from
 * the item's settings and the adapter's style and owners. Only the page at selectedPosition embeds
 * a live player, and other pages and detached pages show a placeholder. holdersByPosition records
 * the holder last bound at each position. Recycling disposes the holder's player and drops the
 * holder from that map. Player callbacks go through a TabsPlayerDelegate that points back at this
 * adapter.
 */
package app.moments.tabs

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.i2_2
import androidx.recyclerview.widget.u0_2
import ce.AdBannerBinding
import com.ixsafen.fenrinex.delegates.BlazePlayerContainerTabsDelegate
import com.ixsafen.fenrinex.features.moments.container.tabs.models.BlazeMomentsContainerTabItem
import com.ixsafen.fenrinex.features.moments.inline.BlazeMomentsInlinePlayer
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.fennovex.officialmotogp.R

class TabsAdapter(
    val playerStyle: BlazeIxneRenStyle,
    val containerTabsDelegate: BlazePlayerContainerTabsDelegate,
    val notifyOnPlayerDidAppear: () -> Unit,
    val getSourceIdForTabsDelegate: (sourceId: String?) -> String,
    val lifecycleOwner: LifecycleOwner,
    val storeOwner: ViewModelStoreOwner,
) : u0_2<BlazeMomentsContainerTabItem, TabsAdapter.TabViewHolder>(DIFF_CALLBACK) {
    /**
     * Null means no tab is selected, so every bound page gets a placeholder. It is a plain field,
     * so changing it does not rebind any page by itself.
     */
    var selectedPosition: Int? = null
    /**
     * Maps each position to a holder in insertion order. A rebind overwrites the entry for its
     * position, and a recycled holder is removed under every position it held.
     */
    val holdersByPosition = LinkedHashMap<Int, TabViewHolder>()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): TabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.blaze_layout_tabs_item, parent, false)
        if (view == null) throw NullPointerException("rootView")
        val layoutBinding = AdBannerBinding(view as FrameLayout)
        return TabViewHolder(layoutBinding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = b(position)
        // Disposes the player left from an earlier bind of this holder before the reference to it
        // is replaced.
        holder.inlinePlayer?.disposeContainer()
        holder.inlinePlayer = BlazeMomentsInlinePlayer(
            lifecycleOwner = lifecycleOwner,
            storeOwner = storeOwner,
            containerView = holder.binding.root,
            momentsContainerId = item.containerId,
            shouldOrderMomentsByReadStatus = item.shouldOrderMomentsByReadStatus,
            item.dataSource,
            style = playerStyle,
            functionalDelegate = TabsPlayerDelegate(this),
            cachePolicyLevel = item.cachePolicyLevel,
            momentsAdsConfigType = item.momentsAdsConfigType,
        )
        holdersByPosition[position] = holder

        // Only the selected tab gets a live player, the others show a placeholder
        if (selectedPosition == null || position != selectedPosition)
            holder.inlinePlayer?.embedPlaceholder()
        else holder.inlinePlayer?.embedPlayer(isSelected = true)
    }

    override fun onViewDetachedFromWindow(holder: TabViewHolder) {
        holder.inlinePlayer?.embedPlaceholder()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: TabViewHolder) {
        super.onViewRecycled(holder)
        // The player's container is disposed here when the holder is recycled, and before a rebind.
        holder.inlinePlayer?.disposeContainer()
        // Removes the holder by value because its position is not kept here. A holder listed under
        // several positions is dropped from all of them.
        holdersByPosition.values.removeAll { it == holder }
    }

    inner class TabViewHolder(val binding: AdBannerBinding) : i2_2(binding.root) {

        /**
         * Null until the first bind, and replaced on every bind.
         */
        var inlinePlayer: BlazeMomentsInlinePlayer? = null
    }

    companion object {
        private val DIFF_CALLBACK = TabItemDiffCallback()
    }
}
