package app.blaze.widgets

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ui.style.LayoutModifier

/**
 * Widget items are the same when they match, and unchanged when they are equal.
 */
internal class WidgetDiffCallback : DiffUtil.ItemCallback<LayoutModifier>() {
    override fun areItemsTheSame(oldItem: LayoutModifier, newItem: LayoutModifier): Boolean = oldItem.matches(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: LayoutModifier, newItem: LayoutModifier): Boolean = oldItem == newItem
}
