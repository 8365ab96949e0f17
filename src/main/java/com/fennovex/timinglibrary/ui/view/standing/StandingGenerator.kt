/*
 * Builds one UI row per rider for a timing standings table from a single DataInfo snapshot.
 * getStanding picks the standing type through getStandingType. For each rider in that standing it
 * derives the current, last and session-best lap numbers from the lap map. It then passes those
 * numbers to private helpers that build intermediates, top speeds, lap times with colours, a
 * telemetry progress value and tyre images. The helpers keep no state and only read the maps they
 * are given, keyed first by rider id and then by lap number. Row style alternates EVEN/ODD with
 * the parity of the standing order, and that style also picks the colour variant of each lap time.
 */
package com.fennovex.timinglibrary.ui.view.standing

import com.fennovex.timinglibrary.domain.entity.BoxInfoSituation
import com.fennovex.timinglibrary.domain.entity.ChampInfo
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.IntermediateInfo
import com.fennovex.timinglibrary.domain.entity.LapInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.SpeedInfo
import com.fennovex.timinglibrary.domain.entity.SpeedInfoType
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.domain.entity.TelemetryInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationCompoundInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationPositionInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationSurfaceInfo
import com.fennovex.timinglibrary.ui.view.calculateRiderPosition
import com.fennovex.timinglibrary.ui.view.getGapLapsString
import com.fennovex.timinglibrary.ui.view.getLastLapNumber
import com.fennovex.timinglibrary.ui.view.getLastStandingLap
import com.fennovex.timinglibrary.ui.view.sectorTime
import com.fennovex.timinglibrary.ui.view.showData
import com.fennovex.timinglibrary.ui.view.toStringOrEmpty
import com.fennovex.timinglibrary.ui.view.standing.model.IntermediateColor
import com.fennovex.timinglibrary.ui.view.standing.model.LapType
import com.fennovex.timinglibrary.ui.view.standing.model.StandingStyle
import com.fennovex.timinglibrary.ui.view.standing.model.StandingUIModel
import com.fennovex.timinglibrary.ui.view.standing.model.TyreImage
import com.fennovex.timinglibrary.ui.view.standing.model.TyresUIModel

