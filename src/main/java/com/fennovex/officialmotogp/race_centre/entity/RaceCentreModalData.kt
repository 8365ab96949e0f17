package com.fennovex.officialmotogp.race_centre.entity

import kotlinx.serialization.Serializable

/**
 * Decoding fails when eventShortName is absent, because it has no default.
 */
@Serializable
internal data class RaceCentreModalData(
    val eventShortName: String,
) {
    /**
     * Instance with an empty event short name.
     */
    companion object {
        val EMPTY = RaceCentreModalData("")
    }
}
