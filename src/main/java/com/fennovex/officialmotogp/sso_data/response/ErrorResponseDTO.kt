/*
 * Serializable error body decoded from JSON, where a missing error_type or message field decodes
 * as null.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDTO(
    @SerialName("error_type")
    val errorType: String? = null,
    val message: String? = null,
)
