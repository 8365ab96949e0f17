/*
 * Binds a list of IntermediatesUIModel rows to IntermediatesViewHolder for one fixed intermediate
 * number, which is passed to every holder at creation and to every render. Assigning
 * intermediatesData drives the updates, rows are keyed by riderId, and row striping follows the
 * adapter position.
 */
package com.fennovex.timinglibrary.ui.view.intermediates.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.ui.view.AutoUpdatableAdapter
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediatesUIModel
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle

import kotlin.properties.Delegates

internal class IntermediatesAdapter(
    private val intermediateNum: Int,
) : RecyclerView.Adapter<IntermediatesViewHolder>(),
    AutoUpdatableAdapter {

    /**
     * Each new list is handed to autoNotify with the old one. Two rows count as the same item when
     * their riderId matches, and they count as unchanged only when they are fully equal.
     */
    var intermediatesData by Delegates.observable(emptyList<IntermediatesUIModel>()) { _, oldList, newList ->
        autoNotify(oldList, newList, { o, n -> o.riderId == n.riderId }, { o, n -> o == n })
    }

    /**
     * Only a value that differs from the current one triggers a full rebind, so setting the same
     * value again costs nothing.
     */
    var leaderLap: Int by Delegates.observable(0) { _, old, new ->
        if (old != new) {
            notifyDataSetChanged()
        }
    }

    init {
        // Stable ids come from riderId in getItemId, so no two rows in a list may share a riderId.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: IntermediatesViewHolder, position: Int) {
        // A zero-based index means the first row (position 0) gets ODD and position 1 gets EVEN.
        val standingStyle = if (position % 2 == 0) {
            StandingStyle.ODD
        } else {
            StandingStyle.EVEN
        }
        holder.render(intermediatesData[position], intermediateNum, false, standingStyle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntermediatesViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_intermediates, parent, false)
        return IntermediatesViewHolder(view, intermediateNum)
    }

    override fun getItemCount(): Int = intermediatesData.size

    override fun getItemId(position: Int): Long = intermediatesData[position].riderId.toLong()
}
