/*
 * Describes the JSON shape of one results event for kotlinx.serialization, with circuit, legacy-ID
 * and event-file objects nested inside the event class. Every property is nullable with a null
 * default, so a key absent from the payload decodes to null instead of failing, and callers must
 * null-check each value.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each snake_case JSON key to a camelCase property, and JvmField exposes the
 * properties to Java as plain fields without getters. Here legacy_id is a list of objects, while
 * the circuit's legacy_id is a single number.
 */
@Serializable
data class ResultsEventDto(
    @SerialName("id") @JvmField val id: String?=null,
    @SerialName("name") @JvmField val name: String?=null,
    @SerialName("short_name") @JvmField val shortName: String?=null,
    @SerialName("toad_api_uuid") @JvmField val toadApiUuid: String?=null,
    @SerialName("sponsored_name") @JvmField val sponsoredName: String?=null,
    @SerialName("test") @JvmField val isTest: Boolean?=null,
    @SerialName("additional_name") @JvmField val additionalName: String?=null,
    @SerialName("date_start") @JvmField val startDate: String?=null,
    @SerialName("date_end") @JvmField val endDate: String?=null,
    @SerialName("legacy_id") @JvmField val legacyIds: List<LegacyIdDto>?=null,
    @SerialName("circuit") @JvmField val circuit: CircuitDto?=null,
    @SerialName("country") @JvmField val country: CountryDto?=null,
    @SerialName("event_files") @JvmField val eventFiles: EventFilesDto?=null,
) {
    /**
     * Unlike the other classes, these keys are camelCase in the JSON itself.
     */
    @Serializable
    data class LegacyIdDto(
        @SerialName("categoryId") @JvmField val categoryId: Long?=null,
        @SerialName("eventId") @JvmField val eventId: Long?=null
    )

    @Serializable
    data class CircuitDto(
        @SerialName("id") @JvmField val id: String?=null,
        @SerialName("name") @JvmField val name: String?=null,
        @SerialName("place") @JvmField val place: String?=null,
        @SerialName("nation") @JvmField val nation: String?=null,
        @SerialName("legacy_id") @JvmField val legacyId: Long?=null,
    )

    /**
     * Each of the five entries holds a url and a menu position, and any entry may be missing.
     */
    @Serializable
    data class EventFilesDto(
        @SerialName("circuit_information") @JvmField val circuitInfo: EventMenuItemDto?=null,
        @SerialName("podiums") @JvmField val podiums: EventMenuItemDto?=null,
        @SerialName("pole_positions") @JvmField val polePositions: EventMenuItemDto?=null,
        @SerialName("nations_statistics") @JvmField val nationsStats: EventMenuItemDto?=null,
        @SerialName("riders_all_time") @JvmField val allTimeRiders: EventMenuItemDto?=null,
    ) {
        @Serializable
        data class EventMenuItemDto(
            @SerialName("url") @JvmField val url: String?=null,
            @SerialName("menu_position") @JvmField val position: Int?=null,
        )
    }
}
