/*
 * Gathers every section of one timing snapshot into a single immutable value, with single-valued
 * sections nullable and repeated sections held as lists.
 */
package com.fennovex.timinglibrary.domain.entity

/**
 * As a data class, two snapshots compare equal field by field, and copy() can swap one section
 * while keeping the rest.
 */
data class TimingData(
    val clean: Boolean,
    val bike: List<BikeInfo>,
    val box: List<BoxInfo>,
    val champ: ChampInfo?,
    val clock: ClockInfo?,
    val event: EventInfo?,
    val intermediate: List<IntermediateInfo>,
    val lap: List<LapInfo>,
    val msg: List<MessageInfo>,
    val met: MeteoInfo?,
    val record: List<RecordInfo>,
    val rider: List<RiderInfo>,
    val session: SessionInfo?,
    val sessionStatistics: List<SessionStatisticsInfo>,
    val sessionStatus: SessionStatusInfo?,
    val speed: List<SpeedInfo>,
    val standing: List<StandingInfo>,
    val team: List<TeamInfo>,
    val telemetry: List<TelemetryInfo>,
    val track: TrackInfo?,
    val tyresAllocation: List<TyresAllocationInfo>,
    val worldChamp: List<WorldChampInfo>,
)
