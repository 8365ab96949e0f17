/*
 * Wraps one optional string list, read from the capitalized JSON key Blog.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Catalog(
    @SerialName("Blog")
    val blog: List<String>? = null
)
