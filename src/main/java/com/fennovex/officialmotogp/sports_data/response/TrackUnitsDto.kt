/*
 * Holds one track length in meters, kilometers, miles and feet as a serializable value, reading
 * kilometers from the JSON key kiloMeters.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TrackUnitsDto(
     var meters: Long? = null,
    @SerialName("kiloMeters")
     var kilometers: Double? = null,
     var miles: Double? = null,
     var feet: Double? = null
){

    /**
     * Two instances are equal only when all four units match, and a null field matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackUnitsDto) return false

        if (meters != other.meters) return false
        if (kilometers != other.kilometers) return false
        if (miles != other.miles) return false
        if (feet != other.feet) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in declaration order with multiplier 31, a null adding 0, so equal
        // instances hash alike and an all-null instance hashes to 0.
        var result = meters?.hashCode() ?: 0
        result = 31 * result + (kilometers?.hashCode() ?: 0)
        result = 31 * result + (miles?.hashCode() ?: 0)
        result = 31 * result + (feet?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackUnitsDto(meters=$meters, kilometers=$kilometers, miles=$miles, feet=$feet)"
    }

}
