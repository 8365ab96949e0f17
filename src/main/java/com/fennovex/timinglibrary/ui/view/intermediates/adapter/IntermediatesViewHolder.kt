/*
 * Fills one standings row for an intermediate: position, rider name and bib, a gap-to-previous
 * cell, and gap-to-first and lap-time cells. render is the only entry point; it computes
 * background and name, then lets the IntermediateState set the cell alpha, the row tag and the
 * color handed to gapPrevCell. Between renders the holder keeps two pieces of state, the last
 * riderId and the itemView tag. From these it can tell when the same rider moves from SUMMARY to
 * DISABLE, and only then does it request a text color animation on gapPrevCell. Because render
 * reads both before overwriting them, its order of steps must stay as it is.
 */
package com.fennovex.timinglibrary.ui.view.intermediates.adapter

import androidx.core.content.ContextCompat

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.RowIntermediatesBinding
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediateState
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediatesUIModel
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateColor
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.utils.DeviceUtils

internal class IntermediatesViewHolder(itemView: View, sector: Int) : RecyclerView.ViewHolder(itemView) {
    private val binding = RowIntermediatesBinding.bind(itemView)

    /**
     * -1 stands for no rider rendered yet, so the first render only matches a model whose riderId
     * is also -1.
     */
    private var riderId = -1
    private var isTheSameRider = false

    /**
     * The tags are stored on itemView and survive between renders, letting render see the previous
     * state of a recycled row.
     */
    companion object {
        private const val ENABLED_ALPHA = 1.0f
        private const val DISABLED_ALPHA = 0.4f
        private const val SUMMARY_TAG = "summary"
        private const val ENABLED_TAG = "enabled"
        private const val DISABLED_TAG = ""
    }

    init {
        // The sector is set once here, because an adapter creates all of its holders with the same
        // intermediate number.
        binding.gapPrevCell.setSectorNumber(sector)
    }

    /**
     * Dims all five cells to 0.4 alpha in one step.
     */
    private fun disableCell(withAnimation: Boolean = false) {
        with(binding) {
            riderCell.alpha = DISABLED_ALPHA
            gapFirstCell.alpha = DISABLED_ALPHA
            lapTimeCell.alpha = DISABLED_ALPHA
            positionCell.alpha = DISABLED_ALPHA
            gapPrevCell.alpha = DISABLED_ALPHA
        }
    }

    /**
     * Sets the alpha of the five cells and the row tag for the given state. In every branch the
     * returned color depends only on standingStyle (EVEN gives INTERMEDIATES_EVEN, ODD gives
     * INTERMEDIATES_ODD).
     */
    private fun updateIntermediateState(
        intermediateState: IntermediateState,
        cellBeingDisabled: Boolean,
        standingStyle: StandingStyle,
    ): IntermediateColor {
        with(itemView) {
            return when (intermediateState) {
                IntermediateState.SUMMARY -> {
                    with(binding) {
                        riderCell.alpha = ENABLED_ALPHA
                        gapFirstCell.alpha = ENABLED_ALPHA
                        lapTimeCell.alpha = ENABLED_ALPHA
                        positionCell.alpha = ENABLED_ALPHA
                        gapPrevCell.alpha = ENABLED_ALPHA
                    }
                    // The next render compares against this tag to detect a SUMMARY row becoming
                    // DISABLE.
                    tag = SUMMARY_TAG
                    when (standingStyle) {
                        StandingStyle.EVEN -> IntermediateColor.INTERMEDIATES_EVEN
                        StandingStyle.ODD -> IntermediateColor.INTERMEDIATES_ODD
                    }
                }

                IntermediateState.ENABLE -> {
                    with(binding) {
                        riderCell.alpha = ENABLED_ALPHA
                        positionCell.alpha = ENABLED_ALPHA
                        gapFirstCell.alpha = ENABLED_ALPHA
                        lapTimeCell.alpha = ENABLED_ALPHA
                        gapPrevCell.alpha = ENABLED_ALPHA
                    }
                    tag = ENABLED_TAG
                    when (standingStyle) {
                        StandingStyle.EVEN -> IntermediateColor.INTERMEDIATES_EVEN
                        StandingStyle.ODD -> IntermediateColor.INTERMEDIATES_ODD
                    }
                }

                IntermediateState.DISABLE -> {
                    disableCell(cellBeingDisabled)
                    // An empty tag matches neither SUMMARY_TAG nor ENABLED_TAG.
                    tag = DISABLED_TAG
                    when (standingStyle) {
                        StandingStyle.EVEN -> IntermediateColor.INTERMEDIATES_EVEN
                        StandingStyle.ODD -> IntermediateColor.INTERMEDIATES_ODD
                    }
                }
            }
        }
    }

