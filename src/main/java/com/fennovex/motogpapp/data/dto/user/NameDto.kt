/*
 * Name and surname, each nullable and null when not set.
 */
package com.fennovex.motogpapp.data.dto.user

internal data class NameDto(
    val name: String? = null,
    val surname: String? = null
)
