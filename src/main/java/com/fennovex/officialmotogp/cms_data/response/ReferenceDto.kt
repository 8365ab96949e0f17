/*
 * Serializable reference with all fields optional; JSON key sid is read into sId.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferenceDto (
    val id: Long?= null,
    val label: String? = null,
    val type: String? = null,
    @SerialName("sid") val sId: String? = null,
)
