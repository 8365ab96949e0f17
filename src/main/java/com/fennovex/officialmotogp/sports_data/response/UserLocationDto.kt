/*
 * Carries a latitude, longitude and radius as optional strings, serialized by kotlinx and compared
 * by value.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable

@Serializable
class UserLocationDto(
    @JvmField val lat: String? = null,
    @JvmField val lng: String? = null,
    @JvmField val radius: String? = null
){
    /**
     * Equal only when lat, lng and radius all match, with nulls matching only nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLocationDto) return false

        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (radius != other.radius) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same 31-multiplier fold over the fields equals compares, so equal locations
        // hash alike, and a null field adds 0.
        var result = lat?.hashCode() ?: 0
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserLocationDto(lat=$lat, lng=$lng, radius=$radius)"
    }

}
