/*
 * Serializable icon record whose four fields all default to null when missing from input.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class IconDto(
    val accountId: Int? = null,
    val html: String? = null,
    val id: Int? = null,
    val name: String? = null
)
