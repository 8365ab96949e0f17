/*
 * An optional JSON text value; absent keys decode to null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class PersistedUserId(
    val value: String? = null
)
