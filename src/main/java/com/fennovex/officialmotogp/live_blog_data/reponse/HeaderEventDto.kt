/*
 * One event entry used in HeaderDto's lists; each property defaults to null, so missing keys
 * decode without error.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class HeaderEventDto(
    val body: String? = null,
    val entryData: String? = null,
    val entryId: Long? = null,
    val id: Long? = null,
    val subtitle: String? = null,
    val title: String? = null,
    val titleHtml: String? = null,
    val titleMarkdown: String? = null
)
