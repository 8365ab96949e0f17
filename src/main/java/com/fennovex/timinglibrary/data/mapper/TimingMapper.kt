/*
 * Turns one JSON timing payload into a TimingData snapshot by parsing it with Gson into a
 * Timing24Dto and then mapping each section of that DTO to its domain entity. List sections that
 * are null after parsing become empty lists before mapping, while a null single-object section
 * stays null in the result. Raw times and gaps are divided by 10 and converted to Long in every
 * mapper that scales them. Letter codes are turned into enums, falling back to BLANK or UNKNOWN
 * for codes they do not know. Standings and world-championship lists are built from (list, type)
 * pairs that the helpers at the end flatten into one list each.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.data.dto.BikeDto
import com.fennovex.timinglibrary.data.dto.BoxInfoDto
import com.fennovex.timinglibrary.data.dto.ChampionshipDto
import com.fennovex.timinglibrary.data.dto.ClockDto
import com.fennovex.timinglibrary.data.dto.EntryTeamDto
import com.fennovex.timinglibrary.data.dto.EventDto
import com.fennovex.timinglibrary.data.dto.Lap24Dto
import com.fennovex.timinglibrary.data.dto.OfficialMessageDto
import com.fennovex.timinglibrary.data.dto.RacerDto
import com.fennovex.timinglibrary.data.dto.RacerTyreDto
import com.fennovex.timinglibrary.data.dto.RecordDto
import com.fennovex.timinglibrary.data.dto.SectorDataDto
import com.fennovex.timinglibrary.data.dto.SessionDto
import com.fennovex.timinglibrary.data.dto.SessionEntryDto
import com.fennovex.timinglibrary.data.dto.SessionStatusDto
import com.fennovex.timinglibrary.data.dto.SessionTimeDto
import com.fennovex.timinglibrary.data.dto.StandingChampionshipPositionDto
import com.fennovex.timinglibrary.data.dto.StandingPositionDto
import com.fennovex.timinglibrary.data.dto.Timing24Dto
import com.fennovex.timinglibrary.data.dto.TopSpeedDto
import com.fennovex.timinglibrary.data.dto.TrackDto
import com.fennovex.timinglibrary.data.dto.TrackProgresDto
import com.fennovex.timinglibrary.data.dto.WeatherDto
import com.fennovex.timinglibrary.domain.entity.BikeInfo
import com.fennovex.timinglibrary.domain.entity.BoxInfo
import com.fennovex.timinglibrary.domain.entity.BoxInfoSituation
import com.fennovex.timinglibrary.domain.entity.ChampInfo
import com.fennovex.timinglibrary.domain.entity.ClockInfo
import com.fennovex.timinglibrary.domain.entity.EventInfo
import com.fennovex.timinglibrary.domain.entity.IntermediateInfo
import com.fennovex.timinglibrary.domain.entity.LapInfo
import com.fennovex.timinglibrary.domain.entity.MessageInfo
import com.fennovex.timinglibrary.domain.entity.MessageInfoAction
import com.fennovex.timinglibrary.domain.entity.MessageInfoKind
import com.fennovex.timinglibrary.domain.entity.MessageInfoLanguage
import com.fennovex.timinglibrary.domain.entity.MessageInfoValidity
import com.fennovex.timinglibrary.domain.entity.MeteoInfo
import com.fennovex.timinglibrary.domain.entity.RecordInfo
import com.fennovex.timinglibrary.domain.entity.RecordInfoKind
import com.fennovex.timinglibrary.domain.entity.RiderInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfo
import com.fennovex.timinglibrary.domain.entity.SessionInfoKind
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfo
import com.fennovex.timinglibrary.domain.entity.SessionStatusInfoStatus
import com.fennovex.timinglibrary.domain.entity.SpeedInfo
import com.fennovex.timinglibrary.domain.entity.SpeedInfoType
import com.fennovex.timinglibrary.domain.entity.StandingInfo
import com.fennovex.timinglibrary.domain.entity.StandingInfoGroup
import com.fennovex.timinglibrary.domain.entity.StandingInfoStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoSubStatus
import com.fennovex.timinglibrary.domain.entity.StandingInfoType
import com.fennovex.timinglibrary.domain.entity.TeamInfo
import com.fennovex.timinglibrary.domain.entity.TeamInfoType
import com.fennovex.timinglibrary.domain.entity.TelemetryInfo
import com.fennovex.timinglibrary.domain.entity.TimingData
import com.fennovex.timinglibrary.domain.entity.TrackInfo
import com.fennovex.timinglibrary.domain.entity.TrackInfoGrid
import com.fennovex.timinglibrary.domain.entity.TyresAllocationAsymmetricInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationCompoundInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationPositionInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationSupplierInfo
import com.fennovex.timinglibrary.domain.entity.TyresAllocationSurfaceInfo
import com.fennovex.timinglibrary.domain.entity.WorldChampInfo
import com.fennovex.timinglibrary.domain.entity.WorldChampInfoType
import com.fennovex.timinglibrary.utils.DateFormatter

import com.google.gson.Gson

/**
 * Builds a new Gson for every call and maps every section in one pass; nothing here catches parse
 * errors, so a malformed payload makes fromJson throw to the caller.
 */
