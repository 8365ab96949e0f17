/*
 * Serializable holder for an optional numeric id; a missing id decodes to null.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class MetadataDto(
    val id: Long? = null,
)
