/*
 * Wraps one non-null password string, with no length or strength checks.
 */
package com.fennovex.motogpapp.data.dto.user

internal data class ChangePasswordDto(
    val password: String
)