internal fun mapTiming(txt: String): TimingData {
    val timingDto: Timing24Dto = Gson().fromJson(txt, Timing24Dto::class.java)
    // clean is true only when refresh is exactly 1, and sessionStatistics is always empty. A
    // missing session time is passed on as SessionTimeDto(-1). The standing list holds the
    // entry-list standings first, then the positional standings in the order the pairs are
    // written, AT_IP1 through GRID.
    return TimingData(
        clean = timingDto.refresh == 1,
        bike = timingDto.bike.emptyListIfIsNull().toBikeInfo(),
        box = timingDto.boxInfo.emptyListIfIsNull().toBoxInfo(),
        champ = timingDto.championship?.toChampInfo(),
        clock = timingDto.clock?.toClockInfo(timingDto.sessionTime ?: SessionTimeDto(-1)),
        event = timingDto.event?.toEventInfo(),
        intermediate = toIntermediateInfo(timingDto.sector.emptyListIfIsNull()),
        lap = toLapInfo(timingDto.lap.emptyListIfIsNull()),
        msg = timingDto.officialMessage.emptyListIfIsNull().toMessageInfo(),
        met = timingDto.weather?.toMeteoInfo(),
        record = timingDto.record.emptyListIfIsNull().toRecordInfo(),
        rider = timingDto.racer.emptyListIfIsNull()
            .toRiderInfo(timingDto.sessionEntry.emptyListIfIsNull()),
        session = timingDto.session?.toSessionInfo(),
        sessionStatistics = emptyList(),
        sessionStatus = timingDto.sessionStatus?.toSessionStatusInfo(),
        speed = timingDto.topSpeed.emptyListIfIsNull().toSpeedInfo(),
        standing =
            listOf(
                timingDto.standingAtIP1Position.emptyListIfIsNull() to StandingInfoType.AT_IP1,
                timingDto.standingAtIP2Position.emptyListIfIsNull() to StandingInfoType.AT_IP2,
                timingDto.standingAtIP3Position.emptyListIfIsNull() to StandingInfoType.AT_IP3,
                timingDto.standingAtTrackPosPosition.emptyListIfIsNull() to StandingInfoType.AT_TRACK_POSITION,
                timingDto.standingConsolidatedPosition.emptyListIfIsNull() to StandingInfoType.CONSOLIDATED,
                timingDto.standingCurrentPosition.emptyListIfIsNull() to StandingInfoType.CURRENT,
                timingDto.standingCombinedPosition.emptyListIfIsNull() to StandingInfoType.COMBINED,
                timingDto.standingPrevManchePosition.emptyListIfIsNull() to StandingInfoType.PREV_MANCHE,
                timingDto.startingGridPosition.emptyListIfIsNull() to StandingInfoType.GRID
            ).getStandings()
                // Entry list standings come first
                .let { standings ->
                    timingDto.sessionEntry.emptyListIfIsNull().toStandingInfoFromEntry() + standings
                },
        team = timingDto.entryTeam.emptyListIfIsNull().toTeamInfo(),
        telemetry = timingDto.trackProgress.emptyListIfIsNull().toTelemetryInfo(),
        track = timingDto.track?.toTrackInfo(),
        tyresAllocation = timingDto.racerTyres.emptyListIfIsNull().toTyreAllocationInfo(),
        worldChamp =
            listOf(
                timingDto.standingChampionshipRacersPosition.emptyListIfIsNull() to WorldChampInfoType.DRIVERS,
                timingDto.standingChampionshipRacerAtTrackPosPosition
                    .emptyListIfIsNull() to WorldChampInfoType.DRIVERS_AT_LAP,
            ).getWorldChamps()
    )
}

