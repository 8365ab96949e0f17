/*
 * Serializable wrapper around one optional String; it decodes to null when the key is absent.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val value: String? = null
)
