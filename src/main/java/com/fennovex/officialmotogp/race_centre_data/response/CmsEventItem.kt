/*
 * Holds one serializable event entry; every field defaults to null, so absent keys decode without
 * error.
 */
package com.fennovex.officialmotogp.race_centre_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys "content" and "modulesInContent" map to description and modules.
 */
@Serializable
internal data class CmsEventItem(
    val id: String? = null,
    val title: String? = null,
    @SerialName("content")
    val description: String? = null,
    val tags: List<String>? = null,
    @SerialName("modulesInContent")
    val modules: List<String>? = null,
    val references: List<CmsEventReference>? = null,
)
