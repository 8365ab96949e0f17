/*
 * Merges one incoming batch of timing data into the accumulated DataInfo snapshot and leaves the
 * previous snapshot's maps unchanged. updateDataInfoWith passes each collection of the previous
 * DataInfo, with the matching list from TimingData, to a private helper. Each helper builds a new
 * map with buildMap, copies the old entries in, then writes each new item under its key, so a
 * later item with the same key replaces an earlier one. Single-valued fields such as clock or
 * session are then replaced only when the batch carries a non-null value.
 */
package com.fennovex.timinglibrary.domain

import com.fennovex.timinglibrary.domain.entity.BikeInfo
import com.fennovex.timinglibrary.domain.entity.BoxInfo
import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.IntermediateInfo
import com.fennovex.timinglibrary.domain.entity.LapInfo
import com.fennovex.timinglibrary.domain.entity.MessageInfo
import com.fennovex.timinglibrary.domain.entity.RecordInfo
import com.fennovex.timinglibrary.domain.entity.RecordInfoKind
import com.fennovex.timinglibrary.domain.entity.RiderInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatisticsInfo
import com.fennovex.timinglibrary.domain.entity.SpeedInfo
import com.fennovex.timinglibrary.domain.entity.SpeedInfoType
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.domain.entity.TeamInfo
import com.fennovex.timinglibrary.domain.entity.TeamInfoType
import com.fennovex.timinglibrary.domain.entity.TelemetryInfo
import com.fennovex.timinglibrary.domain.entity.TimingData
import com.fennovex.timinglibrary.domain.entity.TyresAllocationInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationPositionInfo
import com.fennovex.timinglibrary.domain.entity.WorldChampInfo
import com.fennovex.timinglibrary.domain.entity.WorldChampInfoType

/**
 * Keyed by bikeID. An empty bikeList returns a new map with the same entries as current, and a
 * bikeID seen twice in the list keeps the last item.
 */
private fun bike(current: Map<Int, BikeInfo>, bikeList: List<BikeInfo>): Map<Int, BikeInfo> = buildMap {
    putAll(current)

    for (bike in bikeList) {
        this[bike.bikeID] = bike
    }
}

private fun box(current: Map<Int, BoxInfo>, boxList: List<BoxInfo>): Map<Int, BoxInfo> = buildMap {
    putAll(current)

    for (box in boxList) {
        // The key is driverID, so each driver has at most one BoxInfo, and a new one replaces the
        // old.
        this[box.driverID] = box
    }
}

// Nested maps that already exist are copied before they change, so current keeps its own.
private fun intermediate(
    current: Map<Int, MutableMap<Int, MutableMap<Int, IntermediateInfo>>>,
    intermediateList: List<IntermediateInfo>
): Map<Int, MutableMap<Int, MutableMap<Int, IntermediateInfo>>> = buildMap {
    // putAll copies references to the inner maps, so an existing driver or lap map is copied
    // below before it is written.
    putAll(current)

    // Example: current is {7: {3: {1: A}}} and the list holds B for driver 7, lap 3, section 2.
    // The else branch runs, and the result is {7: {3: {1: A, 2: B}}}, while current's lap map
    // still holds only {1: A}.
    intermediateList.forEach { intermediate ->
        val driverID: Int = intermediate.driverID
        val numLap: Int = intermediate.numLap
        val sectionNumber: Int = intermediate.sectionNumber

        when {
            // A driver not yet present gets brand-new inner maps, so nothing has to be copied in
            // this branch.
            !this.containsKey(driverID) -> {
                this[driverID] = mutableMapOf(numLap to mutableMapOf(sectionNumber to intermediate))
            }

            // The !! cannot fail here because the first branch already handled the case where
            // driverID is missing.
            !this[driverID]!!.containsKey(numLap) -> {
                // The driver map is replaced with a copy before the lap is added, so the new lap
                // never shows up in the driver map that current still holds.
                this[driverID] = this[driverID]!!.toMutableMap()
                this[driverID]!![numLap] = mutableMapOf(sectionNumber to intermediate)
            }

            else -> {
                // The driver map has to be copied first so that the lap-map copy is stored in the
                // new map and not in current's. The lap map is then copied too, because
                // map[sectionNumber] writes into it.
                this[driverID] = this[driverID]!!.toMutableMap()
                val map: MutableMap<Int, IntermediateInfo> = this[driverID]!![numLap]!!.toMutableMap()
                this[driverID]!![numLap] = map
                map[sectionNumber] = intermediate
            }
        }
    }
}

