package com.fennovex.officialmotogp.live_blog_data.reponse

import com.fennovex.officialmotogp.cms_data.response.PageInfoDto
import kotlinx.serialization.Serializable

/**
 * A missing pageInfo, content or status key leaves that field null rather than failing.
 */
@Serializable
data class SelriTiaIdDto(
    val pageInfo: PageInfoDto? = null,
    val content: List<Any?>? = null,
    val status: String? = null,
)
