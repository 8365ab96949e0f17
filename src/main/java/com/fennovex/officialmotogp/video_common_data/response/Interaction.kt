/*
 * Serializable holder of an optional interaction name, which stays null when absent from JSON.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class Interaction(
    val name: String? = null
)
