/*
 * Carries one event deserialized by Gson, each property read from the JSON key in its
 * SerializedName annotation, with season, circuit, business unit and assets mapped into nested
 * DTOs.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null; dates and time zone stay unparsed
 * strings.
 */
data class EventDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("shortname") val shortname: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("timing_id") val timingId: Int?,
    @SerializedName("date_start") val dateStart: String?,
    @SerializedName("date_end") val dateEnd: String?,
    @SerializedName("remain") val remain: Int?,
    @SerializedName("time_zone") val timeZone: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("kind") val kind: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("hashtag") val hashtag: String?,
    @SerializedName("season") val season: SeasonDto?,
    @SerializedName("circuit") val circuit: CircuitDto?,
    @SerializedName("business_unit") val businessUnit: BusinessUnitDto?,
    @SerializedName("assets") val assets: List<AssetDto>?,
)
