/*
 * Turns timing entities into display strings and numbers for the timing views, such as colours,
 * sector and split times, rider positions, lap counters and the header's clock, remaining-time and
 * laps-to-go labels. getCurrentLap reads the order-1 standing entries through
 * getLapByStandingType. getHeaderRemaining passes the session's start and end times to
 * remainingTime, which picks a parse pattern for each value with getTimePattern. Several functions
 * return an empty string instead of formatting when their input is zero or negative.
 */
package com.fennovex.timinglibrary.ui.view

import android.graphics.Color
import com.fennovex.timinglibrary.domain.entity.ClockInfo
import com.fennovex.timinglibrary.domain.entity.LapInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.utils.DateFormatter
import java.util.Date

/**
 * Patterns for parsing start and end times stored as digit-only integers, chosen by digit count in
 * getTimePattern; DEFAULT_PATTERN is used only for negative values.
 */
private const val DEFAULT_PATTERN = ""
private const val BETWEEN_0_MIN_AND_9_MIN_PATTERN = "m"
private const val BETWEEN_10_MIN_AND_1_HOUR_PATTERN = "mm"
private const val BETWEEN_1_AND_9_HOUR_PATTERN = "hmm"
private const val MORE_THAN_10_HOUR_PATTERN = "HHmm"

/**
 * Accepts colours with or without a leading '#', so 'FF0000' and '#FF0000' parse the same; any
 * value Color.parseColor rejects falls back to defaultColor, which is parsed outside the try and
 * so throws if it is also invalid.
 */
internal fun parseColorOrDefault(inputColor: String, defaultColor: String): Int {
    val colorValue = if (!inputColor.startsWith("#")) "#$inputColor" else inputColor
    return try {
        Color.parseColor(colorValue)
    } catch (illegalArgumentException: IllegalArgumentException) {
        Color.parseColor(defaultColor)
    }
}

/**
 * Picks the shortest pattern that still shows every non-zero unit: 75000 ms gives second 75,
 * minute 1 and hour 0, so 'm:ss.SSS'; 9500 ms gives 's.SSS'. Zero or negative input yields an
 * empty string.
 */
internal fun sectorTime(millisecond: Long) =
    if (millisecond > 0) {
        val second = millisecond / 1000
        val minute = second / 60
        val hour = minute / 60
        val pattern = when {
            hour > 9 -> "hh:mm:ss.SSS"
            hour in 1..9 -> "h:mm:ss.SSS"
            minute in 10..60 -> "mm:ss.SSS"
            minute in 1..9 -> "m:ss.SSS"
            second in 10..60 -> "ss.SSS"
            second in 0..9 -> "s.SSS"
            else -> "hh:mm:ss.SSS"
        }
        DateFormatter.format(pattern, millisecond)
    } else
        ""

/**
 * Only classified or grid-present riders show a numeric position; every other status shows its
 * abbrev.
 */
internal fun calculateRiderPosition(status: StandingInfoStatus, riderPosition: Int) = when (status) {
    StandingInfoStatus.CLASSIFIED, StandingInfoStatus.GRID_PRESENT -> riderPosition.toString()
    else -> status.abbrev
}

internal fun splitTime(
    sectorSplit: Long
): String {
    // Zero means no split and renders blank. Below ten seconds the value shows three decimals,
    // e.g. 1234 ms gives '1.234', and the comma replace keeps a dot where the default locale
    // writes a decimal comma; ten seconds or more collapses to '+10 s.'.
    if (sectorSplit == 0L) return ""
    val secondsDiff = sectorSplit.toDouble() / 1000
    return if (secondsDiff < 10) {
        String.format("%.3f", secondsDiff).replace(',', '.')
    } else {
        "+10 s."
    }
}

/**
 * Subtracts the elapsed sessionTime from the parsed end minus start. E.g. if end minus start is
 * 2400000 ms and sessionTime is 600000, millisecondsDiff is 1800000 and minutesDiff 30, so mm:ss
 * is used. A negative sessionTime returns blank, and a non-positive remainder shows '00:00'.
 */
private fun remainingTime(sessionTime: Long, timeOfStart: Int, timeOfEnd: Int): String {
    val startPattern = getTimePattern(timeOfStart)
    val endPattern = getTimePattern(timeOfEnd)
    val startDateTime = timeOfStart.toString()
    val endDateTime = timeOfEnd.toString()
    val endDate: Date = DateFormatter.parse(endPattern, endDateTime)
    val startDate: Date = DateFormatter.parse(startPattern, startDateTime)
    val millisecondsDiff = endDate.time - startDate.time - sessionTime
    val minutesDiff = millisecondsDiff / 1000f / 60f
    val remainingFormat = "mm:ss"
    val hourRemainingFormat = "HH:mm:ss"
    return when {
        sessionTime < 0 -> ""
        minutesDiff <= 0 -> "00:00"
        minutesDiff < 60 -> DateFormatter.format(remainingFormat, millisecondsDiff)
        else -> DateFormatter.format(hourRemainingFormat, millisecondsDiff)
    }
}

/**
 * Chooses the pattern by digit count, because toString drops leading zeros: 930 uses 'hmm' and
 * 1430 uses 'HHmm'.
 */
