/*
 * Serializable widget content whose fields all default to null, so JSON with any key absent still
 * decodes.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class WidgetInfoDto(
    val anchorName: String? = null,
    val author: String? = null,
    val photo: ContentInfoDto? = null,
    val text: String? = null,
    val video: ContentInfoDto? = null,
)
