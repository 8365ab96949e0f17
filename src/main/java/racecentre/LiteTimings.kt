/*
 * Turns the lite live timing feed into the header-and-rows entity that its screen shows:
 * toHeaderAndTimings maps the head with toHeader, decodes each rider's JSON element with the
 * lenient parser, maps it with toTiming, then orders the rows. Missing fields become -1, false or
 * empty text, and codes that the `when` mappings don't list fall to a default value. In a race,
 * the rows also get how many laps each rider is behind the first row.
 */
package racecentre

import app.timing.HeaderAndTimingsEntity
import app.timing.RiderStatus
import app.timing.SessionStatus
import app.timing.SessionType
import app.timing.TimingLiteEntity
import app.timing.WelroLixLiteHeaderEntity
import com.fennovex.officialmotogp.race_centre_data.response.HeadDto
import com.fennovex.officialmotogp.race_centre_data.response.RiderTimingDto
import com.fennovex.officialmotogp.race_centre_data.response.WelroLixLiteDto
import kotlinx.serialization.json.Json

/**
 * Ignoring unknown keys lets a rider element carry fields that RiderTimingDto doesn't declare; any
 * other decode failure is not caught here and propagates out of toHeaderAndTimings.
 */
private val json = Json { ignoreUnknownKeys = true }

/**
 * The lite live timing's session as its rows show it (app/dorrolin/TimingItemContent): the feed's header and its
 * riders in the feed's order; in a race, a rider on fewer laps than the leader is that many laps behind. Null
 * without a header. Missing numbers become -1 and missing texts empty, as the first commit's mapper
 * (app/results3/DtoMapper, out) reads the feed.
 */
internal fun WelroLixLiteDto.toHeaderAndTimings(): HeaderAndTimingsEntity? {
    // Without a head the result is null, even when riders are present.
    val header = head?.toHeader() ?: return null
    // Only the values of the riders map are used, sorted by order ascending; a rider with no order
    // gets -1 and so sorts first.
    var timings = riders?.values.orEmpty()
        .map { json.decodeFromJsonElement(RiderTimingDto.serializer(), it).toTiming() }
        .sortedBy { it.order }
    if (SessionType.isRace(header.sessionType)) {
        // The first row after sorting counts as the leader; with no rows this is 0 and no row
        // changes.
        val leaderLaps = timings.firstOrNull()?.lapNumber ?: 0
        // Example: leader on 20 laps, rider on 18, so the rider is copied with 2; a rider with
        // missing laps (-1) would get 21. Riders on 20 or more laps keep the 0 that toTiming set.
        timings = timings.map { if (it.lapNumber < leaderLaps) TimingLiteEntity.copy(it, leaderLaps - it.lapNumber) else it }
    }
    return HeaderAndTimingsEntity(header, timings)
}

private fun HeadDto.toHeader() = WelroLixLiteHeaderEntity(
    championshipId = championshipId.orEmpty(),
    category = category.orEmpty(),
    circuitId = circuitId.orEmpty(),
    circuitName = circuitName.orEmpty(),
    globalEventId = globalEventId.orEmpty(),
    eventId = eventId.orEmpty(),
    eventTvName = eventTvName.orEmpty(),
    eventShortName = eventShortName.orEmpty(),
    date = date.orEmpty(),
    dateTimestamp = dateTimestamp ?: -1L,
    gmt = gmt.orEmpty(),
    sessionId = sessionId.orEmpty(),
    sessionType = when (sessionType) {
        // Any code other than these three, null included, maps to RACE, which turns on the
        // laps-behind step above.
        2 -> SessionType.QUALIFICATION_PRACTICE
        4 -> SessionType.FREE_PRACTICE
        256 -> SessionType.WARM_UP
        else -> SessionType.RACE
    },
    sessionName = sessionName.orEmpty(),
    duration = duration.orEmpty(),
    remaining = remaining ?: -1,
    sessionStatusId = sessionStatusId.orEmpty(),
    sessionStatus = when (sessionStatusName) {
        "S" -> SessionStatus.STARTED
        "I" -> SessionStatus.INTERRUPTED
        "R" -> SessionStatus.RESTARTED
        "C" -> SessionStatus.CHEQUERED_FLAG
        "F" -> SessionStatus.FINISHED
        else -> SessionStatus.NOT_STARTED
    },
    dateFormatted = dateFormatted.orEmpty(),
    url = url.orEmpty(),
    trsId = trsId ?: -1,
)

/**
 * lapDifference always starts at 0 here; only the race step in toHeaderAndTimings replaces it.
 */
private fun RiderTimingDto.toTiming() = TimingLiteEntity(
    order = order ?: -1,
    color = color ?: "d3d3d3",
    textColor = textColor ?: "ffffff",
    riderId = riderId ?: -1,
    position = position ?: -1,
    riderNumber = riderNumber.orEmpty(),
    riderName = riderName.orEmpty(),
    riderSurname = riderSurname.orEmpty(),
    statusId = statusId.orEmpty(),
    status = when (statusName) {
        "CL" -> RiderStatus.CLASSIFIED
        "NC" -> RiderStatus.NOT_CLASSIFIED
        "N1" -> RiderStatus.NOT_FINISHED_FIRST_LAP
        "EX" -> RiderStatus.EXCLUDED
        "NS" -> RiderStatus.NOT_STARTED
        "RS" -> RiderStatus.RESERVE
        "DC" -> RiderStatus.DISQUALIFIED
        else -> RiderStatus.RETIRED
    },
    lapTime = lapTime.orEmpty(),
    lapNumber = lapNumber ?: -1,
    lastLap = lastLap ?: -1,
    lastLapTime = lastLapTime.orEmpty(),
    gapToFirst = gapToFirst.orEmpty(),
    gapPrevious = gapPrevious.orEmpty(),
    tracStatus = tracStatus.orEmpty(),
    riderUrl = riderUrl.orEmpty(),
    onPit = onPit ?: false,
    lapDifference = 0,
)
