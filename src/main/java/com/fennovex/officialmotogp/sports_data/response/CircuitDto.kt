/*
 * Holds one circuit decoded by kotlinx.serialization, with nested track, descriptions and user
 * location; every property is a mutable JVM field with a default, so any key may be absent.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * For lat and lng, a missing key yields an empty string but a JSON null yields null.
 */
@Serializable
data class CircuitDto(
    @SerialName("id")
    @JvmField var id: String = "",

    @SerialName("name")
    @JvmField var name: String = "",

    @JvmField var address: String = "",

    @JvmField var track: CircuitTrackDto? = null,

    @SerialName("circuit_descriptions")
    @JvmField var descriptions: List<CircuitDescriptionDto>? = null,

    @JvmField var country: String = "",

    @SerialName("iso_code")
    @JvmField var isoCode: String = "",

    @JvmField var region: String = "",

    @JvmField var city: String = "",

    @SerialName("lat")
    @JvmField var lat: String? = "",

    @SerialName("lng")
    @JvmField var lng: String? = "",

    @SerialName("user_location")
    @JvmField var userLocation: UserLocationDto? =  null
)
