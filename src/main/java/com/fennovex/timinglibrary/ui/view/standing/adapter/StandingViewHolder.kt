/*
 * Base holder shared by the standing row layouts. It owns the four sector cells from the included
 * sector-cell layout and numbers them 1 to 4 at construction. updateIntermediates matches each
 * cell by index to an IntermediateInfo, picks its text in getIntermediate and its highlight in
 * getIntermediateColor, then passes both with telemetry to the SectorCellView. Subclasses
 * implement render for their own columns and expose riderView, to which drawState forwards rider
 * state. updateTyres is a helper subclasses call for their tyre column.
 */
package com.fennovex.timinglibrary.ui.view.standing.adapter

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.timinglibrary.databinding.IncludeSectorCellsBinding
import com.fennovex.timinglibrary.domain.entity.IntermediateInfo
import com.fennovex.timinglibrary.ui.view.sectorTime
import com.fennovex.timinglibrary.ui.view.splitTime
import com.fennovex.timinglibrary.ui.view.standing.RiderView
import com.fennovex.timinglibrary.ui.view.standing.TyresView
import com.fennovex.timinglibrary.ui.view.standing.intermediate.SectorCellView
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateColor
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import com.fennovex.timinglibrary.ui.view.standing.model.TyresUIModel

abstract class StandingViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound on the same itemView as the subclass binding, so every row layout using this holder
     * must include the sector cells.
     */
    private val binding = IncludeSectorCellsBinding.bind(itemView)

    /**
     * The array order fixes the index mapping: intermediates[0] goes to i1Cell, up to
     * intermediates[3] for i4Cell.
     */
    private val cells by lazy {
        arrayOf(
            binding.i1Cell, binding.i2Cell, binding.i3Cell, binding.i4Cell
        )
    }

    init {
        binding.i1Cell.setSectorNumber(SECTOR_1)
        binding.i2Cell.setSectorNumber(SECTOR_2)
        binding.i3Cell.setSectorNumber(SECTOR_3)
        binding.i4Cell.setSectorNumber(SECTOR_4)
    }

    companion object {
        private const val SECTOR_1 = 1
        private const val SECTOR_2 = 2
        private const val SECTOR_3 = 3
        private const val SECTOR_4 = 4
    }

    /**
     * isCombinedStanding chooses the combined flag set and leader gap, or the current ones. The
     * intermediate type then picks the text. SECTOR formats sectionTime with the sector flags,
     * TOTAL formats totalTime with the lap flags, and SPLIT_TIME formats the chosen gap, also with
     * the lap flags.
     */
    private fun getIntermediate(
        intermediateInfo: IntermediateInfo,
        intermediateType: IntermediateType,
        isCombinedStanding: Boolean,
        style: StandingStyle
    ): Pair<String, IntermediateColor> {
        val isFastSector: Boolean
        val isBestSector: Boolean
        val isFast: Boolean
        val isBest: Boolean
        val gap: Long
        if (isCombinedStanding) {
            isFastSector = intermediateInfo.isCombFastSector
            isBestSector = intermediateInfo.isCombBestSector
            isFast = intermediateInfo.isCombFast
            isBest = intermediateInfo.isCombBest
            gap = intermediateInfo.gapLeaderCombined
        } else {
            isFastSector = intermediateInfo.isFastSector
            isBestSector = intermediateInfo.isBestSector
            isFast = intermediateInfo.isFast
            isBest = intermediateInfo.isBest
            gap = intermediateInfo.gapLeaderCurrent
        }

        return when (intermediateType) {
            IntermediateType.SECTOR -> {
                Pair(
                    sectorTime(intermediateInfo.sectionTime),
                    getIntermediateColor(isFastSector, isBestSector, intermediateInfo.sectionTime, style)
                )
            }

            IntermediateType.TOTAL -> {
                Pair(
                    sectorTime(intermediateInfo.totalTime),
                    getIntermediateColor(isFast, isBest, intermediateInfo.totalTime, style)
                )
            }

            IntermediateType.SPLIT_TIME -> {
                Pair(
                    splitTime(gap),
                    getIntermediateColor(isFast, isBest, gap, style)
                )
            }
        }
    }

    /**
     * Checks run in order: a zero time wins over both flags, then fast wins over best. For
     * example, time 0 with isFast true gives EMPTY_EVEN, and time 5000 with both flags true gives
     * FAST_EVEN. A null time skips the empty check.
     */
    private fun getIntermediateColor(
        isFast: Boolean,
        isBest: Boolean,
        time: Long? = -1,
        style: StandingStyle
    ): IntermediateColor {
        return when (style) {
            StandingStyle.EVEN -> {
                when {
                    (time != null && time == 0L) -> IntermediateColor.EMPTY_EVEN
                    isFast -> IntermediateColor.FAST_EVEN
                    isBest -> IntermediateColor.BEST_EVEN
                    else -> IntermediateColor.NONE_EVEN
                }
            }

            StandingStyle.ODD -> {
                when {
                    (time != null && time == 0L) -> IntermediateColor.EMPTY_ODD
                    isFast -> IntermediateColor.FAST_ODD
                    isBest -> IntermediateColor.BEST_ODD
                    else -> IntermediateColor.NONE_ODD
                }
            }
        }
    }

    private fun updateIntermediateCell(
        sectorCellView: SectorCellView,
        pairColor: Pair<String, IntermediateColor>,
        cellTelemetry: Pair<Double, Int>,
        riderNumber: Int,
        standingStyle: StandingStyle
    ) {
        sectorCellView.updateCell(
            sectorTime = pairColor,
            telemetry = cellTelemetry,
            riderNumber = riderNumber,
            standingStyle = standingStyle,
        )
    }

    fun updateIntermediates(
        intermediates: List<IntermediateInfo>,
        types: Pair<LapType, IntermediateType>,
        telemetry: Pair<Double, Int>,
        riderNumber: Int,
        standingStyle: StandingStyle,
        isCombinedStanding: Boolean
    ) {
        // The telemetry value is kept only for CURRENT and replaced by -1.0 otherwise; the second
        // value of the pair passes through unchanged.
        val updatedTelemetry = if (types.first == LapType.CURRENT) telemetry.first else -1.0
        // Runs over exactly four cells, so entries beyond the fourth are ignored. A missing index
        // is caught, logged with the list size, and that cell keeps its previous contents.
        cells.forEachIndexed { index, sectorCellView ->
            try {
                updateIntermediateCell(
                    sectorCellView = sectorCellView,
                    pairColor = getIntermediate(intermediates[index], types.second, isCombinedStanding, standingStyle),
                    cellTelemetry = Pair(updatedTelemetry, telemetry.second),
                    riderNumber = riderNumber,
                    standingStyle = standingStyle,
                )
            } catch (e: IndexOutOfBoundsException) {
                Log.e("FennovexTiming", "StandingView: Intermediates size: ${intermediates.size} - Index: $index")
            }
        }
    }

    fun updateTyres(tyresCell: TyresView, tyresUIModel: TyresUIModel, backgroundColor: Int) {
        with(tyresCell) {
            // Visibility is set on every bind so a recycled row does not keep the previous rider's
            // state; render runs even when the cell is hidden.
            visibility = if (tyresUIModel.showTyres) View.VISIBLE else View.GONE
            render(tyresUIModel)
            setBackgroundColor(backgroundColor)
        }
    }

    /**
     * Provided by each subclass from its own binding, so drawState reaches the rider cell of
     * whichever layout is bound.
     */
    abstract val riderView: RiderView

    abstract fun render(
        standingUIModel: StandingUIModel,
        optionsSelected: Pair<LapType, IntermediateType>,
        forceName: Boolean,
        gapSelected: GapSelected,
        isCombinedStanding: Boolean
    )

    /**
     * Updates only the rider cell's state drawing, without rebinding any other cell in the row.
     */
    fun drawState(stateUIModel: RiderStateUIModel) {
        riderView.drawState(stateUIModel)
    }
}
