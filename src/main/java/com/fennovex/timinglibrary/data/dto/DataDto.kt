/*
 * Models the object TimingDto holds under "data": two numeric fields, two string fields and
 * twenty-one lists of record DTOs, each field bound to its short JSON key by @SerializedName.
 * @Expose marks every field, so all stay included if Gson is built to require that annotation.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * inc and time go through EmptyInt and EmptyLong, so a value such as "inc": "" becomes 0 instead
 * of a parse failure, while is_json and clean stay raw strings. Gson sets fields by reflection and
 * ignores Kotlin nullability, so a list key absent from the JSON leaves that field null despite
 * its non-null type.
 */
data class DataDto(
    @Expose
    @JsonAdapter(EmptyInt::class)
    @SerializedName("inc")
    val inc: Int,
    @Expose
    @JsonAdapter(EmptyLong::class)
    @SerializedName("time")
    val time: Long,
    @Expose
    @SerializedName("is_json")
    val isJson: String,
    @Expose
    @SerializedName("clean")
    val clean: String,
    @Expose
    @SerializedName("evt")
    val evt: List<EvtDto>,
    @Expose
    @SerializedName("ch")
    val ch: List<ChDto>,
    @Expose
    @SerializedName("ses")
    val ses: List<SesDto>,
    @Expose
    @SerializedName("sst")
    val sst: List<SstDto>,
    @Expose
    @SerializedName("tck")
    val tck: List<TckDto>,
    @Expose
    @SerializedName("rec")
    val rec: List<RecDto>,
    @Expose
    @SerializedName("met")
    val met: List<MetDto>,
    @Expose
    @SerializedName("msg")
    val msg: List<MsgDto>,
    @Expose
    @SerializedName("rid")
    val rid: List<RidDto>,
    @Expose
    @SerializedName("bik")
    val bik: List<BikDto>,
    @Expose
    @SerializedName("tea")
    val tea: List<TeaDto>,
    @Expose
    @SerializedName("stn")
    val stn: List<StnDto>,
    @Expose
    @SerializedName("wch")
    val wch: List<WchDto>,
    @Expose
    @SerializedName("box")
    val box: List<BoxDto>,
    @Expose
    @SerializedName("tya")
    val tya: List<TyaDto>,
    @Expose
    @SerializedName("tt")
    val tt: List<TtDto>,
    @Expose
    @SerializedName("lap")
    val lap: List<LapDto>,
    @Expose
    @SerializedName("clk")
    val clk: List<ClkDto>,
    @Expose
    @SerializedName("tel")
    val tel: List<TelDto>,
    @Expose
    @SerializedName("spd")
    val spd: List<SpdDto>,
    @Expose
    @SerializedName("stt")
    val stt: List<SttDto>
)
