/*
 * Builds the rows of an intermediates timing table for one intermediate point. getStanding looks
 * up the standing map chosen by getStandingType and turns each rider entry into an
 * IntermediatesUIModel, using rider, lap and telemetry data from the same DataInfo. It then pads
 * the list with disabled empty rows. The gap helpers format the gap columns, and getEnableState
 * compares the rider's laps and sector with the leader's current lap to set each row's state.
 */
package com.fennovex.timinglibrary.ui.view.intermediates

import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.LapInfo
import com.fennovex.timinglibrary.domain.entity.RiderInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.domain.entity.TelemetryInfo
import com.fennovex.timinglibrary.domain.entity.TrackInfo
import com.fennovex.timinglibrary.ui.view.calculateRiderPosition
import com.fennovex.timinglibrary.ui.view.getCurrentLap
import com.fennovex.timinglibrary.ui.view.getGapLapsString
import com.fennovex.timinglibrary.ui.view.getLastLapNumber
import com.fennovex.timinglibrary.ui.view.sectorTime
import com.fennovex.timinglibrary.ui.view.showData
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediateState
import com.fennovex.timinglibrary.ui.view.intermediates.model.IntermediatesUIModel

/**
 * Intermediates 1 to 3 map straight to their standing type, and 4 depends on session state and
 * leader lap. Any other value yields BLANK, which getStanding then uses as a lookup key like the
 * others.
 */
fun getStandingType(
    intermediate: Int,
    sessionStatus: SessionStatusInfo,
    leaderLap: Int
): StandingInfoType =
    when (intermediate) {
        1 -> StandingInfoType.AT_IP1
        2 -> StandingInfoType.AT_IP2
        3 -> StandingInfoType.AT_IP3
        4 -> calculateStandingTypeForFourthSector(sessionStatus, leaderLap)
        else -> StandingInfoType.BLANK
    }

private fun calculateStandingTypeForFourthSector(
    sessionStatus: SessionStatusInfo,
    leaderLap: Int
): StandingInfoType =
    when {
        // Checked before status, so with leaderLap 1 even a FINISHED session gives BLANK. From lap
        // 2, FINISHED gives CONSOLIDATED, NOT_STARTED gives BLANK and every other status gives
        // CURRENT.
        leaderLap < 2 -> StandingInfoType.BLANK
        sessionStatus.status == SessionStatusInfoStatus.FINISHED -> StandingInfoType.CONSOLIDATED
        sessionStatus.status == SessionStatusInfoStatus.NOT_STARTED -> StandingInfoType.BLANK
        else -> StandingInfoType.CURRENT
    }

private fun calculateGapPrevious(
    sessionStatus: SessionStatusInfoStatus,
    gapLapsPrevious: Int,
    gapPrevious: Long,
    position: Int
): String =
    when {
        // A lapped gap wins over every other case, even for position 1. Otherwise the leader gets
        // a single space rather than an empty string, and a time is shown only once the session
        // has started and the gap is non-negative.
        gapLapsPrevious > 0 -> getGapLapsString(gapLapsPrevious)
        position == 1 -> " "
        sessionStatus != SessionStatusInfoStatus.NOT_STARTED && gapPrevious >= 0 -> sectorTime(
            gapPrevious
        )
        else -> ""
    }

private fun calculateGapFirst(
    sessionStatus: SessionStatusInfoStatus,
    gapLapsFirst: Int,
    gapFirst: Long
): String =
    when {
        gapLapsFirst > 0 -> getGapLapsString(gapLapsFirst)
        sessionStatus != SessionStatusInfoStatus.NOT_STARTED && gapFirst >= 0 -> sectorTime(
            gapFirst
        )
        else -> ""
    }


