/*
 * Serializable entry pairing an optional Data payload with an originType string; both default to
 * null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Item(
    val data: Data? = null,
    val originType: String? = null
)