private fun getTimePattern(time: Int): String =
    when {
        time >= 1000 -> MORE_THAN_10_HOUR_PATTERN
        time in 100..999 -> BETWEEN_1_AND_9_HOUR_PATTERN
        time in 10..99 -> BETWEEN_10_MIN_AND_1_HOUR_PATTERN
        time in 0..9 -> BETWEEN_0_MIN_AND_9_MIN_PATTERN
        else -> DEFAULT_PATTERN
    }

/**
 * For any status but NOT_STARTED, the lap is the larger of the at-track-position lap and the
 * current-standing lap plus one, capped at numLaps; e.g. 4 and 4 give max(4, 5) = 5. Before the
 * start it is 0.
 */
internal fun getCurrentLap(
    standing: Map<StandingInfoType, Map<Int, StandingInfo>>,
    session: SessionInfo,
    sessionStatus: SessionStatusInfo
): Int {
    val riderPositionLap = getLapByStandingType(standing, StandingInfoType.AT_TRACK_POSITION)
    val currentLap = getLapByStandingType(standing, StandingInfoType.CURRENT) + 1

    val numLaps = session.numLaps

    return if (sessionStatus.status != SessionStatusInfoStatus.NOT_STARTED)
        (maxOf(riderPositionLap, currentLap))
            .coerceAtMost(numLaps)
    else
        0
}

private fun getLapByStandingType(
    standing: Map<StandingInfoType, Map<Int, StandingInfo>>,
    standingType: StandingInfoType
): Int {
    // Only the order-1 entry counts. A present type with no order-1 entry yields 0.
    return standing[standingType]
        ?.filterValues {
            it.order == 1
        }?.values
        ?.map {
            it.lap
        }?.firstOrNull() ?: 0
}

/**
 * Returns -1 before the start, the same value getLastStandingLap gives when no lap qualifies.
 */
internal fun getLastLapNumber(
    lap: Map<Int, LapInfo>,
    sessionStatus: SessionStatusInfoStatus
): Int {
    return if (sessionStatus != SessionStatusInfoStatus.NOT_STARTED) {
        getLastStandingLap(lap)
    } else {
        -1
    }
}

/**
 * Takes the highest map key among laps flagged isLast with a positive numLap, so the result is a
 * key, not a numLap value.
 */
internal fun getLastStandingLap(lap: Map<Int, LapInfo>): Int {
    return lap.filter {
        val value = it.value
        value.isLast && value.numLap > 0
    }.keys.maxOrNull() ?: -1
}

/**
 * Images are keyed by the championship id as text; a missing entry gives an empty string.
 */
internal fun getHeaderChampLogo(champID: Int, images: Map<String, String>) =
    images[champID.toString()] ?: ""

/**
 * Non-positive times render blank.
 */
internal fun getHeaderLocalTime(localTime: Long) =
    if (localTime > 0) {
        DateFormatter.format("HH:mm:ss", localTime)
    } else {
        ""
    }

internal fun getHeaderSessionName(sessionInfo: SessionInfo): String {
    return sessionInfo.shortName
}

fun getHeaderRemaining(
    sessionStatus: SessionStatusInfo,
    clock: ClockInfo,
    session: SessionInfo
): String {
    return if (sessionStatus.status == SessionStatusInfoStatus.FINISHED)
        "Finished"
    else
        remainingTime(
            sessionTime = clock.sessionTime,
            timeOfStart = session.timeOfStart,
            timeOfEnd = session.timeOfEnd
        )
}

/**
 * A currentLap of 0 shows the full numLaps; otherwise the count includes the current lap, e.g. 20
 * laps at lap 5 gives 16. The equality check runs first, so the final lap reads 'Last Lap'.
 */
fun getHeaderLapsToGo(
    sessionStatus: SessionStatusInfo,
    numLaps: Int,
    currentLap: Int
): String {
    return if (sessionStatus.status == SessionStatusInfoStatus.FINISHED)
        "Finished"
    else if (currentLap == numLaps)
        "Last Lap"
    else {
        val lapToGo = if (currentLap != 0) numLaps - currentLap + 1 else numLaps
        "$lapToGo Laps to go"
    }
}

fun getHeaderLapsDone(
    numLaps: Int,
    currentLap: Int
): String {
    val value: String = "lap".uppercase()
    return "$value $currentLap/$numLaps"
}

fun isASuperPole(sessionInfo: SessionInfo) = sessionInfo.isSuperPole

/**
 * Singular only for exactly 1; 0 and negative values take 'laps'.
 */
fun getGapLapsString(gap: Int): String {
    return if (gap == 1) {
        "$gap lap"
    } else {
        "$gap laps"
    }
}

fun isARace(sessionInfo: SessionInfo): Boolean = sessionInfo.kind == SessionInfoKind.RACE

/**
 * False for the five listed statuses and true for every other status.
 */
fun showData(standing: StandingInfo) =
    !(standing.status == StandingInfoStatus.NOT_FINISH_1ST_LAP ||
        standing.status == StandingInfoStatus.RETIRED ||
        standing.status == StandingInfoStatus.EXCLUDED ||
        standing.status == StandingInfoStatus.NOT_STARTED ||
        standing.status == StandingInfoStatus.DISQUALIFIED)
