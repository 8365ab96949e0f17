/*
 * Supplies a RecyclerView with one widget item view per LayoutModifier in the submitted list, with
 * changes compared by WidgetDiffCallback. onCreateViewHolder inflates the item layout into a
 * WidgetItemBinding, and each WidgetViewHolder sizes its views once for the adapter's
 * BlazeViewType. onBindViewHolder gives WidgetItemCustomView the item, its resolved style and the
 * draw callback. It also sets a click listener that moves the single selected position.
 * onViewRecycled stops the item's animated thumbnail before the view is reused.
 */
package app.blaze.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui4.ContainerRef
import com.ixsafen.fenrinex.style.widgets.BlazeViewType
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.WidgetItemCustomView
import com.fennovex.officialmotogp.R
import databinding.WidgetItemBinding
import ui.style.LayoutModifier

/**
 * Both callbacks are stored with star-projected types. onBindViewHolder casts onWidgetClicked so
 * it takes the item and its view, while onWidgetDrew goes to the custom view unchanged.
 */
internal class BlazeWidgetAdapter(
    private val containerSizeProvider: ContainerRef,
    private var widgetLayout: BlazeWidgetLayout,
    private var perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides>,
    private val onWidgetClicked: Function2<*, *, *>,
    private val onWidgetDrew: Function5<*, *, *, *, *, *>,
    private val accessibilityIdentifierPrefix: String,
    private val blazeViewType: BlazeViewType,
    private val widgetId: String,
) : ListAdapter<LayoutModifier, BlazeWidgetAdapter.WidgetViewHolder>(WidgetDiffCallback()) {

    private var recyclerView: RecyclerView? = null
    /**
     * Adapter position of the selected item, or -1 before the first click. Only one position is
     * held, so selecting an item replaces the previous one.
     */
    private var selectedPosition: Int = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.blaze_layout_item_widget, parent, false)
        // The lookup is nullable, so a layout without this ID fails here. The message then names
        // the ID's resource instead of the code failing later on use.
        val widgetCustomView = view.findViewById<WidgetItemCustomView?>(R.id.blaze_widgetCustomView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.blaze_widgetCustomView)
            )
        // This cast requires the layout's root to be a ConstraintLayout. The same root fills both
        // the root and container slots of the binding, so WidgetViewHolder's sizing applies to it.
        val root = view as ConstraintLayout
        val binding = WidgetItemBinding(root, widgetCustomView, root)

        return WidgetViewHolder(
            containerSizeProvider,
            binding,
            onWidgetClicked,
            onWidgetDrew
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onViewRecycled(holder: WidgetViewHolder) {
        super.onViewRecycled(holder)
        // Stops the thumbnail animation so a pooled or rebound view does not keep playing the
        // previous item's thumbnail.
        holder.binding.widgetCustomView.stopAnimatedThumanil()
    }

    override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
        val blazeWidget: LayoutModifier = getItem(position)
        holder.binding.root.setOnClickListener {
            // The first call redraws the previously selected item and the second redraws the new
            // one, so both show the change. The listener reads the holder's current position when
            // clicked and is replaced on every bind. The click then goes to the widget with the item
            // and its view.
            this@BlazeWidgetAdapter.notifyItemChanged(selectedPosition)
            selectedPosition = holder.bindingAdapterPosition
            this@BlazeWidgetAdapter.notifyItemChanged(selectedPosition)
            @Suppress("UNCHECKED_CAST")
            (holder.onWidgetClicked as Function2<LayoutModifier, android.view.View, Any?>)
                .invoke(blazeWidget, holder.binding.widgetCustomView)
        }
        // The style is resolved on every bind from the current layout and overrides. The
        // accessibility ID joins the prefix and the bind position, so prefix feed at position 3
        // gives feed_3.
        holder.binding.widgetCustomView.initVariables(
            holder.containerSizeProvider,
            blazeWidget,
            blazeViewType,
            blazeWidget.apply(widgetLayout, perItemStyleOverrides),
            holder.onWidgetDrew,
            "${accessibilityIdentifierPrefix}_$position"
        )
    }

    inner class WidgetViewHolder(
        val containerSizeProvider: ContainerRef,
        val binding: WidgetItemBinding,
        val onWidgetClicked: Function2<*, *, *>,
        val onWidgetDrew: Function5<*, *, *, *, *, *>,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, so sizing depends only on blazeViewType, which this inner class
         * reads from the adapter.
         */
        init {
            val blazeWidgetItemCardView = binding.widgetCustomView
            val containerWidgetItemCardView = binding.container

            when (blazeViewType) {
                // Rows wrap each item's width and fill the height, so items sit side by side at
                // the list's height.
                BlazeViewType.ROW_VIEW -> {
                    containerWidgetItemCardView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    containerWidgetItemCardView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                    blazeWidgetItemCardView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    blazeWidgetItemCardView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                // Grid items fill their cell's width. The container wraps its height and the
                // custom view fills that height.
                BlazeViewType.GRID_VIEW -> {
                    containerWidgetItemCardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    containerWidgetItemCardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    blazeWidgetItemCardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    blazeWidgetItemCardView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }
}
