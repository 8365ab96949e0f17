/*
 * Shows placeholder skeleton items in a RecyclerView. Items are Unit, so the list holds no data
 * and only its size decides how many placeholders appear. onCreateViewHolder inflates the item
 * layout and builds a SkeletonViewHolder, whose init sizes the views for a grid or a row.
 * onBindViewHolder then applies the adapter's widget layout and view type to the inner custom
 * view.
 */
package app.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.widgets.BlazeViewType
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.skeletons.SkeletonItemCustomView
import com.fennovex.officialmotogp.R
import app.ui4.ContainerRef
import ce.ItemSkeletonBinding

internal class SkeletonAdapter internal constructor(
    private val containerSizeProvider: ContainerRef,
    private var widgetLayout: BlazeWidgetLayout,
    private val blazeViewType: BlazeViewType,
) : ListAdapter<Unit, RecyclerView.ViewHolder>(UnitDiffCallback()) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only ever returns SkeletonViewHolder.
        val viewHolder = holder as SkeletonViewHolder
        try {
            viewHolder.binding.widgetView.applyLayout(
                viewHolder.containerSizeProvider,
                widgetLayout,
                blazeViewType
            )
        } catch (e: Throwable) {
            // Any failure in applyLayout goes to the global catcher instead of propagating out of
            // the bind call.
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.blaze_layout_skeleton_item_widget, parent, false)
        // The root is passed to the binding twice, as both root and container.
        val layout = view as ConstraintLayout
        // findChildViewById returns null when the ID is absent from the inflated layout; the
        // exception message names the resource so that case can be identified.
        val widgetView = ViewBindings.findChildViewById<SkeletonItemCustomView>(view, R.id.blaze_skeleton_widgetCustomView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.blaze_skeleton_widgetCustomView)
            )
        return SkeletonViewHolder(
            containerSizeProvider,
            ItemSkeletonBinding(layout, layout, widgetView)
        )
    }

    /**
     * Inner so that init can read the adapter's blazeViewType.
     */
    internal inner class SkeletonViewHolder(
        val containerSizeProvider: ContainerRef,
        val binding: ItemSkeletonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            when (blazeViewType) {
                // Grid cells fill the column width and let their height follow the content.
                BlazeViewType.GRID_VIEW -> {
                    binding.container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.widgetView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.widgetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // Row cells let their width follow the content and fill the row's height.
                BlazeViewType.ROW_VIEW -> {
                    binding.container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.widgetView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.widgetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }
}