/**
 * Keeps the order of the source list and copies only the bike id and name.
 */
private fun List<BikeDto>.toBikeInfo(): List<BikeInfo> {
    return map { bikeDto: BikeDto ->
        BikeInfo(
            bikeID = bikeDto.bid,
            name = bikeDto.n,
        )
    }
}

/**
 * Maps the situation code: "T" gives on track, "B" gives in pit line, and any other value gives
 * BLANK.
 */
private fun List<BoxInfoDto>.toBoxInfo(): List<BoxInfo> {
    return map { boxInfoDto: BoxInfoDto ->
        BoxInfo(
            driverID = boxInfoDto.rid,
            situation =
                when (boxInfoDto.stt) {
                    "T" -> BoxInfoSituation.BOX_SITUATION_ON_TRACK
                    "B" -> BoxInfoSituation.BOX_SITUATION_IN_PIT_LINE
                    else -> BoxInfoSituation.BLANK
                },
        )
    }
}

/**
 * Copies the championship id, name and short name with no conversion.
 */
private fun ChampionshipDto.toChampInfo(): ChampInfo {
    return ChampInfo(
        champID = this.chid,
        name = this.n,
        shortName = this.shn
    )
}

/**
 * The clock and session times are divided by the same factor of 10 as the other raw times in this
 * mapper, so they stay comparable; a negative session time (-1, not known) is kept as is.
 */
private fun ClockDto.toClockInfo(sessionTimeDto: SessionTimeDto): ClockInfo {
    // For example, a session time of 36000 becomes 3600, while -1 stays -1 instead of being
    // divided.
    return ClockInfo(
        localTime = (this.ltm / 10).toLong(),
        sessionTime = (if (sessionTimeDto.sessionTime < 0) sessionTimeDto.sessionTime else sessionTimeDto.sessionTime / 10).toLong()
    )
}

/**
 * Copies the event id, name and short name with no conversion.
 */
private fun EventDto.toEventInfo(): EventInfo {
    return EventInfo(
        eventID = this.eid,
        name = this.n,
        shortName = this.shn
    )
}

/**
 * Divides pass time, sector time, lap time and both leader gaps by 10 before toLong, which
 * truncates, so a raw 123456 becomes 12345. The speed becomes a Float and every flag is copied
 * unchanged. Input order is kept.
 */
internal fun toIntermediateInfo(list: List<SectorDataDto>): List<IntermediateInfo> {
    return list.map {
        IntermediateInfo(
            driverID = it.rid,
            sectionNumber = it.sn,
            numLap = it.ln,
            passTime = it.pt.div(10).toLong(),
            passSpeed = it.ps.toFloat(),
            sectionTime = it.t.div(10).toLong(),
            totalTime = it.lt.div(10).toLong(),
            gapLeaderCurrent = it.llbosg.div(10).toLong(),
            gapLeaderCombined = it.llbocg.div(10).toLong(),
            isLast = it.pl,
            isBest = it.llbs,
            isFast = it.llbos,
            isCombBest = it.llbc,
            isCombFast = it.llboc,
            isBestSector = it.blbs,
            isFastSector = it.blbos,
            isCombBestSector = it.blbc,
            isCombFastSector = it.blboc
        )
    }
}

/**
 * Uses the same scaling as the sector mapper for lap time and pass time, so a raw lap time of
 * 912345 becomes 91234. Average speed becomes a Float, and the box and qualifying flags are copied
 * as they are.
 */
internal fun toLapInfo(list: List<Lap24Dto>): List<LapInfo> {
    return list.map { dto ->
        LapInfo(
            driverID = dto.rid,
            numLap = dto.nl,
            lapTime = dto.lt.div(10).toLong(),
            passTime = dto.pt.div(10).toLong(),
            avgSpeed = dto.avgs.toFloat(),
            isLast = dto.l,
            isBest = dto.b,
            isFast = dto.f,
            isCombBest = dto.cb,
            isCombFast = dto.cf,
            boxStart = dto.bs,
            boxEnd = dto.be,
            promotedToQualifying = dto.pq,
        )
    }
}

/**
 * Only the id, time and text come from the payload. Kind, action, validity and language are always
 * BLANK, because the DTO supplies nothing for them here.
 */
