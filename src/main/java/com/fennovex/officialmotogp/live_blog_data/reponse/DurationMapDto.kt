/*
 * Serializable holder of two optional integers, each null when absent from input.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class DurationMapDto(
    val m: Int? = null,
    val s: Int? = null,
)
