/*
 * Describes one encoded rendition of a media item for kotlinx.serialization: its size, codec, bit
 * rate, frame rate, duration and tags.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits a field still decodes, and that field reads
 * as null.
 */
@Serializable
data class VariantDto(
    val aspectRatio: Int? = null,
    val bitRate: Int? = null,
    val codec: String? = null,
    val displayAspectRatio: Double ?= null,
    val duration: Int?= null,
    val format: String? = null,
    val frameRate: Int?= null,
    val height: Int?= null,
    val mediaId: String? = null,
    val tags: List<String>? = null,
    val width: Int? = null
)
