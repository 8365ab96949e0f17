/*
 * Serializable pair of a data map and header tags, each null when absent.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class WidgetModelDto(
    val dataMap: DataMapDto? = null,
    val headerTags: HeaderTagsDto? = null,
)
