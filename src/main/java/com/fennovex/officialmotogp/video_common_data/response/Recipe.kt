/*
 * A serializable id and label pair, with both fields optional and defaulting to null.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Recipe(
    val id: String? = null,
    val label: String? = null
)
