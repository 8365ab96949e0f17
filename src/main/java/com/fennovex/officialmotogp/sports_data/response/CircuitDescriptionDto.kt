/*
 * Description text of a circuit in one language; every key is required, and Java sees plain
 * fields.
 */
package com.fennovex.officialmotogp.sports_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CircuitDescriptionDto(
    @JvmField val id: String,
    @JvmField val language: String,
    @JvmField val description: String
)
