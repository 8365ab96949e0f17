/*
 * Serializable request body; all fields default to null, and campaignStats and user stay
 * reassignable after construction.
 */
package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

@Serializable
internal data class PersonaliseVideoAnalyticBodyDTO(
    val action: String? = null,
    var campaignStats: List<String>? = null,
    val flags: Flags? = null,
    val interaction: Interaction? = null,
    val source: Source? = null,
    var user: UserData? = null
)
