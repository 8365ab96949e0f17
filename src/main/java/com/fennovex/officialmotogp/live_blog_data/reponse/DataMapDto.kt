/*
 * Decoded shape of one data entry. Every property is nullable and defaults to null, so
 * kotlinx.serialization accepts input that lacks any of these keys.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import com.fennovex.officialmotogp.cms_data.response.ContentDto
import kotlinx.serialization.Serializable

/**
 * Photo and video reuse the CMS ContentDto shape, while contentUtil and metadata use unimported
 * types resolved from this same package.
 */
@Serializable
data class DataMapDto(
    val additionalInfo: String? = null,
    val anchorName: String? = null,
    val author: String? = null,
    val contentUtil: ContentUtilDto? = null,
    val cssClass: String? = null,
    val currentPath: String? = null,
    val domain: String? = null,
    val embedCode: String? = null,
    val language: String? = null,
    val linkTo: String? = null,
    val linkToLabel: String? = null,
    val metadata: MetadataDto? = null,
    val onlyRestrictedContent: Boolean? = null,
    val photo: ContentDto? = null,
    val routeReference: List<String>? = null,
    val subtitle: String? = null,
    val text: String? = null,
    val title: String? = null,
    val video: ContentDto? = null,
)
