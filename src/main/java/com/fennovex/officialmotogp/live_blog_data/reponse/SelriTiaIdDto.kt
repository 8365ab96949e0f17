/*
 * Serializable response that reuses the CMS page info and content types alongside a status string;
 * all three fields default to null when absent.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import com.fennovex.officialmotogp.cms_data.response.PageInfoDto
import com.fennovex.officialmotogp.cms_data.response.ContentDto
import kotlinx.serialization.Serializable

@Serializable
data class SelriTiaIdDto(
    val pageInfo: PageInfoDto? = null,
    val content: List<ContentDto>? = null,
    val status: String? = null,
)
