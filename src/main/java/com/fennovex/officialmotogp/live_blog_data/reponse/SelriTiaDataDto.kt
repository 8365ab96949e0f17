package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response missing any key still decodes.
 */
@Serializable
data class SelriTiaDataDto(
    val entries: List<Any?>? = null,
    val filters: List<Any?>? = null,
    val overview: OverviewDto? = null,
)
