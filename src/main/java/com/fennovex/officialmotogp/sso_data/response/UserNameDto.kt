/*
 * Holds a person's name; both parts must be present, or decoding fails.
 */
package com.fennovex.officialmotogp.sso_data.response

import kotlinx.serialization.Serializable

@Serializable
data class UserNameDto(
    val name: String,
    val surname: String,
)
