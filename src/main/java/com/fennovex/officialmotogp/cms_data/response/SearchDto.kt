/*
 * Wraps one ContentDto read from the JSON key contentReference; null when absent.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchDto(
    @SerialName("contentReference")
    val data: ContentDto? = null,
)
