/*
 * Serializable wrapper for an optional id, decoded as null when absent.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class ContentUtilDto(
    val id: String? = null
)
