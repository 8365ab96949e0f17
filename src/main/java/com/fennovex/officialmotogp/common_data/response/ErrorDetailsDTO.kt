/*
 * Maps an error's user_id and user_ip fields; each is null when absent.
 */
package com.fennovex.officialmotogp.common_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorDetailsDTO(
	@SerialName("user_id") val userId: String? = null,
	@SerialName("user_ip") val userIP: String? = null
)
