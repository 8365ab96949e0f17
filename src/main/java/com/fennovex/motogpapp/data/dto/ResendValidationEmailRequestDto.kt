/*
 * Request body holding one email; with no annotation, its JSON key is the property name.
 */
package com.fennovex.motogpapp.data.dto

data class ResendValidationEmailRequestDto(
    val email: String
)
