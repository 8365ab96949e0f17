/*
 * Wraps an optional serializable boolean, which stays null when the field is missing.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Promotable(
    val value: Boolean? = null
)