private fun List<OfficialMessageDto>.toMessageInfo(): List<MessageInfo> {
    return map {
        MessageInfo(
            kind = MessageInfoKind.BLANK,
            action = MessageInfoAction.BLANK,
            msgID = it.mid.toInt(),
            validity = MessageInfoValidity.BLANK,
            language = MessageInfoLanguage.BLANK,
            infoTime = it.t.toInt(),
            information = it.txt,
        )
    }
}

/**
 * Replaces each hyphen in the condition with a space, so "partly-cloudy" becomes "partly cloudy".
 * The temperatures, humidity and wind values are copied unchanged.
 */
private fun WeatherDto.toMeteoInfo(): MeteoInfo {
    return MeteoInfo(
        condition = this.condition.replace("-", " "),
        airTemp = this.airTemp,
        groundTemp = this.groundTemp,
        humidity = this.humidity,
        windSpeed = this.windSpeed,
        windDirection = this.windDirection
    )
}

/**
 * Picks the record kind from its code, with BLANK for any unknown code, and then uses that kind to
 * scale the value.
 */
private fun List<RecordDto>.toRecordInfo(): List<RecordInfo> {
    return map {
        val kind =
            when (it.tp) {
                "F" -> RecordInfoKind.FASTEST_LAP
                "P" -> RecordInfoKind.POLE
                "R" -> RecordInfoKind.CIRCUIT_RECORD
                "S" -> RecordInfoKind.SPEED
                else -> RecordInfoKind.BLANK
            }
        // For example, a speed value of 35234 gives 352.34, while a lap or pole value of 975 gives
        // 97.5. Both are Float divisions, so no digits are truncated.
        RecordInfo(
            kind = kind,
            season = it.season.toInt(),
            driverID = it.rid,
            value = when (kind) {
                // Speed should have 2 digits after the coma
                RecordInfoKind.SPEED -> it.v / 100F
                else -> it.v / 10F
            },
        )
    }
}

private fun List<RacerDto>.toRiderInfo(
    sessionEntry: List<SessionEntryDto>
): List<RiderInfo> {
    // An empty birth date string is replaced by "00000000" before being parsed with the same
    // yyyyMMdd pattern, so DateFormatter.parse is called for every rider.
    return map { dto ->
        val db =
            if (dto.db.isNotEmpty()) {
                DateFormatter.parse(
                    "yyyyMMdd",
                    dto.db,
                )
            } else {
                DateFormatter.parse(
                    "yyyyMMdd",
                    "00000000",
                )
            }

        // Looks up the first session entry with the same rider id. When no entry matches, both
        // number colours become empty strings.
        val sessionEntry = sessionEntry.find { dto.rid == it.rid }
        // An empty rider number gives 0. A non-empty one is parsed with toInt, which throws
        // NumberFormatException if it is not numeric.
        RiderInfo(
            driverID = dto.rid,
            name = dto.n,
            surname = dto.srn,
            dateOfBirth = db,
            placeOfBirth = dto.pb,
            nationality = dto.nt,
            federation = dto.fd,
            riderNumber = if (dto.d.isNotEmpty()) dto.d.toInt() else 0,
            shortName = dto.shn,
            abbreviationName = dto.an,
            numberBackgroundColor = sessionEntry?.c ?: "",
            numberColor = sessionEntry?.tc ?: "",
        )
    }
}

/**
 * The kind is the first SessionInfoKind whose sessionIdentifier equals k, or BLANK. Start and end
 * dates are parsed as yyyyMMdd, and their times are converted with toInt. The last constructor
 * argument is always false.
 */
private fun SessionDto.toSessionInfo(): SessionInfo {
    return SessionInfo(
        sessionID = this.sid,
        kind = SessionInfoKind.entries.find { it.sessionIdentifier == this.k } ?: SessionInfoKind.BLANK,
        prog = this.prg,
        name = this.n,
        shortName = this.shn,
        dateOfStart = DateFormatter.parse("yyyyMMdd", this.ds),
        timeOfStart = this.ts.toInt(),
        dateOfEnd = DateFormatter.parse("yyyyMMdd", this.de),
        timeOfEnd = this.te.toInt(),
        maxTime = mt,
        numLaps = nl,
        linked = l,
        false
    )
}

/**
 * Maps the one-letter session status to its enum, with BLANK for any other letter.
 */
