/*
 * Feeds a RecyclerView with world standing rows. Assigning a new list to worldStandingUIModels
 * triggers autoNotify, which is told that two rows are the same item when their riderId matches
 * and unchanged when they are equal. Each row is drawn by a WorldStandingViewHolder that receives
 * the shared click callback, and rows alternate between two styles by position.
 */
package com.fennovex.timinglibrary.ui.view.world.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.ui.view.AutoUpdatableAdapter
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.ui.view.world.model.WorldStandingUIModel
import kotlin.properties.Delegates

class WorldStandingAdapter(private val itemClick: () -> Unit) : RecyclerView.Adapter<WorldStandingViewHolder>(), AutoUpdatableAdapter {

    /**
     * The observable delegate runs after every assignment, even when the same list is set again;
     * equality here is the data-class equals over all fields.
     */
    var worldStandingUIModels: List<WorldStandingUIModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue, { o, n -> o.riderId == n.riderId }) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorldStandingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_world_standing, parent, false)

        return WorldStandingViewHolder(view, itemClick)
    }

    override fun onBindViewHolder(holder: WorldStandingViewHolder, position: Int) {
        // Position 0 gets ODD and position 1 gets EVEN, so the style names count rows from one.
        val standingStyle = if (position % 2 == 0) {
            StandingStyle.ODD
        } else {
            StandingStyle.EVEN
        }
        holder.render(worldStandingUIModels[position], standingStyle)
    }

    override fun getItemCount(): Int = worldStandingUIModels.size
}
