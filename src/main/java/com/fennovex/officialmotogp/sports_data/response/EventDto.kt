/*
 * Describes one event object as it is decoded from JSON with kotlinx.serialization, mapping the
 * payload's snake_case keys onto Kotlin properties. Nested parts that have their own shape, such
 * as circuit, schedule, categories, broadcasts and assets, decode into their own DTO types.
 * Ticketing, URLs, season, business unit and next broadcast stay as raw JsonArray or JsonObject
 * values for callers to read.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Every property is nullable and defaults to null, so a missing key decodes as null rather than
 * failing. The "event" key fills subEvent, and both dates and the time zone stay unparsed strings.
 */
@Serializable
data class EventDto(
    @SerialName("timing_id") val timingId: Int? = null,
    @SerialName("event_categories") val eventCategories: List<EventCategoryDto>? = null,
    @SerialName("event") val subEvent: SimpleEventDto? = null,
    @SerialName("category") val category:  RaceCategoryDto? = null,
    @SerialName("country") val country: String? = null,
    @SerialName("circuit") val circuit: CircuitDto? = null,
    @SerialName("ticketings") val ticketings: JsonArray? = null,
    @SerialName("type") val type: String? = null,
    @SerialName("urls") val urls: JsonArray? = null,
    @SerialName("next_broadcast") val nextBroadcast: JsonObject? = null,
    @SerialName("assets") val assets: List<AssetsDto>? = null,
    @SerialName("season") val season: JsonObject? = null,
    @SerialName("id") val id: String? = null,
    @SerialName("categories") val categories: List<RaceCategoryDto>? = null,
    @SerialName("hashtag") val hashtag: String? = null,
    @SerialName("remain") val remain: Int? = null,
    @SerialName("kind") val kind: String? = null,
    @SerialName("broadcasts") val broadcasts: List<BroadcastDto>? = null,
    @SerialName("date_end") val dateEnd: String? = null,
    @SerialName("time_zone") val timeZone: String? = null,
    @SerialName("shortname") val shortname: String? = null,
    @SerialName("business_unit") val businessUnit: JsonObject? = null,
    @SerialName("url") val url: String? = null,
    @SerialName("schedule") val schedule: ScheduleDto? = null,
    @SerialName("date_start") val dateStart: String? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("additional_name") val additionalName: String? = null
)