private fun SessionStatusDto.toSessionStatusInfo(): SessionStatusInfo {
    return SessionStatusInfo(
        status =
            when (this.s) {
                "C" -> SessionStatusInfoStatus.CHEQ_FLAG
                "F" -> SessionStatusInfoStatus.FINISHED
                "I" -> SessionStatusInfoStatus.INTERRUPTED
                "N" -> SessionStatusInfoStatus.NOT_STARTED
                "R" -> SessionStatusInfoStatus.RESTARTED
                "S" -> SessionStatusInfoStatus.STARTED
                "U" -> SessionStatusInfoStatus.NEUTRALIZED
                else -> SessionStatusInfoStatus.BLANK
            },
    )
}

/**
 * Every entry is typed TOP_SPEED with sequence 0. Pass time is divided by 10 like other times, and
 * the speed is only converted to Float, not scaled.
 */
private fun List<TopSpeedDto>.toSpeedInfo(): List<SpeedInfo> {
    return map {
        SpeedInfo(
            driverID = it.rid,
            numLap = it.nl,
            topSpeed = it.topSpeed.toFloat(),
            passTime = it.pt.div(10).toLong(),
            isLast = it.l,
            isBest = it.b,
            isFast = it.f,
            spdType = SpeedInfoType.TOP_SPEED,
            spdSeq = 0,
        )
    }
}

/**
 * Tags every row with the type of the list it came from, so rows for the same rider from different
 * lists stay apart in the flattened standing list. Time and both time gaps are divided by 10,
 * while the lap gaps are copied unchanged. seenFlag is true only when flag is "C".
 */
private fun List<StandingPositionDto>.toStandingInfo(type: StandingInfoType): List<StandingInfo> {
    return map {
        StandingInfo(
            type = type,
            order = it.o,
            position = it.p,
            driverID = it.rid,
            teamID = it.etid,
            bikeID = it.bid,
            time = it.t.div(10).toLong(),
            lap = it.lap,
            averageSpeed = it.avgs.toFloat(),
            status =
                when {
                    // A grid reserve is only kept as such in the grid standing
                    it.s == StandingInfoStatus.GRID_RESERVE.abbrev -> {
                        // For example, a rider whose status code matches GRID_RESERVE gets
                        // GRID_RESERVE in the GRID list but plain RESERVE in the CURRENT or
                        // COMBINED lists.
                        if (type == StandingInfoType.GRID) {
                            StandingInfoStatus.GRID_RESERVE
                        } else {
                            StandingInfoStatus.RESERVE
                        }
                    }

                    else -> StandingInfoStatus.entries.find { sis -> sis.abbrev == it.s } ?: StandingInfoStatus.BLANK
                },
            subStatus =
                when (type) {
                    // The sub-status code is read only for GRID rows; in every other standing type
                    // it is BLANK even if the payload carries one.
                    StandingInfoType.GRID -> StandingInfoSubStatus.entries.find { ss -> ss.abbrev == it.ss }
                        ?: StandingInfoSubStatus.BLANK
                    else -> StandingInfoSubStatus.BLANK
                },
            gapFirst = it.gf.div(10).toLong(),
            gapPrevious = it.gp.div(10).toLong(),
            gapLapsFirst = it.glf,
            gapLapsPrevious = it.glp,
            group = StandingInfoGroup.entries.find { sig -> sig.abbrev == it.gr } ?: StandingInfoGroup.BLANK,
            seenFlag = it.flag == "C",
            pit = it.pit,
            bikeSwaps = it.bs,
            gridPrevPos = it.gpp,
            promotedToQualifying = it.pq
        )
    }
}

/**
 * Entry-list rows carry only the order and the rider, team and bike ids. Every other StandingInfo
 * field takes the constructor default.
 */
private fun List<SessionEntryDto>.toStandingInfoFromEntry(): List<StandingInfo> {
    return map {
        StandingInfo(
            type = StandingInfoType.ENTRY_LIST,
            order = it.o,
            driverID = it.rid,
            teamID = it.etid,
            bikeID = it.bid
        )
    }
}

/**
 * Every team is typed SPONSORED_TEAM, whatever the payload holds.
 */
private fun List<EntryTeamDto>.toTeamInfo(): List<TeamInfo> {
    return map {
        TeamInfo(
            teamID = it.etid,
            name = it.n,
            type = TeamInfoType.SPONSORED_TEAM
        )
    }
}

/**
 * riderNumber takes the rider id, and the progress value is multiplied by 100000, so 0.25 becomes
 * 25000.
 */
