/*
 * One decoded playlist entry whose response field nests a ContentDto; any absent key leaves its
 * field null.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistItemDto(
        val id: Long? = null,
        val type: String? = null,
        val response: ContentDto? = null, // content info
        val label: String? = null,
        val sid: String? = null,
)
