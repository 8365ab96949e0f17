/*
 * Holds the header block of a race-centre response: championship, event, circuit and session
 * details, plus timing and status values. kotlinx.serialization decodes the JSON into it, and each
 * @SerialName maps a snake_case or abbreviated key to a property, such as "datet" to dateTimestamp
 * and "trsid" to trsId. All properties are mutable vars, so a decoded instance can be changed in
 * place after parsing.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so the generated serializer treats each key as
 * optional. A missing key or an explicit JSON null both leave that property null instead of
 * failing decoding.
 */
@Serializable
data class HeadDto(
    @SerialName("championship_id")
    var championshipId: String? = null,

    @SerialName("category")
    var category: String? = null,

    @SerialName("circuit_id")
    var circuitId: String? = null,

    @SerialName("circuit_name")
    var circuitName: String? = null,

    @SerialName("global_event_id")
    var globalEventId: String? = null,

    @SerialName("event_id")
    var eventId: String? = null,

    @SerialName("event_tv_name")
    var eventTvName: String? = null,

    @SerialName("event_shortname")
    var eventShortName: String? = null,

    @SerialName("date")
    var date: String? = null,

    @SerialName("datet")
    var dateTimestamp: Long? = null,

    @SerialName("gmt")
    var gmt: String? = null,

    @SerialName("session_id")
    var sessionId: String? = null,

    @SerialName("session_type")
    var sessionType: Int? = null,

    @SerialName("session_name")
    var sessionName: String? = null,

    @SerialName("duration")
    var duration: String? = null,

    @SerialName("remaining")
    var remaining: Int? = null,

    @SerialName("session_status_id")
    var sessionStatusId: String? = null,

    @SerialName("session_status_name")
    var sessionStatusName: String? = null,

    @SerialName("date_formated")
    var dateFormatted: String? = null,

    @SerialName("url")
    var url: String? = null,

    @SerialName("trsid")
    var trsId: Int? = null
)
