package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

/**
 * A data class that represents a reference to a thumbnail image
 * It contains the id, label, sid and type of the thumbnail image
 *   @param id The ID of the thumbnail image.
 *   @param label The label of the thumbnail image
 *   @param sid An identifier of this item
 *   @param type The type of the thumbnail reference
 */

@Serializable
data class ThumbnailReferenceDto(
    val id: Int,
    val label: String,
    val sid: String,
    val type: String
)