private fun List<TrackProgresDto>.toTelemetryInfo(): List<TelemetryInfo> {
    return map {
        TelemetryInfo(
            riderNumber = it.rid,
            gpsTrackPercent = (it.sp * 100_000F).toFloat(),
            sector = it.sector
        )
    }
}

/**
 * The first-grid side "R" gives RIGHT, "L" gives LEFT, and anything else gives BLANK. The other
 * track fields are copied unchanged.
 */
private fun TrackDto.toTrackInfo(): TrackInfo {
    return TrackInfo(
        trackID = this.trid,
        name = this.n,
        place = this.pl,
        nation = this.nt,
        length = this.l,
        firstGrid =
            when (fg) {
                "R" -> TrackInfoGrid.RIGHT
                "L" -> TrackInfoGrid.LEFT
                else -> TrackInfoGrid.BLANK
            },
        maxStraight = this.ms,
        leftCorners = this.lc,
        rightCorners = this.rc
    )
}

/**
 * Each lambda below turns a raw code into its enum. An unmatched compound or surface gives
 * UNKNOWN, and an unmatched supplier gives BLANK.
 */
private fun List<RacerTyreDto>.toTyreAllocationInfo(): List<TyresAllocationInfo> {
    val asymmetric = { isAsymmetric: Boolean ->
        if (isAsymmetric) TyresAllocationAsymmetricInfo.ASYMMETRIC else TyresAllocationAsymmetricInfo.OTHERWISE
    }

    val compound = { compoundStr: String ->
        TyresAllocationCompoundInfo.entries.find { it.abbrev == compoundStr } ?: TyresAllocationCompoundInfo.UNKNOWN
    }

    val supplier = { supplierStr: String ->
        TyresAllocationSupplierInfo.entries.find { it.abbrev == supplierStr } ?: TyresAllocationSupplierInfo.BLANK
    }

    val surface = { surfaceStr: String ->
        TyresAllocationSurfaceInfo.entries.find { it.abbrev == surfaceStr } ?: TyresAllocationSurfaceInfo.UNKNOWN
    }

    // Filled by hand rather than with map, because each rider yields two allocations.
    val tyreAllocations: MutableList<TyresAllocationInfo> = mutableListOf()
    // Adds the front tyre first and then the rear one, so three riders give six entries in front,
    // rear pairs.
    forEach {
        tyreAllocations.add(
            TyresAllocationInfo(
                driverID = it.rid,
                supplier = supplier(it.fsp),
                position = TyresAllocationPositionInfo.FRONT,
                surface = surface(it.fsf),
                compound = compound(it.fc),
                isAsymmetric = asymmetric(it.fa)
            )
        )
        // The rear entry reads the r-prefixed fields, mirroring the f-prefixed fields used for the
        // front.
        tyreAllocations.add(
            TyresAllocationInfo(
                driverID = it.rid,
                supplier = supplier(it.rsp),
                position = TyresAllocationPositionInfo.REAR,
                surface = surface(it.rsf),
                compound = compound(it.rc),
                isAsymmetric = asymmetric(it.ra)
            ),
        )
    }

    // An empty input list gives an empty result.
    return tyreAllocations
}

/**
 * Points and gaps are copied unscaled, unlike the standing gaps, which are divided by 10.
 */
private fun List<StandingChampionshipPositionDto>.toWorldChampInfo(type: WorldChampInfoType): List<WorldChampInfo> {
    return map {
        WorldChampInfo(
            type = type,
            position = it.p,
            driverID = it.id,
            points = it.pt,
            gapFirst = it.gf,
            gapPrev = it.gp
        )
    }
}

/**
 * Gson can leave a list field null when the JSON omits it, so callers map an empty list and get an
 * empty result instead of a NullPointerException.
 */
private fun <T> List<T>?.emptyListIfIsNull(): List<T> = this ?: emptyList()

/**
 * Processes the pairs in list order and keeps each inner list's order, so every row of one type
 * comes before any row of the next type.
 */
private fun List<Pair<List<StandingPositionDto>, StandingInfoType>>.getStandings() =
    flatMap { (list, type) -> list.toStandingInfo(type) }.toList()

/**
 * Concatenates the DRIVERS rows and then the DRIVERS_AT_LAP rows, each tagged with its pair's
 * type.
 */
private fun List<Pair<List<StandingChampionshipPositionDto>, WorldChampInfoType>>.getWorldChamps() =
    flatMap { (list, type) -> list.toWorldChampInfo(type) }.toList()
