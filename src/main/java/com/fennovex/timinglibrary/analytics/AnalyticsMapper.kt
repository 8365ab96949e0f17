/*
 * Translates the standing screen's gap, intermediate, lap and standing-toggle selections into
 * TimingView.TimingLiveStandingOptions values that are reported as analytics parameters. Each
 * function is a pure mapping with no state, but they treat a missing selection differently: a null
 * gap stays null, a null intermediate falls back to accumulated and a null lap falls back to
 * current. The standing option depends on two flags rather than an enum.
 */
package com.fennovex.timinglibrary.analytics

import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.timing.TimingView

object AnalyticsMapper {

    fun getAnalyticsGap(gapSelected: GapSelected?) =
        when (gapSelected) {
            GapSelected.FIRST -> TimingView.TimingLiveStandingOptions.GapType.TIMING_OPTION_GAP_FIRST
            GapSelected.PREVIOUS -> TimingView.TimingLiveStandingOptions.GapType.TIMING_OPTION_GAP_PREVIOUS
            // A missing gap selection is passed through as null, so the caller reports no gap
            // option at all.
            null -> null
        }

    fun getAnalyticsIntermediate(intermediateType: IntermediateType?) =
        when (intermediateType) {
            IntermediateType.SPLIT_TIME -> TimingView.TimingLiveStandingOptions.Intermediates.TIMING_OPTION_INTERMEDIATES_SPLIT
            IntermediateType.SECTOR -> TimingView.TimingLiveStandingOptions.Intermediates.TIMING_OPTION_INTERMEDIATES_SECTOR
            IntermediateType.TOTAL -> TimingView.TimingLiveStandingOptions.Intermediates.TIMING_OPTION_INTERMEDIATES_ACCUMULATED
            // A missing intermediate type is reported the same as TOTAL, as accumulated.
            null -> TimingView.TimingLiveStandingOptions.Intermediates.TIMING_OPTION_INTERMEDIATES_ACCUMULATED
        }

    fun getAnalyticsLap(lapType: LapType?) =
        when (lapType) {
            LapType.BEST -> TimingView.TimingLiveStandingOptions.LapType.TIMING_OPTION_LAP_BEST
            LapType.LAST -> TimingView.TimingLiveStandingOptions.LapType.TIMING_OPTION_LAP_LAST
            LapType.CURRENT -> TimingView.TimingLiveStandingOptions.LapType.TIMING_OPTION_LAP_CURRENT
            // A missing lap type is reported the same as LapType.CURRENT.
            null -> TimingView.TimingLiveStandingOptions.LapType.TIMING_OPTION_LAP_CURRENT
        }

    /**
     * Visibility is checked first, so combinedIsChecked only matters when the standing type
     * control is visible: (false, true) gives null and (true, false) gives current.
     */
    fun getAnalyticsStanding(isStandingTypeVisible: Boolean, combinedIsChecked: Boolean) =
        if (isStandingTypeVisible) {
            if (combinedIsChecked) {
                TimingView.TimingLiveStandingOptions.StandingType.TIMING_OPTION_STANDING_COMBINED
            } else {
                TimingView.TimingLiveStandingOptions.StandingType.TIMING_OPTION_STANDING_CURRENT
            }
        } else {
            null
        }
}
