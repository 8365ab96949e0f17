/*
 * Serializable wrapper for one required id; decoding fails without it.
 */
package com.fennovex.officialmotogp.live_blog_data.reponse

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalInfoDto(
    val id: String
)
