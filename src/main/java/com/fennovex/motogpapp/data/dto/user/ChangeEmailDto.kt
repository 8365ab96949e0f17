/*
 * Wraps one non-null email string, with no format checks.
 */
package com.fennovex.motogpapp.data.dto.user

internal data class ChangeEmailDto(
    val email: String
)
