package com.fennovex.timinglibrary.data.dto

import json.JsonName

data class Timing24Dto(
    @field:JsonName("bike")
    val bike: List<BikeDto>?,
    @field:JsonName("racer")
    val racer: List<RacerDto>?,
    @field:JsonName("lap")
    val lap: List<Lap24Dto>?,
    @field:JsonName("boxInfo")
    val boxInfo: List<BoxInfoDto>?,
    @field:JsonName("championship")
    val championship: ChampionshipDto?,
    @field:JsonName("clock")
    val clock: ClockDto?,
    @field:JsonName("entryTeam")
    val entryTeam: List<EntryTeamDto>?,
    @field:JsonName("event")
    val event: EventDto?,
    @field:JsonName("officialMessage")
    val officialMessage: List<OfficialMessageDto>?,
    @field:JsonName("record")
    val record: List<RecordDto>?,
    @field:JsonName("sector")
    val sector: List<SectorDataDto>?,
    @field:JsonName("session")
    val session: SessionDto?,
    @field:JsonName("sessionEntry")
    val sessionEntry: List<SessionEntryDto>?,
    @field:JsonName("sessionStatus")
    val sessionStatus: SessionStatusDto?,
    @field:JsonName("sessionTime")
    val sessionTime: SessionTimeDto?,
    @field:JsonName("standingAtIP1Position")
    val standingAtIP1Position: List<StandingPositionDto>?,
    @field:JsonName("standingAtIP2Position")
    val standingAtIP2Position: List<StandingPositionDto>?,
    @field:JsonName("standingAtIP3Position")
    val standingAtIP3Position: List<StandingPositionDto>?,

    @field:JsonName("standingAtTrackPosPosition")
    val standingAtTrackPosPosition: List<StandingPositionDto>?,
    @field:JsonName("standingChampionshipRacerAtTrackPosPosition")
    val standingChampionshipRacerAtTrackPosPosition: List<StandingChampionshipPositionDto>?,
    @field:JsonName("standingChampionshipRacersPosition")
    val standingChampionshipRacersPosition: List<StandingChampionshipPositionDto>?,
    @field:JsonName("standingConsolidatedPosition")
    val standingConsolidatedPosition: List<StandingPositionDto>?,
    @field:JsonName("standingCurrentPosition")
    val standingCurrentPosition: List<StandingPositionDto>?,
    @field:JsonName("startingGridPosition")
    val startingGridPosition: List<StandingPositionDto>?,
    @field:JsonName("standingCombinedPosition")
    val standingCombinedPosition: List<StandingPositionDto>?,
    @field:JsonName("standingPrevManchePosition")
    val standingPrevManchePosition: List<StandingPositionDto>?,
    @field:JsonName("topSpeed")
    val topSpeed: List<TopSpeedDto>?,
    @field:JsonName("track")
    val track: TrackDto?,
    @field:JsonName("trackProgress")
    val trackProgress: List<TrackProgresDto>?,
    @field:JsonName("weather")
    val weather: WeatherDto?,
    @field:JsonName("refresh")
    val refresh: Int?,
    @field:JsonName("racerTyres")
    val racerTyres: List<RacerTyreDto>?
)
