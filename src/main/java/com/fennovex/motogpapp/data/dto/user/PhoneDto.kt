/*
 * A phone split into prefix and number, each nullable and optional on its own.
 */
package com.fennovex.motogpapp.data.dto.user

internal data class PhoneDto(
    val prefix: String? = null,
    val number: String? = null
)