object StandingGenerator {
    /**
     * Rows come out in the iteration order of the chosen standing map. If DataInfo has no entry
     * for the chosen type, the result is an empty list.
     */
    fun getStanding(dataInfo: DataInfo, forceCombined: Boolean): List<StandingUIModel> {
        val standingType = getStandingType(dataInfo, forceCombined)
        val standing = dataInfo.standing[standingType] ?: emptyMap()
        return standing.map { (rid, standingInfo) ->
            val sessionStatus = dataInfo.sessionStatus.status
            val info = dataInfo.lap[rid] ?: emptyMap()
            val lastStandingLap = getLastStandingLap(info)
            // Stays 1 until the session has started and at least one standing lap exists. After
            // that it is the last standing lap, plus one unless seenFlag is set. For example, a
            // last standing lap of 5 gives 6 without seenFlag and 5 with it.
            val currentLapNumber = if (sessionStatus != SessionStatusInfoStatus.NOT_STARTED && lastStandingLap > 0) lastStandingLap + (if (standingInfo.seenFlag) 0 else 1) else 1
            val lastLapNumber = getLastLapNumber(dataInfo.lap[rid] ?: emptyMap(), sessionStatus)
            // Picks the highest lap key whose lap is flagged isBest with a positive numLap. Laps 3
            // and 7 both flagged give 7. It falls back to -1 before the start or when no lap
            // qualifies, so lookups with it normally find nothing.
            val sessionBestLapNumber = if (sessionStatus != SessionStatusInfoStatus.NOT_STARTED) (dataInfo.lap[rid] ?: emptyMap()).filter { (_, value) -> value.isBest && value.numLap > 0 }.keys.maxOrNull() ?: -1 else -1
            val bestLapTime = dataInfo.lap[rid]?.get(sessionBestLapNumber)?.lapTime ?: -1L
            val combinedTime = dataInfo.standing[StandingInfoType.COMBINED]?.get(rid)?.time ?: -1L
            // The combined time replaces the rider's own best only in the combined standing. It
            // does so when the rider has no positive best time, or when the combined time is
            // positive and faster. For example, best 95000 and combined 94000 gives true, and the
            // row then shows 94000 with "Prev." as its lap text.
            val showCombined = standingType == StandingInfoType.COMBINED && (bestLapTime <= 0 || (combinedTime > 0 && combinedTime < bestLapTime))
            // Order 2 gives EVEN and order 3 gives ODD; getLap reuses this style for its colours.
            val style = if (standingInfo.order % 2 == 0) StandingStyle.EVEN else StandingStyle.ODD

            // The box shows "C" when seenFlag is set, even if the rider is also in the pit line.
            // Each gap shows a lap count in a race when that count is positive. Otherwise it is
            // blank when the gap is negative, or before the start outside the combined standing,
            // because && binds tighter than ||. Lap text is "best/last" with a side left empty
            // when it is -1, e.g. "4/6" or "/6".
            StandingUIModel(
                riderId = rid,
                order = standingInfo.order,
                position = calculateRiderPosition(standingInfo.status, standingInfo.position),
                riderNumber = dataInfo.rider[rid]?.riderNumber ?: -1,
                name = dataInfo.rider[rid]?.shortName ?: "",
                aName = dataInfo.rider[rid]?.abbreviationName ?: "",
                box = if (standingInfo.seenFlag) "C" else if (dataInfo.box[rid]?.situation == BoxInfoSituation.BOX_SITUATION_IN_PIT_LINE) "P" else "",
                promoted = if (standingInfo.promotedToQualifying) "Q2" else "",
                gaps = if (showData(standingInfo)) Pair(
                    if (dataInfo.session.kind == SessionInfoKind.RACE && standingInfo.gapLapsFirst > 0) getGapLapsString(standingInfo.gapLapsFirst)
                    else if (sessionStatus == SessionStatusInfoStatus.NOT_STARTED && standingType != StandingInfoType.COMBINED || standingInfo.gapFirst < 0) ""
                    else sectorTime(standingInfo.gapFirst),

                    if (dataInfo.session.kind == SessionInfoKind.RACE && standingInfo.gapLapsPrevious > 0) getGapLapsString(standingInfo.gapLapsPrevious)
                    else if (sessionStatus == SessionStatusInfoStatus.NOT_STARTED && standingType != StandingInfoType.COMBINED || standingInfo.gapPrevious < 0) ""
                    else sectorTime(standingInfo.gapPrevious)
                ) else Pair("", ""),
                bestLapTime = sectorTime(if (showCombined) combinedTime else bestLapTime),
                lap = if (showCombined) "Prev." else (if (sessionBestLapNumber != -1) sessionBestLapNumber.toString() else "") + "/" + (if (lastLapNumber != -1) lastLapNumber.toString() else ""),
                intermediates = getIntermediates(dataInfo.intermediate, rid, currentLapNumber, lastLapNumber, sessionBestLapNumber, showCurrentLapIntermediates(standingInfo, sessionStatus) && showData(standingInfo), showLastInsteadOfCurrent(dataInfo.intermediate, rid, currentLapNumber, dataInfo.sessionStatus.status, dataInfo.telemetry[rid])),
                speed = getSpeeds(dataInfo.speed, rid, currentLapNumber, lastLapNumber, sessionBestLapNumber, showCurrentLapIntermediates(standingInfo, sessionStatus)),
                showPromoted = showPromoted(dataInfo.session, dataInfo.champ),
                raceLaps = getRaceLaps(dataInfo.lap, rid, lastLapNumber, sessionBestLapNumber, style),
                telemetry = if (showData(standingInfo)) getTelemetry(dataInfo.telemetry[rid], standingInfo, sessionStatus, currentLapNumber) else -1.0,
                sector = (dataInfo.telemetry[rid]?.sector ?: 0),
                tyres = getTyres(dataInfo.champ, dataInfo.tyresAllocation, rid),
                style = style,
                riderColors = Pair(dataInfo.rider[rid]?.numberBackgroundColor ?: "", dataInfo.rider[rid]?.numberColor ?: ""),
            )
        }
    }

