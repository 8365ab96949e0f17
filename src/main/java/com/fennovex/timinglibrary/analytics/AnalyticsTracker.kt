/*
 * Routes analytics events to optional listeners through global mutable state held on this object.
 * The host sets currentSession and whichever listeners it needs before the track methods run. Any
 * listener left null turns its calls into no-ops through the safe calls. The per-option methods
 * each fire at most one listener call for a selection change, while trackScreen reports a whole
 * screen view and builds the live standing parameters through AnalyticsMapper.
 */
package com.fennovex.timinglibrary.analytics

import com.fennovex.timinglibrary.TimingScreen
import com.fennovex.timinglibrary.ui.view.standing.model.GapSelected
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateType
import com.fennovex.timinglibrary.ui.view.standing.model.LapType

object AnalyticsTracker {

    /**
     * Starts empty until the host sets it and is passed to every listener call except the world
     * standing, weather and intermediates screen events.
     */
    var currentSession: String = ""
    var trackScreenListener: TrackScreenListener? = null
    var trackStandingTypeListener: TrackStandingTypeListener? = null
    var trackLapTypeListener: TrackLapTypeListener? = null
    var trackIntermediateTypeListener: TrackIntermediateTypeListener? = null
    var trackGapTypeListener: TrackGapTypeListener? = null

    /**
     * Unlike AnalyticsMapper.getAnalyticsStanding, there is no visibility check here: true reports
     * combined, false reports current.
     */
    fun trackStandingType(isChecked: Boolean) {
        if (isChecked) {
            trackStandingTypeListener?.trackCombinedStanding(currentSession)
        } else {
            trackStandingTypeListener?.trackCurrentStanding(currentSession)
        }
    }

    /**
     * Unlike AnalyticsMapper.getAnalyticsLap, which turns null into current, a null lap type sends
     * nothing here.
     */
    fun trackLapType(lapType: LapType?) {
        when (lapType) {
            LapType.CURRENT -> trackLapTypeListener?.trackCurrentLap(currentSession)
            LapType.LAST -> trackLapTypeListener?.trackLastLap(currentSession)
            LapType.BEST -> trackLapTypeListener?.trackBestLap(currentSession)
            null -> {
                // Nothing selected, nothing to track
            }
        }
    }

    /**
     * A null intermediate type sends no event here, although AnalyticsMapper would report it as
     * accumulated in a screen event.
     */
    fun trackIntermediateType(intermediateType: IntermediateType?) {
        when (intermediateType) {
            IntermediateType.SPLIT_TIME -> trackIntermediateTypeListener?.trackSplit(currentSession)
            IntermediateType.SECTOR -> trackIntermediateTypeListener?.trackSector(currentSession)
            IntermediateType.TOTAL -> trackIntermediateTypeListener?.trackAccumulated(currentSession)
            null -> {
                // Nothing selected, nothing to track
            }
        }
    }

    fun trackGapSelected(gapSelected: GapSelected?) {
        when (gapSelected) {
            GapSelected.PREVIOUS -> trackGapTypeListener?.trackGapPrevious(currentSession)
            GapSelected.FIRST -> trackGapTypeListener?.trackGapFirst(currentSession)
            null -> {
                // Nothing selected, nothing to track
            }
        }
    }

    fun trackScreen(
        currentScreen: TimingScreen?,
        isStandingVisible: Boolean,
        isCombinedChecked: Boolean,
        lapType: LapType?,
        intermediateType: IntermediateType?,
        gapSelected: GapSelected?
    ) {
        // Only STANDING carries the session and options. For example, STANDING with lapType null,
        // intermediateType SECTOR and gapSelected null reports lap current, intermediate sector
        // and gap null.
        when (currentScreen) {
            TimingScreen.STANDING -> {
                trackScreenListener?.trackLiveStanding(
                    currentSession,
                    AnalyticsMapper.getAnalyticsStanding(isStandingVisible, isCombinedChecked),
                    AnalyticsMapper.getAnalyticsLap(lapType),
                    AnalyticsMapper.getAnalyticsIntermediate(intermediateType),
                    AnalyticsMapper.getAnalyticsGap(gapSelected)
                )
            }
            // These screen events take no session or options, so currentSession and the selection
            // arguments are ignored for them.
            TimingScreen.WORLD_STANDING -> {
                trackScreenListener?.trackWorldStanding()
            }
            TimingScreen.WEATHER -> {
                trackScreenListener?.trackWeather()
            }
            TimingScreen.INTERMEDIATES -> {
                trackScreenListener?.trackIntermediates()
            }
            else -> {
                // Other screens are not tracked
            }
        }
    }
}
