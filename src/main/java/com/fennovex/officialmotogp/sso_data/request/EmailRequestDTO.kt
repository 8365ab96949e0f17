/*
 * Serializes an email address as an object keyed "email".
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailRequestDTO(
    @SerialName("email") val email: String
)
