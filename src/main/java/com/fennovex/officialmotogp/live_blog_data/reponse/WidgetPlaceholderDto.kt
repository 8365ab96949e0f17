/*
 * Both fields lack defaults, so decoding fails when either key is missing.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class WidgetPlaceholderDto(
    val placeholderId: Long,
    val type: String,
)
