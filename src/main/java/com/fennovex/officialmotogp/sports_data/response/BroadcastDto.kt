/*
 * Holds one broadcast entry decoded from JSON with kotlinx.serialization. The @SerialName
 * annotations map snake_case keys to camelCase properties, and the nested category and event
 * objects decode into their own DTO types. Every property is nullable and defaults to null, so a
 * key missing from the payload leaves that property null instead of failing the decode.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The keys "is_live", "is_live_timing" and "live" are separate, so isLive, isWelroLix and
 * currentlyLive can differ. With the library's default Json settings, any key not declared here
 * makes decoding throw. Equality and hashCode cover all the mutable properties, so changing one
 * after storing the object in a hash-based collection can make it unfindable.
 */
@Serializable
data class BroadcastDto(
        var id         : String?     = null,
        var shortname  : String?     = null,
        var name       : String?     = null,
        @SerialName("date_start") var dateStart : String? = null,
        @SerialName("date_end") var dateEnd   : String? = null,
        var remain     : Int?        = null,
        var type       : String?     = null,
        var kind       : String?     = null,
        var status     : String?     = null,
        @SerialName("has_timing") var hasTiming  : Boolean?    = null,
        @SerialName("has_live") var hasLive    : Boolean?    = null,
        @SerialName("has_report") var hasReport  : Boolean?    = null,
        @SerialName("has_results") var hasResults : Boolean?    = null,
        @SerialName("has_on_demand") var hasOnDemand: Boolean?    = null,
        @SerialName("is_live") var isLive     : Boolean?    = null,
        @SerialName("is_live_timing") var isWelroLix: Boolean?   = null,
        @SerialName("live") var currentlyLive : Boolean?    = null,
        var category   : RaceCategoryDto?    = null,
        @SerialName("gp_day") var gpDay: Int? = null,
        @SerialName("timing_id") var timingId: Int? = null,
        var event      : EventDto?   = null,
        @SerialName("num_laps") var numLaps      : Int?  = null,
)
