/*
 * Binds one standing row with lap count, lap time, two speed columns, gap to previous and the
 * sector cells. render remembers the rider id from the previous bind, so updateTimeCell can tell
 * changeBackground whether the row still shows the same rider. That state lives in the holder and
 * is overwritten on each bind. The lap, time and second speed columns read the selection mapped by
 * getLapTypeSelected, so CURRENT shows LAST values there. Intermediates are filtered by the
 * unmapped selection and always drawn with telemetry.
 */
package com.fennovex.timinglibrary.ui.view.standing.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.RowStandingRacBinding
import com.fennovex.timinglibrary.ui.view.changeBackground
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.standing.RiderView
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateColor
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import com.fennovex.timinglibrary.utils.DeviceUtils

class StandingRACViewHolder(
    itemView: View,
) : StandingViewHolder(itemView) {
    private val binding = RowStandingRacBinding.bind(itemView)

    override val riderView: RiderView
        get() = binding.riderCell

    /**
     * Starts at -1, so the first bind counts as the same rider only if a model carries -1 as its
     * id.
     */
    private var riderId = -1

    /**
     * Set at the start of every render before any cell is drawn; read by updateTimeCell when it
     * changes the time cell background.
     */
    private var isTheSameRider = false

    /**
     * Maps CURRENT to LAST and leaves every other value unchanged. For example, with CURRENT
     * selected, the lap, time and speed cells read raceLaps[LAST] and speed[LAST].
     */
    private fun getLapTypeSelected(lapType: LapType): LapType {
        return when (lapType) {
            LapType.CURRENT -> LapType.LAST
            else -> lapType
        }
    }

    /**
     * Only the FAST and BEST colours get their own background and text colour. EMPTY, NONE and
     * null all fall back to the row stripe and R.color.cell_text.
     */
    private fun updateTimeCell(
        timeCell: TextView, intermediateColor: IntermediateColor?, timeText: String?, style: StandingStyle
    ) {

        // Holds a colour resource id, not a resolved colour as bg does in render, because
        // changeBackground is handed the id.
        var background = when (style) {
            StandingStyle.EVEN -> R.color.even_cell_background
            StandingStyle.ODD -> R.color.odd_cell_background
        }

        background = when (intermediateColor) {
            IntermediateColor.FAST_ODD,
            IntermediateColor.FAST_EVEN,
            IntermediateColor.BEST_ODD,
            IntermediateColor.BEST_EVEN -> {
                intermediateColor.backgroundColor
            }

            else -> {
                background
            }
        }

        val text: Int = when (intermediateColor) {
            IntermediateColor.FAST_ODD,
            IntermediateColor.FAST_EVEN,
            IntermediateColor.BEST_ODD,
            IntermediateColor.BEST_EVEN -> {
                intermediateColor.textColor
            }

            else -> {
                R.color.cell_text
            }
        }

        timeCell.setTextIfDifferent(timeText ?: "")
        // The text colour is reset on every bind so a highlighted time does not leave its colour
        // on a recycled row.
        timeCell.setTextColor(getColor(itemView.context, text))
        // isTheSameRider tells changeBackground whether this row still shows the rider from the
        // previous bind.
        timeCell.changeBackground(background, isTheSameRider)
    }

    override fun render(
        standingUIModel: StandingUIModel,
        optionsSelected: Pair<LapType, IntermediateType>,
        forceName: Boolean,
        gapSelected: GapSelected,
        isCombinedStanding: Boolean
    ) {
        val context = itemView.context
        val (lapTypeSelected, intermediatesSelected) = optionsSelected
        // The comparison must happen before riderId is overwritten; swapping these two lines would
        // make every bind look like the same rider.
        isTheSameRider = (riderId == standingUIModel.riderId)
        riderId = standingUIModel.riderId

        val bg = when (standingUIModel.style) {
            StandingStyle.EVEN -> getColor(itemView.context, R.color.even_cell_background)
            StandingStyle.ODD -> getColor(itemView.context, R.color.odd_cell_background)
        }
        with(standingUIModel) {
            with(binding.positionCell) {
                setTextIfDifferent(position)
                setBackgroundColor(bg)
            }

            with(binding.riderCell) {
                render(
                    style = style,
                    riderName = if (DeviceUtils.isDeviceTablet(context) || forceName) name else aName,
                    riderNumber = riderNumber.toString(),
                    numberBackgroundColor = riderColors.first,
                    numberColor = riderColors.second,
                )
            }

            with(binding.gapPrevCell) {
                // This layout always shows the gap to the previous rider; gapSelected is not read
                // here.
                setTextIfDifferent(standingUIModel.gaps.second)
                setBackgroundColor(bg)
            }

            with(binding.tyresCell) {
                updateTyres(
                    tyresCell = this,
                    backgroundColor = bg,
                    tyresUIModel = tyres,
                )
            }

            with(binding.speedCurrentCell) {
                // This column always shows the CURRENT speed; speedCell below shows the mapped
                // selection.
                setTextIfDifferent(speed[LapType.CURRENT] ?: "")
                setBackgroundColor(bg)
            }

            // Filtered by the unmapped selection, so with CURRENT selected the sector cells show
            // CURRENT intermediates while the lap and time cells show LAST.
            val availableIntermediates =
                intermediates.filter { it.first == lapTypeSelected }.map { it.second }

            updateIntermediates(
                intermediates = availableIntermediates,
                types = Pair(LapType.CURRENT, intermediatesSelected),
                telemetry = Pair(telemetry, sector),
                riderNumber = riderNumber,
                standingStyle = standingUIModel.style,
                isCombinedStanding = isCombinedStanding
            )

            with(binding.lapCell) {
                val selected = getLapTypeSelected(lapTypeSelected)

                // Each raceLaps value pairs a lap count with an optional (time text, colour) pair.
                // A count that is null or not above zero is shown as an empty cell; for example, 0
                // gives "" and 12 gives "12".
                val lap = raceLaps[selected]
                val entire = lap?.first
                val entireText = if (entire != null && entire > 0) entire.toString() else ""
                setTextIfDifferent(entireText)
                setBackgroundColor(bg)
            }

            with(binding.timeCell) {
                val selected = getLapTypeSelected(lapTypeSelected)
                val lap = raceLaps[selected]
                // The colour stays null when the lap entry or its inner pair is missing, and
                // updateTimeCell then uses the stripe colours.
                val color = if (lap != null) {
                    lap.second?.second
                } else {
                    null
                }

                val time = lap?.second?.first

                updateTimeCell(this, color, time, standingUIModel.style)
            }

            with(binding.speedCell) {
                setTextIfDifferent(speed[getLapTypeSelected(lapTypeSelected)] ?: "")
                setBackgroundColor(bg)
            }
        }
    }
}
