/*
 * Describes the session that a set of results belongs to, with its track and weather readings in
 * the nested ConditionDto. All fields are mutable, nullable and decoded by kotlinx.serialization.
 * Both classes define equals, hashCode and toString over exactly their declared fields. The
 * session's checks cascade into ConditionDto's, so two sessions match only when their conditions
 * match too.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResultsSessionDto {

    @JvmField var id: String? = null
    @JvmField var type: String? = null
    @JvmField var status: String? = null
    /**
     * The JSON key stays "circuit" and only the Kotlin name differs, so renaming this property
     * leaves the wire format unchanged.
     */
    @SerialName("circuit")
    @JvmField var circuitName: String? = null
    @JvmField var date: String? = null
    @JvmField var number: Int? = null
    @JvmField var condition: ConditionDto? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultsSessionDto) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (status != other.status) return false
        if (circuitName != other.circuitName) return false
        if (date != other.date) return false
        if (number != other.number) return false
        if (condition != other.condition) return false

        return true
    }

    /**
     * An Int hashes to its own value, so number is added directly. For example, number = 3 with
     * every other field null gives 3, and the null condition then makes it 31*3 + 0 = 93.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (circuitName?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (number ?: 0)
        result = 31 * result + (condition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResultsSessionDto(id=$id, type=$type, status=$status, circuitName=$circuitName," +
                " date=$date, number=$number, condition=$condition)"
    }

    /**
     * Readings are kept as strings, and nothing in this class converts them to numbers or units.
     */
    @Serializable
    class ConditionDto {
        @JvmField var track: String? = null
        @JvmField var air: String? = null
        @JvmField var humidity: String? = null
        @JvmField var ground: String? = null
        @JvmField var weather: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ConditionDto) return false

            if (track != other.track) return false
            if (air != other.air) return false
            if (humidity != other.humidity) return false
            if (ground != other.ground) return false
            if (weather != other.weather) return false

            return true
        }

        /**
         * Uses the same 31-based fold as the outer class, with null as 0, so it stays consistent
         * with the equals above it.
         */
        override fun hashCode(): Int {
            var result = track?.hashCode() ?: 0
            result = 31 * result + (air?.hashCode() ?: 0)
            result = 31 * result + (humidity?.hashCode() ?: 0)
            result = 31 * result + (ground?.hashCode() ?: 0)
            result = 31 * result + (weather?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ConditionDto(track=$track, air=$air, humidity=$humidity, ground=$ground, weather=$weather)"
        }
    }
}