    /**
     * The result is COMBINED whenever forceCombined is true. Otherwise it follows the session
     * status and kind.
     */
    fun getStandingType(
        dataInfo: DataInfo,
        forceCombined: Boolean
    ): StandingInfoType {
        val session = dataInfo.session
        val combinedBasedOnSessionInfo = showCombinedByDefault(session, dataInfo.champ)
        val standingType = getStandingTypeFromSessionStatus(dataInfo.sessionStatus.status, session)
        // Both halves of the condition reduce to forceCombined, so combinedBasedOnSessionInfo does
        // not change the result.
        return if (forceCombined && combinedBasedOnSessionInfo || forceCombined && !combinedBasedOnSessionInfo) StandingInfoType.COMBINED else standingType
    }

    /**
     * A rider or tyre position missing from the allocation map yields UNKNOWN for that tyre.
     */
    private fun getTyres(
        champInfo: ChampInfo,
        tyresAllocation: Map<Int, Map<TyresAllocationPositionInfo, TyresAllocationInfo>>,
        rid: Int
    ): TyresUIModel {
        return TyresUIModel(
            showTyres = showTyres(champInfo),
            frontTyre = getTyreImage(tyresAllocation[rid]?.get(TyresAllocationPositionInfo.FRONT)),
            rearTyre = getTyreImage(tyresAllocation[rid]?.get(TyresAllocationPositionInfo.REAR))
        )
    }

    /**
     * True only when champID equals 3.
     */
    fun showTyres(champInfo: ChampInfo): Boolean = champInfo.champID == 3

    /**
     * Slick tyres have images for soft, medium, hard and special. Wet tyres have images for soft,
     * medium and extra soft. Every other pairing, and a null allocation, maps to UNKNOWN. The when
     * expressions cover each enum value, so adding a value forces this mapping to be extended.
     */
    private fun getTyreImage(tya: TyresAllocationInfo?): TyreImage {
        return tya?.let {
            when (tya.surface) {
                TyresAllocationSurfaceInfo.SLICK ->
                    when (tya.compound) {
                        TyresAllocationCompoundInfo.SOFT -> TyreImage.SLICK_SOFT
                        TyresAllocationCompoundInfo.MEDIUM -> TyreImage.SLICK_MEDIUM
                        TyresAllocationCompoundInfo.HARD -> TyreImage.SLICK_HARD
                        TyresAllocationCompoundInfo.SPECIAL -> TyreImage.SLICK_SPECIAL
                        TyresAllocationCompoundInfo.UNKNOWN -> TyreImage.UNKNOWN
                        TyresAllocationCompoundInfo.EXTRA_SOFT -> TyreImage.UNKNOWN
                        TyresAllocationCompoundInfo.EXTRA_HARD -> TyreImage.UNKNOWN
                    }

                TyresAllocationSurfaceInfo.WET ->
                    when (tya.compound) {
                        TyresAllocationCompoundInfo.SOFT -> TyreImage.WET_SOFT
                        TyresAllocationCompoundInfo.MEDIUM -> TyreImage.WET_MEDIUM
                        TyresAllocationCompoundInfo.HARD -> TyreImage.UNKNOWN
                        TyresAllocationCompoundInfo.SPECIAL -> TyreImage.UNKNOWN
                        TyresAllocationCompoundInfo.UNKNOWN -> TyreImage.UNKNOWN
                        TyresAllocationCompoundInfo.EXTRA_SOFT -> TyreImage.WET_EXTRA_SOFT
                        TyresAllocationCompoundInfo.EXTRA_HARD -> TyreImage.UNKNOWN
                    }

                TyresAllocationSurfaceInfo.UNKNOWN -> TyreImage.UNKNOWN
                TyresAllocationSurfaceInfo.INTERMEDIATE -> TyreImage.UNKNOWN
            }
        } ?: TyreImage.UNKNOWN
    }