/**
 * Two levels, driverID then numLap. An existing driver's lap map is copied, then updated.
 */
private fun lap(
    current: Map<Int, MutableMap<Int, LapInfo>>,
    lapList: List<LapInfo>
): Map<Int, MutableMap<Int, LapInfo>> = buildMap {
    putAll(current)

    lapList.forEach { lap ->
        val driverID: Int = lap.driverID
        val numLap: Int = lap.numLap

        if (!this.containsKey(driverID)) {
            this[driverID] = mutableMapOf(numLap to lap)
        } else {
            // Without this copy, the lap write below would change the driver's lap map inside the
            // previous DataInfo, since putAll shared that reference.
            this[driverID] = this[driverID]!!.toMutableMap()
            this[driverID]!![numLap] = lap
        }
    }
}

/**
 * Entries are applied in ascending infoTime order, so when two items share a msgID, the one with
 * the later infoTime wins, whatever the order of msgList.
 */
private fun msg(current: Map<Int, MessageInfo>, msgList: List<MessageInfo>): Map<Int, MessageInfo> = buildMap {
    putAll(current)

    // sortedWith is stable, so messages with equal infoTime keep their list order, and the last of
    // them wins for a shared msgID.
    msgList.sortedWith { msg, msg2 ->
        compareValues(msg.infoTime, msg2.infoTime)
    }.forEach { msg ->
        this[msg.msgID] = msg
    }
}

/**
 * Keyed by kind, so the map holds at most one RecordInfo per RecordInfoKind, and each incoming
 * record overwrites the previous one of its kind.
 */
private fun record(
    current: Map<RecordInfoKind, RecordInfo>,
    recordList: List<RecordInfo>
): Map<RecordInfoKind, RecordInfo> = buildMap {
    putAll(current)

    for (record in recordList) {
        this[record.kind] = record
    }
}

/**
 * Same replace-by-key merge as bike, keyed by driverID.
 */
private fun rider(current: Map<Int, RiderInfo>, riderList: List<RiderInfo>): Map<Int, RiderInfo> = buildMap {
    putAll(current)

    for (rider in riderList) {
        this[rider.driverID] = rider
    }
}

/**
 * One statistics entry per driverID. An incoming entry replaces the previous one whole; its fields
 * are not merged.
 */
private fun sessionStatistics(
    current: Map<Int, SessionStatisticsInfo>,
    sessionStatisticsList: List<SessionStatisticsInfo>
): Map<Int, SessionStatisticsInfo> = buildMap {
    putAll(current)

    for (sessionStatistics in sessionStatisticsList) {
        this[sessionStatistics.driverID] = sessionStatistics
    }
}

/**
 * Same three-level shape as intermediate, keyed driverID, numLap, spdType. Existing inner maps are
 * copied, then updated.
 */
