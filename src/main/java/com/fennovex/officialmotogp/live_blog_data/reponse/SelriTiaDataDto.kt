/*
 * Serializable payload of entries, string filters and an overview; every field defaults to null
 * when missing.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class SelriTiaDataDto(
    val entries: List<EntryDto>? = null,
    val filters: List<String>? = null,
    val overview: OverviewDto? = null,
)
