/*
 * Holds one rider's live timing row as decoded from JSON by kotlinx.serialization, with snake_case
 * keys mapped onto camelCase properties.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RiderTimingDto(
    var order: Int? = null,
    @SerialName("rider_id")
    var riderId: Int? = null,
    @SerialName("pos")
    var position: Int? = null,
    @SerialName("rider_number")
    var riderNumber: String? = null,
    var color: String? = null,
    @SerialName("text_color")
    var textColor: String? = null,
    @SerialName("rider_name")
    var riderName: String? = null,
    @SerialName("rider_shortname")
    var riderShortname: String? = null,
    @SerialName("bike_name")
    var bikeName: String? = null,
    @SerialName("rider_surname")
    var riderSurname: String? = null,
    @SerialName("team_name")
    var teamName: String? = null,
    @SerialName("status_id")
    var statusId: String? = null,
    @SerialName("status_name")
    var statusName: String? = null,
    @SerialName("lap_time")
    var lapTime: String? = null,
    @SerialName("num_lap")
    var lapNumber: Int? = null,
    @SerialName("last_lap")
    var lastLap: Int? = null,
    @SerialName("last_lap_time")
    var lastLapTime: String? = null,
    @SerialName("gap_first")
    var gapToFirst: String? = null,
    @SerialName("gap_prev")
    var gapPrevious: String? = null,
    @SerialName("trac_status")
    var tracStatus: String? = null,
    @SerialName("rider_url")
    var riderUrl: String? = null,
    @SerialName("on_pit")
    var onPit: Boolean? = null,
)