private fun speed(
    current: Map<Int, MutableMap<Int, MutableMap<SpeedInfoType, SpeedInfo>>>,
    speedList: List<SpeedInfo>
): Map<Int, MutableMap<Int, MutableMap<SpeedInfoType, SpeedInfo>>> = buildMap {
    putAll(current)

    speedList.forEach { speed ->
        val driverID: Int = speed.driverID
        val numLap: Int = speed.numLap
        val spdType: SpeedInfoType = speed.spdType

        when {
            !this.containsKey(driverID) -> {
                this[driverID] = mutableMapOf(numLap to mutableMapOf(spdType to speed))
            }

            // An existing driver with a new lap needs only the driver map copied, because the lap
            // map placed here is newly created.
            !this[driverID]!!.containsKey(numLap) -> {
                this[driverID] = this[driverID]!!.toMutableMap()
                this[driverID]!![numLap] = mutableMapOf(spdType to speed)
            }

            else -> {
                // Both levels are copied before spdType is written, so the lap map that current
                // holds keeps its old speeds.
                this[driverID] = this[driverID]!!.toMutableMap()
                val map: MutableMap<SpeedInfoType, SpeedInfo> = this[driverID]!![numLap]!!.toMutableMap()
                this[driverID]!![numLap] = map
                map[spdType] = speed
            }
        }
    }
}

/**
 * Grouped by type first, then driverID. An existing type's inner map is copied, then updated.
 */
private fun standing(
    current: Map<StandingInfoType, MutableMap<Int, StandingInfo>>,
    standingList: List<StandingInfo>
): Map<StandingInfoType, MutableMap<Int, StandingInfo>> = buildMap {
    putAll(current)

    standingList.forEach { standing ->
        val driverID: Int = standing.driverID
        val type: StandingInfoType = standing.type

        if (!this.containsKey(type)) {
            this[type] = mutableMapOf(driverID to standing)
        } else {
            // Copying the type's map keeps the standing under that type in the previous DataInfo
            // unchanged when a driver's entry is replaced or added.
            this[type] = this[type]!!.toMutableMap()
            this[type]!![driverID] = standing
        }
    }
}

/**
 * Two levels, teamID then TeamInfoType, so a team holds at most one TeamInfo per type, and a new
 * one replaces it.
 */
private fun team(
    current: Map<Int, MutableMap<TeamInfoType, TeamInfo>>,
    teamList: List<TeamInfo>
): Map<Int, MutableMap<TeamInfoType, TeamInfo>> = buildMap {
    putAll(current)

    teamList.forEach { team ->
        val teamID: Int = team.teamID
        val type: TeamInfoType = team.type

        when {
            !this.containsKey(teamID) -> {
                this[teamID] = mutableMapOf(type to team)
            }

            else -> {
                // The team's inner map is shared with current through putAll, so it is copied
                // before the type entry is written.
                this[teamID] = this[teamID]!!.toMutableMap()
                this[teamID]!![type] = team
            }
        }
    }
}

/**
 * Unlike the driver-keyed helpers, telemetry is keyed by riderNumber.
 */
private fun telemetry(
    current: Map<Int, TelemetryInfo>,
    telemetryList: List<TelemetryInfo>
): Map<Int, TelemetryInfo> = buildMap {
    putAll(current)

    for (telemetry in telemetryList) {
        this[telemetry.riderNumber] = telemetry
    }
}

/**
 * Two levels, driverID then TyresAllocationPositionInfo. Each position of a driver holds the
 * latest allocation from the batches.
 */
private fun tyresAllocation(
    current: Map<Int, MutableMap<TyresAllocationPositionInfo, TyresAllocationInfo>>,
    tyresAllocationList: List<TyresAllocationInfo>
): Map<Int, MutableMap<TyresAllocationPositionInfo, TyresAllocationInfo>> = buildMap {
    putAll(current)

    tyresAllocationList.forEach { tyresAllocation ->
        val driverID: Int = tyresAllocation.driverID
        val position: TyresAllocationPositionInfo = tyresAllocation.position

        when {
            !this.containsKey(driverID) -> {
                this[driverID] = mutableMapOf(position to tyresAllocation)
            }

            else -> {
                // The copy keeps the previous DataInfo's allocation map for this driver unchanged.
                this[driverID] = this[driverID]!!.toMutableMap()
                this[driverID]!![position] = tyresAllocation
            }
        }
    }
}

