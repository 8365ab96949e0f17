/*
 * With no SerializedName annotations, JSON keys must match these property names exactly; the
 * object nests through thumbnail, promoItem and each ItemDto response.
 */
package com.fennovex.motogpapp.data.dto.video

data class CMSObjectDto(
    val id: Int?,
    val title: String?,
    val description: String?,
    val date: String?,
    val references: List<ItemDto>?,
    val items: List<ItemDto>?,
    val thumbnailUrl: String?,
    val duration: Int?,
    val thumbnail: CMSObjectDto?,
    val mediaId: String?,
    val onDemandUrl: String?,
    val imageUrl: String?,
    val metadata: MetadataDto?,
    val promoItem: CMSObjectDto?,
)
