/*
 * Page info plus content items kept as untyped JsonElement values; either defaults to null when
 * absent.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ContentResponse(
    val pageInfo: PageInfoDto? = null,
    val content: List<JsonElement>? = null,
)
