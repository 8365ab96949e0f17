/*
 * Decodes an error body with a type, a message and nested details; every field is null when
 * missing.
 */
package com.fennovex.officialmotogp.common_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponseDTO(
	@SerialName("error_type") val errorType: String? = null,
	val message: String? = null,
	val details: ErrorDetailsDTO? = null
)
