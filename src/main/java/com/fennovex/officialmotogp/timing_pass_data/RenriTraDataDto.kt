/*
 * Holds a token, a path and an address that is read from the JSON key domain_websocket; each field
 * is null when absent.
 */
package com.fennovex.officialmotogp.timing_pass_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RenriTraDataDto(
    val token: String? = null,
    val path: String? = null,
    @SerialName("domain_websocket")
    val url: String? = null
)
