/*
 * Holds a serializable body with action, campaign stats, flags, interaction, source and user.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

/**
 * Only campaignStats and user are var, so they can be replaced after construction.
 */
@Serializable
data class PersonaliseVideoAnalyticBodyDTO(
    val action: String? = null,
    var campaignStats: List<Item>? = null,
    val flags: Flags? = null,
    val interaction: Interaction? = null,
    val source: Source? = null,
    var user: UserData? = null
)
