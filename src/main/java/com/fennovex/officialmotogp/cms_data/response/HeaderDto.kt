/*
 * Holds two optional Long identifiers, each null when missing from input.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class HeaderDto(
    val id: Long? = null,
    val selriTiaId: Long? = null
)
