package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the defaults, so text fields read as empty strings; lat and lng become
 * null only when the payload sends an explicit null.
 */
@Serializable
data class CircuitDto(
    @SerialName("id")
    var id: String = "",

    @SerialName("name")
    var name: String = "",

    var address: String = "",

    var track: CircuitTrackDto? = null,

    @SerialName("circuit_descriptions")
    var descriptions: List<CircuitDescriptionDto>? = null,

    var country: String = "",

    @SerialName("iso_code")
    var isoCode: String = "",

    var region: String = "",

    var city: String = "",

    @SerialName("lat")
    var lat: String? = "",

    @SerialName("lng")
    var lng: String? = "",

    @SerialName("user_location")
    var userLocation: UserLocationDto? =  null
)
