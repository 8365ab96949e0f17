package app.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ViewClickDispatcher

/**
 * An abstract view holder class that accepts an action to be called when the item it self is clicked.
 */
abstract class ClickableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var fallbackAction: (Any?) -> Any? = NoOpLambda.NO_OP

    init {
        // Clicks go through ViewClickDispatcher with kind 1; fallbackAction starts as NO_OP.
        itemView.setOnClickListener(ViewClickDispatcher(this, 1))
    }
}