    /**
     * The text is blank while the rider is in the shown intermediate; for example, currentSector 2
     * with intermediate 2 gives an empty cell. The cell is visible only when intermediate equals 4
     * and is gone otherwise.
     */
    private fun updateTimeCell(
        timeCell: TextView,
        currentSector: Int,
        intermediate: Int,
        time: String,
        @ColorInt backgroundColor: Int,
    ) {
        timeCell.setTextIfDifferent(if (currentSector == intermediate) "" else time)
        timeCell.visibility = if (intermediate == 4) View.VISIBLE else View.GONE
        timeCell.setBackgroundColor(backgroundColor)
    }

    fun render(
        intermediatesUIModel: IntermediatesUIModel,
        intermediate: Int,
        forceName: Boolean,
        standingStyle: StandingStyle,
    ) {
        // This comparison has to happen before riderId is overwritten on the next line, or it
        // would always be true.
        isTheSameRider = riderId == intermediatesUIModel.riderId
        riderId = intermediatesUIModel.riderId
        // The same striped background is applied to the position cell and both time cells.
        val backgroundColor = with(itemView) {
            when (standingStyle) {
                StandingStyle.EVEN -> ContextCompat.getColor(context, R.color.even_cell_background)
                StandingStyle.ODD -> ContextCompat.getColor(context, R.color.odd_cell_background)
            }
        }
        with(binding.positionCell) {
            setTextIfDifferent(intermediatesUIModel.position)
            setBackgroundColor(backgroundColor)
        }

        // The full name is used on tablets or when forceName is set; IntermediatesAdapter always
        // passes false.
        val name = if (DeviceUtils.isDeviceTablet(itemView.context) || forceName) {
            intermediatesUIModel.name
        } else {
            intermediatesUIModel.aName
        }

        // A riderNumber of -1 means there is no bib, so the rider cell gets an empty string.
        val bib = if (intermediatesUIModel.riderNumber == -1) {
            ""
        } else {
            intermediatesUIModel.riderNumber.toString()
        }

        with(binding.riderCell) {
            render(
                standingStyle,
                name,
                bib,
                intermediatesUIModel.riderColors.first,
                intermediatesUIModel.riderColors.second,
            )
        }

        // This reads the tag left by the previous render, so it must run before
        // updateIntermediateState overwrites it. It is true only when the same rider's row shown as
        // SUMMARY now turns DISABLE.
        val cellBeingDisabled =
            (isTheSameRider && itemView.tag == SUMMARY_TAG && intermediatesUIModel.intermediateState == IntermediateState.DISABLE)
        val intermediateColor =
            updateIntermediateState(
                intermediatesUIModel.intermediateState,
                cellBeingDisabled,
                standingStyle,
            )
        // The gap cell takes its color from the state and animates its text color only in the
        // SUMMARY-to-DISABLE case.
        with(binding.gapPrevCell) {
            updateCell(
                sectorTime = Pair(intermediatesUIModel.gapPrevious, intermediateColor),
                telemetry = Pair(intermediatesUIModel.telemetry, intermediatesUIModel.currentSector),
                riderNumber = intermediatesUIModel.riderNumber,
                withTextColorAnimation = cellBeingDisabled,
                standingStyle = standingStyle,
            )
        }

        // The gap-to-first and lap-time cells share one blanking rule and one visibility rule
        // through updateTimeCell.
        updateTimeCell(
            binding.gapFirstCell,
            intermediatesUIModel.currentSector,
            intermediate,
            intermediatesUIModel.gapFirst,
            backgroundColor,
        )

        updateTimeCell(
            binding.lapTimeCell,
            intermediatesUIModel.currentSector,
            intermediate,
            intermediatesUIModel.lapTime,
            backgroundColor,
        )
    }
}
