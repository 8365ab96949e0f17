/*
 * Serializable related item; id, label and type default to null.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class RelatedDto(
    val id: Long? = null,
    val label: String? = null,
    val type: String? = null,
)