    /**
     * Returns gpsTrackPercent as a Double only under four conditions. The rider is not in the pit,
     * the session is not finished, telemetry is present, and the rider is not in the early
     * first-sector window. In every other case it returns -1.0, which getStanding also uses when
     * showData is false.
     */
    private fun getTelemetry(
        telemetryInfo: TelemetryInfo?,
        standingInfo: StandingInfo,
        sessionStatus: SessionStatusInfoStatus,
        currentLapNumber: Int
    ): Double {
        return if (showCurrentLapIntermediates(standingInfo, sessionStatus) && !shouldShowIntermediatesSummary(
                telemetryInfo,
                currentLapNumber
            ) && telemetryInfo != null
        )
            telemetryInfo.gpsTrackPercent.toDouble()
        else
            -1.0
    }

    /**
     * Always returns all three lap types. The current-lap value is blank when current-lap data is
     * hidden, such as in the pit or after the finish. Last and best values are looked up with lap
     * numbers that may be -1 and then find nothing.
     */
    private fun getSpeeds(
        speed: Map<Int, Map<Int, Map<SpeedInfoType, SpeedInfo>>>,
        rid: Int,
        currentLapNumber: Int,
        lastLapNumber: Int,
        sessionBestLapNumber: Int,
        showCurrentLapSpeed: Boolean
    ): Map<LapType, String> {
        val actual = if (showCurrentLapSpeed) {
            speed[rid]?.get(currentLapNumber)?.get(SpeedInfoType.TOP_SPEED)?.topSpeed.toStringOrEmpty()
        } else ""
        val last = speed[rid]?.get(lastLapNumber)?.get(SpeedInfoType.TOP_SPEED)?.topSpeed.toStringOrEmpty()
        val best = speed[rid]?.get(sessionBestLapNumber)?.get(SpeedInfoType.TOP_SPEED)?.topSpeed.toStringOrEmpty()
        return mapOf(
            LapType.CURRENT to actual,
            LapType.LAST to last,
            LapType.BEST to best
        )
    }

    // True while the rider is early in the first sector of a new lap
    private fun shouldShowIntermediatesSummary(
        telemetryInfo: TelemetryInfo?,
        currentLapNumber: Int
    ) = telemetryInfo != null && currentLapNumber != 1 && telemetryInfo.gpsTrackPercent < 33000.0f && telemetryInfo.sector == 1

    /**
     * Each entry pairs a lap number with its formatted time and colour. A -1 lap number is kept as
     * is, and its lap resolves to null in getLap.
     */
    private fun getRaceLaps(
        laps: Map<Int, Map<Int, LapInfo>>,
        rid: Int,
        lastLapNumber: Int,
        sessionBestLapNumber: Int,
        style: StandingStyle
    ): Map<LapType, Pair<Int, Pair<String, IntermediateColor>>> {
        return mapOf(
            LapType.BEST to Pair(sessionBestLapNumber, getLap(laps[rid]?.get(sessionBestLapNumber), style)),
            LapType.LAST to Pair(lastLapNumber, getLap(laps[rid]?.get(lastLapNumber), style)),
        )
    }

