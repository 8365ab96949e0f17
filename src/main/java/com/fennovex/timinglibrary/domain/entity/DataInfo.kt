/*
 * Gathers a whole timing snapshot into one value: single records for items such as the clock,
 * event, session and track, plus read-only maps keyed by integer or enum, whose inner levels are
 * mutable maps.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * Every field has a default, so DataInfo() is an empty starting state; copy() is shallow, so a
 * copy shares the same inner MutableMap instances, and equals compares map contents.
 */
data class DataInfo(
    val bike: Map<Int, BikeInfo> = emptyMap(),
    val box: Map<Int, BoxInfo> = emptyMap(),
    val champ: ChampInfo = ChampInfo(),
    val clock: ClockInfo = ClockInfo(),
    val event: EventInfo = EventInfo(),
    val inc: Int = 0,
    val intermediate: Map<Int, MutableMap<Int, MutableMap<Int, IntermediateInfo>>> = emptyMap(),
    val lap: Map<Int, MutableMap<Int, LapInfo>> = emptyMap(),
    val msg: Map<Int, MessageInfo> = emptyMap(),
    val met: MeteoInfo = MeteoInfo(),
    val record: Map<RecordInfoKind, RecordInfo> = emptyMap(),
    val rider: Map<Int, RiderInfo> = emptyMap(),
    val session: SessionInfo = SessionInfo(),
    val sessionStatistics: Map<Int, SessionStatisticsInfo> = emptyMap(),
    val sessionStatus: SessionStatusInfo = SessionStatusInfo(),
    val speed: Map<Int, MutableMap<Int, MutableMap<SpeedInfoType, SpeedInfo>>> = emptyMap(),
    val standing: Map<StandingInfoType, MutableMap<Int, StandingInfo>> = emptyMap(),
    val team: Map<Int, MutableMap<TeamInfoType, TeamInfo>> = emptyMap(),
    val telemetry: Map<Int, TelemetryInfo> = emptyMap(),
    val track: TrackInfo = TrackInfo(),
    val tyresAllocation: Map<Int, MutableMap<TyresAllocationPositionInfo, TyresAllocationInfo>> = emptyMap(),
    val worldChamp: Map<WorldChampInfoType, MutableMap<Int, WorldChampInfo>> = emptyMap()
)
