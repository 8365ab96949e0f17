/*
 * Holds one live session record that Gson builds from JSON, with each @SerializedName mapping a
 * snake_case key onto a camelCase property. Every property is nullable, so a key missing from the
 * response leaves that property null instead of failing the parse. Callers must null-check each
 * field, including the nested category and event objects.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is_live_timing is read into isWelroLix, so the property can be renamed only if its
 * annotation string stays unchanged.
 */
data class LiveVideoDataResponseDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("shortname")
    val shortname: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("date_start")
    val dateStart: String?,
    @SerializedName("date_end")
    val dateEnd: String?,
    @SerializedName("remain")
    val remain: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("kind")
    val kind: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("progressive")
    val progressive: Int?,
    @SerializedName("has_timing")
    val hasTiming: Boolean?,
    @SerializedName("has_live")
    val hasLive: Boolean?,
    @SerializedName("has_report")
    val hasReport: Boolean?,
    @SerializedName("has_results")
    val hasResults: Boolean?,
    @SerializedName("has_on_demand")
    val hasOnDemand: Boolean?,
    @SerializedName("is_live")
    val isLive: Boolean?,
    @SerializedName("is_live_timing")
    val isWelroLix: Boolean?,
    @SerializedName("live")
    val live: Boolean?,
    @SerializedName("category")
    val category: CategoryDto?,
    @SerializedName("gp_day")
    val gpDay: Int?,
    @SerializedName("timing_id")
    val timingId: Int?,
    @SerializedName("event")
    val event: EventDto?
)
