/*
 * Wraps one optional string, the element type of Data.categories and every Dimensions list.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Description(
    val value: String? = null,
)