    /**
     * isFast is checked before isBest, so a lap flagged both gets the FAST colour. A missing lap
     * gives empty text with the NONE colour of the row style.
     */
    private fun getLap(lap: LapInfo?, style: StandingStyle) =
        if (lap != null) {
            Pair(
                sectorTime(lap.lapTime),
                when {
                    lap.isFast -> {
                        when (style) {
                            StandingStyle.EVEN -> IntermediateColor.FAST_EVEN
                            StandingStyle.ODD -> IntermediateColor.FAST_ODD
                        }
                    }

                    lap.isBest -> {
                        when (style) {
                            StandingStyle.EVEN -> IntermediateColor.BEST_EVEN
                            StandingStyle.ODD -> IntermediateColor.BEST_ODD
                        }
                    }

                    else -> {
                        when (style) {
                            StandingStyle.EVEN -> IntermediateColor.NONE_EVEN
                            StandingStyle.ODD -> IntermediateColor.NONE_ODD
                        }
                    }
                }
            )
        } else Pair(
            "",
            when (style) {
                StandingStyle.EVEN -> IntermediateColor.NONE_EVEN
                StandingStyle.ODD -> IntermediateColor.NONE_ODD
            }
        )

    /**
     * Produces twelve pairs, grouped by intermediate 1 to 4, each group ordered LAST, BEST,
     * CURRENT. A missing entry becomes IntermediateInfo(0, inter), so every slot is filled.
     */
    private fun getIntermediates(
        intermediates: Map<Int, Map<Int, Map<Int, IntermediateInfo>>>,
        rid: Int,
        currentLapNumber: Int,
        lastLapNumber: Int,
        sessionBestLapNumber: Int,
        showCurrentLapIntermediates: Boolean,
        showLastInsteadOfCurrent: Boolean
    ): List<Pair<LapType, IntermediateInfo>> {
        return (1..4).flatMap { inter ->
            val last = intermediates[rid]?.get(lastLapNumber)?.get(inter) ?: IntermediateInfo(0, inter)
            val best = intermediates[rid]?.get(sessionBestLapNumber)?.get(inter) ?: IntermediateInfo(0, inter)
            // Current-lap values are replaced by placeholders when hidden. When
            // showLastInsteadOfCurrent is true, they repeat the last lap's values instead.
            val actual = if (showCurrentLapIntermediates) {
                if (showLastInsteadOfCurrent)
                    last
                else
                    intermediates[rid]?.get(currentLapNumber)?.get(inter) ?: IntermediateInfo(0, inter)
            } else {
                IntermediateInfo(0, inter)
            }
            listOf(
                Pair(LapType.LAST, last),
                Pair(LapType.BEST, best),
                Pair(LapType.CURRENT, actual),
            )
        }
    }

    /**
     * With positive telemetry progress, the result is true in two cases. One is a mismatch between
     * telemetry and the lap number. The other needs all three of: the current lap has no
     * intermediates, the session has started, and the rider is in the early first-sector window.
     * For example, current lap 6 with no intermediate 1 and progress 95000 gives true. Without
     * telemetry, an empty current lap after the start is enough.
     */
    private fun showLastInsteadOfCurrent(
        intermediates: Map<Int, Map<Int, Map<Int, IntermediateInfo>>>,
        rid: Int,
        currentLapNumber: Int,
        sessionStatus: SessionStatusInfoStatus,
        telemetryInfo: TelemetryInfo?
    ) = if (telemetryInfo != null && telemetryInfo.gpsTrackPercent > 0) {
        // telemetryAndLapNumberDoNotMatches dereferences telemetryInfo with !!, which relies on
        // the non-null check of this branch.
        telemetryAndLapNumberDoNotMatches(intermediates, currentLapNumber, rid, telemetryInfo)
                || !currentLapHasAnyIntermediate(intermediates, rid, currentLapNumber) && sessionStatus != SessionStatusInfoStatus.NOT_STARTED && shouldShowIntermediatesSummary(
            telemetryInfo,
            currentLapNumber
        )
    } else !currentLapHasAnyIntermediate(intermediates, rid, currentLapNumber) && sessionStatus != SessionStatusInfoStatus.NOT_STARTED

