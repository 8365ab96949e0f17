/*
 * Serializable record; each field defaults to null, so absent keys still decode.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class ContentInfoDto(
    val id: Int? = null,
    val label: String? = null,
    val sid: String? = null,
    val type: String? = null
)