/**
 * Keyed by type, then position. A new entry at a position replaces whoever held it under that
 * type, in a copy of the map current holds.
 */
private fun worldChamp(
    current: Map<WorldChampInfoType, MutableMap<Int, WorldChampInfo>>,
    worldChampList: List<WorldChampInfo>
): Map<WorldChampInfoType, MutableMap<Int, WorldChampInfo>> = buildMap {
    putAll(current)

    worldChampList.forEach { worldChamp ->
        val type: WorldChampInfoType = worldChamp.type
        val position: Int = worldChamp.position

        when {
            !this.containsKey(type) -> {
                this[type] = mutableMapOf(position to worldChamp)
            }

            else -> {
                // The copy is stored first and then written through its own reference. This has
                // the same effect as the copy-then-index order used in the other helpers.
                val map: MutableMap<Int, WorldChampInfo> = this[type]!!.toMutableMap()
                this[type] = map
                map[position] = worldChamp
            }
        }
    }
}

/**
 * Merges one TimingData batch into the previous DataInfo and returns a new DataInfo whose inc is
 * 0 on both paths. The passed-in DataInfo is left as it was: a nested map is copied before it is
 * written.
 */
internal fun updateDataInfoWith(timingData: TimingData, dataInfoInput: DataInfo): DataInfo {
    // A clean update starts from an empty DataInfo instead of the previous one.
    val dataInfo: DataInfo = if (timingData.clean) DataInfo(inc = 0) else dataInfoInput.copy(inc = 0)

    // Every collection is merged even when its incoming list is empty. In that case the helper
    // returns a new map holding the same entries as before.
    return dataInfo.copy(
        bike = bike(dataInfo.bike, timingData.bike),
        box = box(dataInfo.box, timingData.box),
        intermediate = intermediate(dataInfo.intermediate, timingData.intermediate),
        lap = lap(dataInfo.lap, timingData.lap),
        msg = msg(dataInfo.msg, timingData.msg),
        record = record(dataInfo.record, timingData.record),
        rider = rider(dataInfo.rider, timingData.rider),
        sessionStatistics = sessionStatistics(dataInfo.sessionStatistics, timingData.sessionStatistics),
        speed = speed(dataInfo.speed, timingData.speed),
        standing = standing(dataInfo.standing, timingData.standing),
        team = team(dataInfo.team, timingData.team),
        telemetry = telemetry(dataInfo.telemetry, timingData.telemetry),
        tyresAllocation = tyresAllocation(dataInfo.tyresAllocation, timingData.tyresAllocation),
        worldChamp = worldChamp(dataInfo.worldChamp, timingData.worldChamp)
    ).let { result: DataInfo ->
        when {
            // A null champ in the batch means no update, so the value already in result is kept.
            // On a clean batch, that is the value from DataInfo(inc = 0).
            timingData.champ != null -> result.copy(champ = timingData.champ)
            else -> result
        }
    }.let { result: DataInfo ->
        when {
            // Each let step copies result again only when the batch supplies that field. The steps
            // touch different fields, so their order does not change the outcome.
            timingData.clock != null -> result.copy(clock = timingData.clock)
            else -> result
        }
    }.let { result: DataInfo ->
        when {
            timingData.event != null -> result.copy(event = timingData.event)
            else -> result
        }
    }.let { result: DataInfo ->
        when {
            timingData.met != null -> result.copy(met = timingData.met)
            else -> result
        }
    }.let { result: DataInfo ->
        when {
            timingData.session != null -> result.copy(session = timingData.session)
            else -> result
        }
    }.let { result: DataInfo ->
        when {
            timingData.sessionStatus != null -> result.copy(sessionStatus = timingData.sessionStatus)
            else -> result
        }
    }.let { result: DataInfo ->
        when {
            // Track is the last optional field. With all seven fields null, the merged result from
            // the copy above is returned unchanged.
            timingData.track != null -> result.copy(track = timingData.track)
            else -> result
        }
    }
}