    // Telemetry still reports the end of the previous lap while the lap counter already moved on
    private fun telemetryAndLapNumberDoNotMatches(
        intermediates: Map<Int, Map<Int, Map<Int, IntermediateInfo>>>,
        currentLapNumber: Int,
        rid: Int,
        telemetryInfo: TelemetryInfo?
    ) = currentLapNumber != 1 && intermediates[rid]?.get(currentLapNumber)?.get(1) == null && telemetryInfo!!.gpsTrackPercent > 90000.0f

    /**
     * Only intermediate keys 1 to 4 are checked, the same range getIntermediates reads.
     */
    private fun currentLapHasAnyIntermediate(
        intermediates: Map<Int, Map<Int, Map<Int, IntermediateInfo>>>,
        rid: Int,
        currentLapNumber: Int
    ) = intermediates[rid]?.get(currentLapNumber)?.get(1) != null ||
            intermediates[rid]?.get(currentLapNumber)?.get(2) != null ||
            intermediates[rid]?.get(currentLapNumber)?.get(3) != null ||
            intermediates[rid]?.get(currentLapNumber)?.get(4) != null

    /**
     * Returns false for any champID other than 1, 2 or 3. For those IDs it is true only for FP
     * sessions with prog 2 or 3 and QP sessions with prog 1. For example, FP with prog 1 returns
     * false.
     */
    fun showPromoted(
        sessionInfo: SessionInfo,
        champInfo: ChampInfo
    ): Boolean {
        val champId = champInfo.champID
        if (champId != 3 && champId != 2 && champId != 1)
            return false

        if (sessionInfo.kind == SessionInfoKind.FP && sessionInfo.prog == 2) {
            return true
        }

        if (sessionInfo.kind == SessionInfoKind.FP && sessionInfo.prog == 3) {
            return true
        }

        if (sessionInfo.kind == SessionInfoKind.QP && sessionInfo.prog == 1) {
            return true
        }

        return false
    }

    /**
     * All four conditions must hold: an FP session, prog 3, linked set and champID 3.
     */
    fun showCombinedByDefault(sessionInfo: SessionInfo, champInfo: ChampInfo): Boolean {
        return sessionInfo.kind == SessionInfoKind.FP && sessionInfo.prog == 3 && sessionInfo.linked && champInfo.champID == 3
    }

    /**
     * Current-lap intermediates, speed and telemetry are hidden while the rider is in the pit and
     * once the session is finished.
     */
    private fun showCurrentLapIntermediates(
        standingInfo: StandingInfo,
        sessionStatus: SessionStatusInfoStatus
    ): Boolean {
        return standingInfo.pit.not() && sessionStatus != SessionStatusInfoStatus.FINISHED
    }

    /**
     * Races use GRID before the start, AT_TRACK_POSITION while running and CONSOLIDATED when
     * finished. Other kinds use ENTRY_LIST before the start and CURRENT afterwards. BLANK maps to
     * BLANK for every kind.
     */
    private fun getStandingTypeFromSessionStatus(
        sessionStatus: SessionStatusInfoStatus,
        sessionInfo: SessionInfo
    ): StandingInfoType {
        return when (sessionStatus) {
            SessionStatusInfoStatus.BLANK -> StandingInfoType.BLANK
            SessionStatusInfoStatus.NOT_STARTED -> if (sessionInfo.kind == SessionInfoKind.RACE) StandingInfoType.GRID else StandingInfoType.ENTRY_LIST
            SessionStatusInfoStatus.STARTED, SessionStatusInfoStatus.INTERRUPTED,
            SessionStatusInfoStatus.NEUTRALIZED, SessionStatusInfoStatus.RESTARTED,
            SessionStatusInfoStatus.CHEQ_FLAG -> if (sessionInfo.kind == SessionInfoKind.RACE) StandingInfoType.AT_TRACK_POSITION else StandingInfoType.CURRENT

            SessionStatusInfoStatus.FINISHED -> if (sessionInfo.kind == SessionInfoKind.RACE) StandingInfoType.CONSOLIDATED else StandingInfoType.CURRENT
        }
    }
}
