/*
 * Binds one standing row to a StandingUIModel, filling each cell from the model in turn. Every
 * plain cell gets the same even/odd stripe colour. The four sector cells are handed to the shared
 * updateIntermediates of StandingViewHolder, and the tyres cell to updateTyres. The selected lap
 * type picks which intermediates and which speed entry appear, and gapSelected picks one of the
 * two gap strings. The qualified cell is shown or removed per row, and the rider cell's layout
 * weight is changed with it so the row keeps its proportions.
 */
package com.fennovex.timinglibrary.ui.view.standing.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.databinding.RowStandingFpBinding
import com.fennovex.timinglibrary.ui.view.setTextIfDifferent
import com.fennovex.timinglibrary.ui.view.standing.RiderView
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import com.fennovex.timinglibrary.utils.DeviceUtils

class StandingFPViewHolder(
    itemView: View,
) : StandingViewHolder(itemView) {
    /**
     * Bound once per holder; the same views are rewritten on every bind when the row is recycled.
     */
    private val binding = RowStandingFpBinding.bind(itemView)

    override val riderView: RiderView
        get() = binding.riderCell

    @Suppress("LongMethod")
    override fun render(
        standingUIModel: StandingUIModel,
        optionsSelected: Pair<LapType, IntermediateType>,
        forceName: Boolean,
        gapSelected: GapSelected,
        isCombinedStanding: Boolean
    ) {
        // Only the lap type is read here; the whole optionsSelected pair, including the
        // intermediate type, goes on to updateIntermediates unchanged.
        val lapTypeSelected = optionsSelected.first
        val context = itemView.context

        // Resolved once per bind and applied to every plain cell, so a recycled row never keeps
        // the stripe colour of the row it showed before.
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
                // The full name is used on tablets or when forceName is true; otherwise aName is
                // shown.
                render(
                    style = style,
                    riderName = if (DeviceUtils.isDeviceTablet(context) || forceName) name else aName,
                    riderNumber = riderNumber.toString(),
                    numberBackgroundColor = riderColors.first,
                    numberColor = riderColors.second
                )
            }
            with(binding.qualifiedCell) {
                // The rider cell is passed in as well because showing or hiding the qualified cell
                // changes the rider cell's weight.
                updateQualifiedCell(this, binding.riderCell, standingUIModel, bg)
            }

            with(binding.bestLapCell) {
                setTextIfDifferent(bestLapTime)
                setBackgroundColor(bg)
            }

            with(binding.lapCell) {
                setTextIfDifferent(lap)
                setBackgroundColor(bg)
            }

            with(binding.gapCell) {
                // As mapped here, gaps.first is the gap shown for FIRST and gaps.second the gap
                // shown for PREVIOUS.
                val selectedGap = when (gapSelected) {
                    GapSelected.FIRST -> gaps.first
                    GapSelected.PREVIOUS -> gaps.second
                }
                setTextIfDifferent(selectedGap)
                setBackgroundColor(bg)
            }

            with(binding.tyresCell) {
                updateTyres(
                    tyresCell = this,
                    backgroundColor = bg,
                    tyresUIModel = tyres,
                )
            }

            // Keeps only the IntermediateInfo entries tagged with the selected lap type, in list
            // order. For example, with LAST selected and a list of four CURRENT and four LAST
            // pairs, the four LAST infos reach sector cells 1 to 4. If fewer than four survive,
            // updateIntermediates logs each missing index and leaves those cells as they were.
            val availableIntermediates =
                intermediates.filter { it.first == lapTypeSelected }.map { it.second }
            updateIntermediates(
                intermediates = availableIntermediates,
                types = optionsSelected,
                telemetry = Pair(telemetry, sector),
                riderNumber = riderNumber,
                standingStyle = standingUIModel.style,
                isCombinedStanding = isCombinedStanding
            )

            with(binding.speedCell) {
                // The speed map is keyed by lap type; a missing entry shows an empty cell rather
                // than the previous row's value.
                setTextIfDifferent(speed[lapTypeSelected] ?: "")
                setBackgroundColor(bg)
            }
        }
    }

    /**
     * The rider cell's layoutParams are cast to LinearLayout.LayoutParams, so the rider cell must
     * sit in a LinearLayout or the cast throws ClassCastException.
     */
    private fun updateQualifiedCell(
        qualifiedCell: TextView,
        riderCell: RiderView,
        standingUIModel: StandingUIModel,
        backgroundColor: Int
    ) {
        with(qualifiedCell) {
            setBackgroundColor(backgroundColor)
            // Both branches set the weight from integer resources, so a recycled row switching
            // between states always gets the weight that matches its visibility.
            if (standingUIModel.showPromoted) {

                with(riderCell) {
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        weight =
                            qualifiedCell.resources.getInteger(R.integer.standing_fp_rider_weight_with_qualified)
                                .toFloat()
                    }
                }
                visibility = View.VISIBLE
                setTextIfDifferent(standingUIModel.promoted)
            } else {
                with(riderCell) {
                    (layoutParams as LinearLayout.LayoutParams).apply {
                        weight =
                            qualifiedCell.resources.getInteger(R.integer.standing_fp_rider_weight_without_qualified)
                                .toFloat()
                    }
                }
                // GONE rather than INVISIBLE frees the column's space, which the wider rider
                // weight set above takes up.
                visibility = View.GONE
            }
        }
    }
}
