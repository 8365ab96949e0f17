/*
 * Serializable wrapper for a single optional name, null unless provided.
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

@Serializable
data class Interaction(
    val name: String? = null
)
