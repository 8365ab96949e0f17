/*
 * Serializable wrapper for one optional image URL string, which is null when absent.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrl(
    val value: String? = null
)
