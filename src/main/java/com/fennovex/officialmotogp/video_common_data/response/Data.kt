/*
 * Serializable model whose fields are all nullable with null defaults, so decoding accepts input
 * that lacks any key.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val attributes: Attributes? = null,
    val categories: List<Description>? = null,
    val dimensions: Dimensions? = null,
    val id: String? = null,
    val location: String? = null,
    val modifiedTime: String? = null,
    val subtitle: String? = null,
)
