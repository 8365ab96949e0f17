/*
 * Wraps an optional serializable Long, which decodes to null when the field is absent.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Published(
    val value: Long? = null
)
