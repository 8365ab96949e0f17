/*
 * Describes one media variant decoded from JSON, with size, timing, encoding and tag data. Every
 * field defaults to null, so missing keys decode without error.
 */
package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Codec and format stay as untyped JSON elements, so any JSON shape under those keys decodes.
 */
@Serializable
data class VariantDto(
    @SerialName("aspectRatio")
    val aspectRatio: Double? = null,
    @SerialName("displayAspectRatio")
    val displayAspectRatio: Float? = null,
    @SerialName("bitRate")
    val bitRate: Int? = null,
    @SerialName("codec")
    val codec: kotlinx.serialization.json.JsonElement? = null,
    @SerialName("duration")
    val duration: Long? = null,
    @SerialName("format")
    val format: kotlinx.serialization.json.JsonElement? = null,
    @SerialName("frameRate")
    val frameRate: Double? = null,
    @SerialName("height")
    val height: Int? = null,
    @SerialName("mediaId")
    val mediaId: String? = null,
    @SerialName("tags")
    val tags: List<TagDto>? = null,
    @SerialName("width")
    val width: Int? = null
)
