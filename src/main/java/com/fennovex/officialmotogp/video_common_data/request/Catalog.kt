/*
 * Wraps a nullable string list that serializes under the capitalized key "Blog".
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Catalog(
    @SerialName("Blog")
    val blog: List<String>? = null
)