fun getStanding(dataInfo: DataInfo, intermediate: Int, fixedRowCount: Int): List<IntermediatesUIModel> {
    val leaderCurrentLap = getCurrentLap(dataInfo.standing, dataInfo.session, dataInfo.sessionStatus)
    // A missing standing map for the chosen type gives no rider rows, so the result is only
    // padding.
    val infoStanding: MutableList<IntermediatesUIModel> =
        (dataInfo.standing[getStandingType(intermediate, dataInfo.sessionStatus, leaderCurrentLap)] ?: emptyMap())
            .map { (riderId, standingInfo) ->
                val sessionStatus = dataInfo.sessionStatus.status
                // riderLap selects the lap entry for the lap time below and is compared with the
                // leader's lap in getEnableState.
                val riderLap = getLastLapNumber(dataInfo.lap[riderId] ?: emptyMap(), sessionStatus)
                val positionStanding = calculateRiderPosition(standingInfo.status, standingInfo.position)
                val number = dataInfo.rider[riderId]?.riderNumber ?: -1
                val left = showData(standingInfo)
                val name = dataInfo.rider[riderId]?.shortName ?: ""
                val surname = dataInfo.rider[riderId]?.abbreviationName ?: ""
                val gapFirst = calculateGapFirst(sessionStatus, standingInfo.gapLapsFirst, standingInfo.gapFirst)
                // When showData is false, the gaps, lap time and telemetry are blanked to empty
                // strings and -1.0. getEnableState still receives the raw telemetry.
                val gapFirstToShow = if (left) {
                    gapFirst
                } else {
                    ""
                }
                val gapPrevious =
                    calculateGapPrevious(sessionStatus, standingInfo.gapLapsPrevious, standingInfo.gapPrevious, standingInfo.position)
                val gapPreviousToShow = if (left) {
                    gapPrevious
                } else {
                    ""
                }

                val lapTime = sectorTime(dataInfo.lap[riderId]?.get(riderLap)?.lapTime ?: 0)
                val lapTimeToShow = if (left) {
                    lapTime
                } else {
                    ""
                }

                val telemetry = getTelemetry(dataInfo.telemetry[riderId])
                val modTelemetry = if (left) {
                    telemetry
                } else {
                    -1.0
                }
                val intermediateLap = standingInfo.lap
                val currentSector = getCurrentSector(dataInfo.telemetry[riderId], dataInfo.track)
                val intermediateState =
                    getEnableState(
                        positionStanding,
                        leaderCurrentLap,
                        riderLap,
                        intermediate,
                        telemetry,
                        intermediateLap,
                        currentSector
                    )
                IntermediatesUIModel(
                    riderId,
                    standingInfo.order,
                    positionStanding,
                    number,
                    name,
                    surname,
                    gapFirstToShow,
                    gapPreviousToShow,
                    lapTimeToShow,
                    modTelemetry,
                    intermediateLap,
                    currentSector,
                    intermediateState,
                    dataInfo.rider[riderId]?.numberBackgroundColor.orEmpty() to dataInfo.rider[riderId]?.numberColor.orEmpty()
                )
            }
                .toMutableList()
    // Pad the list with empty rows up to fixedRowCount
    val emptySize = fixedRowCount - infoStanding.size
    ((1..emptySize).forEach {
        // A zero or negative emptySize gives an empty range, so longer lists are kept whole. For
        // example, 15 riders with fixedRowCount 20 add rows 1..5 with orders 16..20.
        infoStanding.add(emptyRow(it, fixedRowCount - emptySize))
    })
    return infoStanding
}

private fun getCurrentSector(telemetryInfo: TelemetryInfo?, info: TrackInfo?): Int =
    telemetryInfo?.sector ?: -1

private fun getTelemetry(info: TelemetryInfo?): Double = info?.gpsTrackPercent?.toDouble() ?: -1.0

private fun getEnableState(
    position: String,
    currentLap: Int,
    riderLapValue: Int,
    intermediate: Int,
    telemetry: Double,
    intermediateLap: Int,
    currentSector: Int
): IntermediateState {
    // Branches are checked in order: a retired rider is always disabled, and a rider on the
    // leader's current lap is enabled. After lap 1, the fourth intermediate shows SUMMARY for a
    // rider in sector 1 with telemetry under 33000.0, or for a rider with no telemetry (-1.0).
    return when {
        position == StandingInfoStatus.RETIRED.abbrev -> IntermediateState.DISABLE
        currentLap == riderLapValue -> IntermediateState.ENABLE
        (currentSector == 1 && currentLap > 1 && intermediate == 4 && telemetry < 33000.0) || (currentLap > 1 && intermediate == 4 && telemetry < 0.0) -> IntermediateState.SUMMARY
        // A rider whose intermediate lap differs from the leader's lap is disabled when outside
        // this intermediate's sector or more than 2 laps behind. For example, leader lap 5 and
        // intermediate lap 2 differ by 3, so the row is disabled in any sector.
        intermediateLap != currentLap && (currentSector != intermediate || currentLap - intermediateLap > 2) -> IntermediateState.DISABLE
        else -> IntermediateState.ENABLE
    }
}

private fun emptyRow(
    index: Int,
    bottomRow: Int
): IntermediatesUIModel {
    // Padding rows use index as rider id and bottomRow + index as order. Number, telemetry, lap
    // and sector are -1 and the state is DISABLE.
    return IntermediatesUIModel(
        index, bottomRow + index, "", -1, "", "", "", "", "", -1.0, -1, -1,
        IntermediateState.DISABLE, "" to ""
    )
}
