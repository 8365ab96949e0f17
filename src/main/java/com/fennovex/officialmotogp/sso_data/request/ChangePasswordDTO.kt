/*
 * Serializes a new password as an object with the single key "password".
 */
package com.fennovex.officialmotogp.sso_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordDTO(
    @SerialName("password") val password: String
)
