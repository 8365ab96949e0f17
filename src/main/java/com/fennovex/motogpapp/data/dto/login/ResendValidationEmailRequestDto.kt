/*
 * Request body that carries only the email address for a validation-mail resend.
 */
package com.fennovex.motogpapp.data.dto.login

data class ResendValidationEmailRequestDto(
    val email: String
)
