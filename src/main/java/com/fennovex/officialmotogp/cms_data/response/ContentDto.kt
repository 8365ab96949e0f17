package com.fennovex.officialmotogp.cms_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One recursive type holds every content kind, so nested references, items, links and media reuse
 * it. Every field has a default, so a missing key decodes to null, except coverItemId, which
 * becomes 0 when absent and null only when sent as null. Several properties read differently named
 * keys: originalDetails, dob, dod, position and headshot. Renaming any other property changes the
 * JSON key it reads.
 */
@Serializable
data class ContentDto(
    val id: Long? = null,
    val type: String? = null,
    val accountId: Long? = null,
    val additionalInfo: JsonObject? = null,
    val commentsOn: Boolean? = null,
    val coordinates: List<Double>? = null,
    val copyright: String? = null,
    val language: String? = null,
    val lastModified: Long? = null,
    val location: String? = null,
    val metadata: JsonObject? = null,
    val onDemandUrl: String? = null,
    val platform: String? = null,
    val publishFrom: Long? = null,
    val publishTo: Long? = null,
    val references: List<ContentDto>? = null,
    val related: List<ContentDto>? = null,
    val tags: List<String>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val titleTranslations: JsonObject? = null,
    val titleUrlSegment: String? = null,
    val date: String? = null,
    val header: HeaderDto? = null,
    val status: String? = null,
    val author: String? = null,
    val canonicalUrl: String? = null,
    val imageUrl: String? = null,
    val body: String? = null,
    val leadMediaType: String? = null,
    val leadMedia: ContentDto? = null,
    val hotlinkUrl: String? = null,
    val thumbnail: ContentDto? = null,
    val thumbnailUrl: String? = null,
    val duration: Long? = null,
    val views: Int? = null,
    val mediaId: String? = null,
    @SerialName("originalDetails")
    val photoSize: PhotoSizeDto? = null,
    val coverItem: ContentDto? = null,
    val items: List<ContentDto>? = null,
    val coverItemId: Long? = 0,
    val coverItemType: String? = null,
    val pageInfo: PageInfoDto? = null,
    val promoItem: ContentDto? = null,
    val promoUrl: String? = null,
    val linkText: String? = null,
    val links: List<ContentDto>? = null,
    val knownName: String? = null,
    val forename: String? = null,
    val surname: String? = null,
    @SerialName("dob")
    val dayOfBirth: Long? = null,
    @SerialName("dod")
    val dayOfDeath: Long? = null,
    val nationality: String? = null,
    val city: String? = null,
    @SerialName("position")
    val sport: String? = null,
    val content: String? = null,
    @SerialName("headshot")
    val photoItem: ContentDto? = null,
    val careerEndDate: Long? = null,
    val careerStartDate: Long? = null,
    val bioFor: RelatedDto? = null,
    val filename: String? = null,
    val url: String? = null
)
