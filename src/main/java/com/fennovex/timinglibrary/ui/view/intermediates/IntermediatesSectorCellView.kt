/*
 * Intermediates variant of SectorCellView that supplies its own progress bar drawable, text colour
 * and telemetry background for ODD and EVEN rows, and decides what a sector cell paints.
 */
package com.fennovex.timinglibrary.ui.view.intermediates

import android.content.Context
import android.util.AttributeSet
import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.ui.view.standing.intermediate.SectorCellView
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import kotlin.math.floor

internal class IntermediatesSectorCellView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SectorCellView(context, attrs, defStyleAttr) {

    override fun getProgressBarDrawable(standingStyle: StandingStyle): Int =
        when (standingStyle) {
            StandingStyle.ODD -> R.drawable.progressbar_drawable_odd
            StandingStyle.EVEN -> R.drawable.progressbar_drawable_even
        }

    override fun getProgressBarTextColor(): Int = R.color.intermediates_enabled_text

    override fun getTelemetryBackgroundColor(standingStyle: StandingStyle): Int =
        when (standingStyle) {
            StandingStyle.ODD -> R.color.intermediates_enabled_background_odd
            StandingStyle.EVEN -> R.color.intermediates_enabled_background_even
        }

    override fun mustPaint(
        telemetry: Double,
        currentSector: Int,
        sectorNumber: Int,
        time: String
    ): IntermediateShouldPaint {
        // Telemetry is floored, so values below 1, including the -1.0 used for missing telemetry,
        // never paint the progress bar. Only positive telemetry in the rider's current sector
        // shows TELEMETRY; every other case shows the sector time.
        val telemetryParsed = floor(telemetry).toInt()
        return when {
            telemetryParsed > 0 && sectorNumber == currentSector -> IntermediateShouldPaint.TELEMETRY
            telemetryParsed > 0 && currentSector == sectorNumber -> IntermediateShouldPaint.NONE
            else -> IntermediateShouldPaint.SECTOR_TIME
        }
    }
}
