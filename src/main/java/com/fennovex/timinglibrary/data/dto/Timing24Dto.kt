/*
 * Holds one timing payload as Gson reads it from JSON: each property's `SerializedName` key
 * matches the JSON key, and each property's type is another DTO or a list of DTOs for that block
 * of data. Many standing blocks reuse `StandingPositionDto` and differ only by key, so code
 * reading them must choose the property by key, not by type. The class only carries the parsed
 * data and has no methods.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class Timing24Dto(
    @field:SerializedName("bike")
    val bike: List<BikeDto>?,
    @field:SerializedName("racer")
    val racer: List<RacerDto>?,
    @field:SerializedName("lap")
    val lap: List<Lap24Dto>?,
    @field:SerializedName("boxInfo")
    val boxInfo: List<BoxInfoDto>?,
    @field:SerializedName("championship")
    val championship: ChampionshipDto?,
    @field:SerializedName("clock")
    val clock: ClockDto?,
    @field:SerializedName("entryTeam")
    val entryTeam: List<EntryTeamDto>?,
    @field:SerializedName("event")
    val event: EventDto?,
    @field:SerializedName("officialMessage")
    val officialMessage: List<OfficialMessageDto>?,
    @field:SerializedName("record")
    val record: List<RecordDto>?,
    @field:SerializedName("sector")
    val sector: List<SectorDataDto>?,
    @field:SerializedName("session")
    val session: SessionDto?,
    @field:SerializedName("sessionEntry")
    val sessionEntry: List<SessionEntryDto>?,
    @field:SerializedName("sessionStatus")
    val sessionStatus: SessionStatusDto?,
    @field:SerializedName("sessionTime")
    val sessionTime: SessionTimeDto?,
    @field:SerializedName("standingAtIP1Position")
    val standingAtIP1Position: List<StandingPositionDto>?,
    @field:SerializedName("standingAtIP2Position")
    val standingAtIP2Position: List<StandingPositionDto>?,
    @field:SerializedName("standingAtIP3Position")
    val standingAtIP3Position: List<StandingPositionDto>?,

    @field:SerializedName("standingAtTrackPosPosition")
    val standingAtTrackPosPosition: List<StandingPositionDto>?,
    @field:SerializedName("standingChampionshipRacerAtTrackPosPosition")
    val standingChampionshipRacerAtTrackPosPosition: List<StandingChampionshipPositionDto>?,
    @field:SerializedName("standingChampionshipRacersPosition")
    val standingChampionshipRacersPosition: List<StandingChampionshipPositionDto>?,
    @field:SerializedName("standingConsolidatedPosition")
    val standingConsolidatedPosition: List<StandingPositionDto>?,
    @field:SerializedName("standingCurrentPosition")
    val standingCurrentPosition: List<StandingPositionDto>?,
    @field:SerializedName("startingGridPosition")
    val startingGridPosition: List<StandingPositionDto>?,
    @field:SerializedName("standingCombinedPosition")
    val standingCombinedPosition: List<StandingPositionDto>?,
    @field:SerializedName("standingPrevManchePosition")
    val standingPrevManchePosition: List<StandingPositionDto>?,
    @field:SerializedName("topSpeed")
    val topSpeed: List<TopSpeedDto>?,
    @field:SerializedName("track")
    val track: TrackDto?,
    @field:SerializedName("trackProgress")
    val trackProgress: List<TrackProgresDto>?,
    @field:SerializedName("weather")
    val weather: WeatherDto?,
    @field:SerializedName("refresh")
    val refresh: Int?,
    @field:SerializedName("racerTyres")
    val racerTyres: List<RacerTyreDto>?
)
