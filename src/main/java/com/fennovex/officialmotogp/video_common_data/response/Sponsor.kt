/*
 * Serializable wrapper for one optional string value that defaults to null when missing.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Sponsor(
    val value: String? = null,
)
