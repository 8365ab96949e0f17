/*
 * Single-field request body; the email is serialized under its own property name.
 */
package com.fennovex.motogpapp.data.dto

data class ResetPasswordRequestDto(
    val email: String
)
