/*
 * Models one thumbnail record as a kotlinx.serialization data class, with nested objects delegated
 * to AdditionalInfoDto, MetadataDto and OriginalDetailsDto. Every property is nullable and
 * defaults to null, so a key missing from the JSON decodes to null instead of failing.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import com.fennovex.officialmotogp.cms_data.response.OriginalDetailsDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The references, related, tags and variants lists hold raw JsonElement values, so their items can
 * take any JSON shape and are left for callers to interpret.
 */
@Serializable
data class ThumbnailDto(
    val accountId: Long? = null,
    val additionalInfo: AdditionalInfoDto? = null,
    val canonicalUrl: String? = null,
    val commentsOn: Boolean? = null,
    val coordinates: String? = null,
    val copyright: String? = null,
    val date: String? = null,
    val description: String? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val language: String? = null,
    val lastModified: Long? = null,
    val location: String? = null,
    val metadata: MetadataDto? = null,
    val onDemandUrl: String? = null,
    val originalDetails: OriginalDetailsDto? = null,
    val platform: String? = null,
    val publishFrom: Long? = null,
    val publishTo: Long? = null,
    val references: List<JsonElement>? = null,
    val related: List<JsonElement>? = null,
    val subtitle: String? = null,
    val tags: List<JsonElement>? = null,
    val title: String? = null,
    val titleTranslations: String? = null,
    val titleUrlSegment: String? = null,
    val type: String? = null,
    val variants: List<JsonElement>? = null
)
