/*
 * Parses one JSON timing message with Gson into a TimingDto, turns each section of its data into
 * domain entities through the matching section mapper, and gathers them in a DataList. The
 * DataList and the caller's current DataInfo then go to DataInfoUpdater, and its result is what
 * mapper returns. Every section mapper and the updater are constructor parameters with defaults,
 * so they can be swapped out. The running state travels in through dataInfo and comes back as the
 * return value.
 */
package com.fennovex.timinglibrary.data.mapper

import com.fennovex.timinglibrary.domain.entity.DataInfo
import com.fennovex.timinglibrary.domain.entity.DataInfoUpdater
import com.fennovex.timinglibrary.domain.entity.DataList
import com.fennovex.timinglibrary.data.dto.TimingDto
import com.google.gson.Gson
import java.text.ParseException

class DataMapper(
    private val bikDtoMapper: BikDtoMapper = BikDtoMapper(),
    private val boxDtoMapper: BoxDtoMapper = BoxDtoMapper(),
    private val chDtoMapper: ChDtoMapper = ChDtoMapper(),
    private val clkDtoMapper: ClkDtoMapper = ClkDtoMapper(),
    private val evtDtoMapper: EvtDtoMapper = EvtDtoMapper(),
    private val ttDtoMapper: TtDtoMapper = TtDtoMapper(),
    private val lapDtoMapper: LapDtoMapper = LapDtoMapper(),
    private val msgDtoMapper: MsgDtoMapper = MsgDtoMapper(),
    private val metDtoMapper: MetDtoMapper = MetDtoMapper(),
    private val recDtoMapper: RecDtoMapper = RecDtoMapper(),
    private val ridDtoMapper: RidDtoMapper = RidDtoMapper(),
    private val sesDtoMapper: SesDtoMapper = SesDtoMapper(),
    private val sttDtoMapper: SttDtoMapper = SttDtoMapper(),
    private val sstDtoMapper: SstDtoMapper = SstDtoMapper(),
    private val spdDtoMapper: SpdDtoMapper = SpdDtoMapper(),
    private val stnDtoMapper: StnDtoMapper = StnDtoMapper(),
    private val teaDtoMapper: TeaDtoMapper = TeaDtoMapper(),
    private val telDtoMapper: TelDtoMapper = TelDtoMapper(),
    private val tckDtoMapper: TckDtoMapper = TckDtoMapper(),
    private val tyaDtoMapper: TyaDtoMapper = TyaDtoMapper(),
    private val wchDtoMapper: WchDtoMapper = WchDtoMapper(),

    private val dataInfoUpdater: DataInfoUpdater = DataInfoUpdater()
) {

    @Throws(ParseException::class)
    fun mapper(txt: String, dataInfo: DataInfo): DataInfo {
        // A new Gson instance is built on every call, and it fills TimingDto by matching JSON keys
        // to the DTO's field names.
        val timingDto = Gson().fromJson(txt, TimingDto::class.java)
        // clean is true only when the raw field is exactly the string "1", so any other value,
        // including null, gives false. inc is passed through unchanged. Section mappers such as
        // the bik, box or met ones turn a missing section into an empty list rather than null.
        val dataList = DataList(
            clean = timingDto.data.clean == "1",
            inc = timingDto.data.inc,
            bik = bikDtoMapper.toBikeInfo(timingDto.data.bik),
            box = boxDtoMapper.toBoxInfo(timingDto.data.box),
            ch = chDtoMapper.toChampInfo(timingDto.data.ch),
            clk = clkDtoMapper.toClockInfo(timingDto.data.clk),
            evt = evtDtoMapper.toEventInfo(timingDto.data.evt),
            tt = ttDtoMapper.toIntermediateInfo(timingDto.data.tt),
            lap = lapDtoMapper.toLapInfo(timingDto.data.lap),
            msg = msgDtoMapper.toMessageInfo(timingDto.data.msg),
            met = metDtoMapper.toMeteoInfo(timingDto.data.met),
            rec = recDtoMapper.toRecordInfo(timingDto.data.rec),
            rid = ridDtoMapper.toRiderInfo(timingDto.data.rid),
            ses = sesDtoMapper.toSessionInfo(timingDto.data.ses),
            stt = sttDtoMapper.toSessionStatisticsInfo(timingDto.data.stt),
            sst = sstDtoMapper.toSessionStatusInfo(timingDto.data.sst),
            spd = spdDtoMapper.toSpeedInfo(timingDto.data.spd),
            stn = stnDtoMapper.toStandingInfo(timingDto.data.stn),
            tea = teaDtoMapper.toTeamInfo(timingDto.data.tea),
            tel = telDtoMapper.toTelemetryInfo(timingDto.data.tel),
            tck = tckDtoMapper.toTrackInfo(timingDto.data.tck),
            tya = tyaDtoMapper.toTyreAllocationInfo(timingDto.data.tya),
            wch = wchDtoMapper.toWorldChampInfo(timingDto.data.wch),
        )

        // How this message combines with the earlier state is decided by DataInfoUpdater, and its
        // result becomes the new state for the caller.
        return dataInfoUpdater.updateWith(dataList, dataInfo)
    }
}
