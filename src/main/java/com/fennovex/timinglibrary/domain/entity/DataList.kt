/*
 * Groups one batch of timing data into a single immutable value: a Boolean flag, an integer, and
 * one read-only list for each record category, each typed by its own entity class.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * No parameter has a default, so callers must pass every list, even an empty one; equality and
 * copy cover all twenty-three properties.
 */
data class DataList(
    val clean: Boolean,
    val inc: Int,
    val bike: List<BikeInfo>,
    val box: List<BoxInfo>,
    val champ: List<ChampInfo>,
    val clock: List<ClockInfo>,
    val event: List<EventInfo>,
    val intermediate: List<IntermediateInfo>,
    val lap: List<LapInfo>,
    val msg: List<MessageInfo>,
    val met: List<MeteoInfo>,
    val record: List<RecordInfo>,
    val rider: List<RiderInfo>,
    val session: List<SessionInfo>,
    val sessionStatistics: List<SessionStatisticsInfo>,
    val sessionStatus: List<SessionStatusInfo>,
    val speed: List<SpeedInfo>,
    val standing: List<StandingInfo>,
    val team: List<TeamInfo>,
    val telemetry: List<TelemetryInfo>,
    val track: List<TrackInfo>,
    val tyresAllocation: List<TyresAllocationInfo>,
    val worldChamp: List<WorldChampInfo>
)
