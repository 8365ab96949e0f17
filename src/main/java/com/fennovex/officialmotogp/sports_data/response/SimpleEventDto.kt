/*
 * Describes one event decoded from JSON by kotlinx.serialization. Season and business unit stay
 * raw JSON objects rather than typed classes, and the dates and time zone stay unparsed strings.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property defaults to null, so keys missing from the payload decode without error.
 * Snake_case keys map through SerialName, and the assets list may itself hold null entries.
 */
@Serializable()
data class SimpleEventDto(
    @SerialName("timing_id")
    var timingId: Int? = null,
    var circuit: CircuitDto? = null,
    var country: String? = null,
    var type: String? = null,
    val assets: List<AssetsDto?>? = null,
    val season: JsonObject? = null,

    @SerialName("id")
    var id: String? = null,
    var hashtag: String? = null,
    var remain: Int? = null,
    var kind: String? = null,
    @SerialName("date_start")
    var dateStart: String? = null,
    @SerialName("date_end")
    var dateEnd: String? = null,
    @SerialName("time_zone")
    var timeZone: String? = null,
    var shortname: String? = null,
    @SerialName("business_unit")
    val businessUnit: JsonObject? = null,
    var url: String? = null,
    @SerialName("name")
    var name: String? = null,
    var status: String? = null
)
