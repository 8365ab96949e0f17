/*
 * Wraps the JSON "contents" array as data; a missing array decodes to null.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CmsEventDto(
    @SerialName("contents")
    val data: List<CmsEventItem>? = null
)
