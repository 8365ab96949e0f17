/*
 * Serializable header, entries and string filters; each field defaults to null when absent from
 * input.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class SelriTiaNewPostsDto(
    val header: HeaderDto? = null,
    val entries: List<EntryDto>? = null,
    val filters: List<String>? = null,
)
