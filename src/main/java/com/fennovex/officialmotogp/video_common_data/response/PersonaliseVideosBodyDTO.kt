/*
 * Holds the serializable request body with an action, interaction, source and user, each nullable.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

@Serializable
data class PersonaliseVideosBodyDTO(
    val action: String? = null,
    val interaction: Interaction? = null,
    val source: Source? = null,
    val user: UserData? = null
) {
    // Request body for the campaigns lookup
    constructor(interaction: Interaction?, source: Source?, user: UserData?) :
        this("Mobile - getCampaigns", interaction, source, user)
}
