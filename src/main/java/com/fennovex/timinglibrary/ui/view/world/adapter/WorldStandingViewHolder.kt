/*
 * Draws one world standing row. It first picks one background colour from the StandingStyle. It
 * then writes each text cell through setTextIfDifferent and paints every plain cell with that
 * colour. The rider name, number and both rider colours go to the rider cell along with the style,
 * so that cell handles its own styling. A separate strip takes the rider's first colour. The
 * binding is created once per holder and reused on every render.
 */
package com.fennovex.timinglibrary.ui.view.world.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.RowWorldStandingBinding
import com.fennovex.timinglibrary.ui.view.parseColorOrDefault
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.ui.view.world.model.WorldStandingUIModel

class WorldStandingViewHolder(itemView: View, private val itemClick: () -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Binding once in the constructor lets recycled holders call render repeatedly without looking
     * up views again.
     */
    private val binding = RowWorldStandingBinding.bind(itemView)

    fun render(worldStandingUIModel: WorldStandingUIModel, standingStyle: StandingStyle) {
        // As an expression, this when must cover every StandingStyle, so adding a style fails to
        // compile until it gets a colour here.
        val backgroundColor = when (standingStyle) {
            StandingStyle.EVEN -> ContextCompat.getColor(itemView.context, R.color.even_cell_background)
            StandingStyle.ODD -> ContextCompat.getColor(itemView.context, R.color.odd_cell_background)
        }

        binding.positionCell.run {
            setTextIfDifferent(worldStandingUIModel.position)
            setBackgroundColor(backgroundColor)
        }
        // The rider cell gets the style rather than the computed colour, and the number is passed
        // as text.
        binding.riderCell.render(
            standingStyle,
            worldStandingUIModel.name,
            worldStandingUIModel.riderNumber.toString(),
            worldStandingUIModel.riderColors.first,
            worldStandingUIModel.riderColors.second,
        )
        binding.pointsCell.run {
            setTextIfDifferent(worldStandingUIModel.getPoints())
            setBackgroundColor(backgroundColor)
        }
        binding.gapFirstCell.run {
            setTextIfDifferent(worldStandingUIModel.getGapFirst())
            setBackgroundColor(backgroundColor)
        }
        binding.gapPreviousCell.run {
            setTextIfDifferent(worldStandingUIModel.getGapPrevious())
            setBackgroundColor(backgroundColor)
        }
        binding.bikeCell.run {
            setTextIfDifferent(worldStandingUIModel.bike)
            setBackgroundColor(backgroundColor)
        }
        binding.teamCell.run {
            setTextIfDifferent(worldStandingUIModel.team)
            setBackgroundColor(backgroundColor)
        }

        // The fixed colour string is the fallback handed to parseColorOrDefault, for example when
        // the first rider colour is still the model's empty default.
        binding.teamColor.setBackgroundColor(
            parseColorOrDefault(
                worldStandingUIModel.riderColors.first,
                "#33383E",
            )
        )
    }
}
