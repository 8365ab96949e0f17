/*
 * Decodes a live blog header; every property defaults to null, so JSON lacking a key still
 * decodes.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * streamingMedia keeps raw JsonElement items undecoded; both event lists reuse HeaderEventDto and
 * allow null entries.
 */
@Serializable
data class HeaderDto(
    val description: String? = null,
    val headerEvents: List<HeaderEventDto?>? = null,
    val id: Long? = null,
    val keyEvents: List<HeaderEventDto?>? = null,
    val language: String? = null,
    val leadMedia: String? = null,
    val selriTiaId: Long? = null,
    val streamingMedia: List<JsonElement>? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val updateTime: Long? = null
)
