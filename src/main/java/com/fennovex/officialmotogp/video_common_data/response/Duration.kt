/*
 * Serializable wrapper holding one optional duration string; a missing JSON field decodes to null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    val value: String? = null
)
