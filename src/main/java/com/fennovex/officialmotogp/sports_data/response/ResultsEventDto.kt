package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes, and callers must
 * handle null for each field.
 */
@Serializable
data class ResultsEventDto(
    @SerialName("id") val id: String?=null,
    @SerialName("name") val name: String?=null,
    @SerialName("short_name") val shortName: String?=null,
    @SerialName("toad_api_uuid") val toadApiUuid: String?=null,
    @SerialName("sponsored_name") val sponsoredName: String?=null,
    @SerialName("test") val isTest: Boolean?=null,
    @SerialName("additional_name") val additionalName: String?=null,
    @SerialName("date_start") val startDate: String?=null,
    @SerialName("date_end") val endDate: String?=null,
    @SerialName("legacy_id") val legacyIds: List<LegacyIdDto>?=null,
    @SerialName("circuit") val circuit: CircuitDto?=null,
    @SerialName("country") val country: CountryDto?=null,
    @SerialName("event_files") val eventFiles: EventFilesDto?=null,
) {
    /**
     * These keys are camelCase, unlike the snake_case keys elsewhere, so each SerialName must
     * match the payload exactly.
     */
    @Serializable
    data class LegacyIdDto(
        @SerialName("categoryId") val categoryId: Long?=null,
        @SerialName("eventId") val eventId: Long?=null
    )

    /**
     * Here legacy_id is a single number, while the event's legacy_id is a list of LegacyIdDto.
     */
    @Serializable
    data class CircuitDto(
        @SerialName("id") val id: String?=null,
        @SerialName("name") val name: String?=null,
        @SerialName("place") val place: String?=null,
        @SerialName("nation") val nation: String?=null,
        @SerialName("legacy_id") val legacyId: Long?=null,
    )

    @Serializable
    data class EventFilesDto(
        @SerialName("circuit_information") val circuitInfo: EventMenuItemDto?=null,
        @SerialName("podiums") val podiums: EventMenuItemDto?=null,
        @SerialName("pole_positions") val polePositions: EventMenuItemDto?=null,
        @SerialName("nations_statistics") val nationsStats: EventMenuItemDto?=null,
        @SerialName("riders_all_time") val allTimeRiders: EventMenuItemDto?=null,
    ) {
        /**
         * Nothing here sorts items by menu_position or checks it for duplicates.
         */
        @Serializable
        data class EventMenuItemDto(
            @SerialName("url") val url: String?=null,
            @SerialName("menu_position") val position: Int?=null,
        )
    }
}
