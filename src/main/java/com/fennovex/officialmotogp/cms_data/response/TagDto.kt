/*
 * Carries one tag's id and label from JSON; either field defaults to null when its key is missing.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TagDto(
    @SerialName("id")
    val id: Long? = null,
    @SerialName("label")
    val label: String? = null
)
