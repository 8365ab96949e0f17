/*
 * Serializable wrapper for one optional string value that defaults to null when missing.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Url(
    val value: String? = null,
)
