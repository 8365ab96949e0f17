/*
 * CDN entry with its feeds; any missing key decodes as null.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.Serializable

@Serializable
data class CdnDto(
    val id: String? = null,
    val label: String? = null,
    val feeds: List<FeedDto>? = null,
)
