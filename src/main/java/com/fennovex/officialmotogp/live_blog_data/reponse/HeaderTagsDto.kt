/*
 * Serializable holder for an optional id; an absent field decodes to null.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class HeaderTagsDto(
    val id: String? = null
)
