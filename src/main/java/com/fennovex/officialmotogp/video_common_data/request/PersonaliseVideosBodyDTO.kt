package com.fennovex.officialmotogp.video_common_data.request

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts any absent field without failing.
 */
@Serializable
internal data class PersonaliseVideosBodyDTO(
    val action: String? = null,
    val interaction: Interaction? = null,
    val source: Source? = null,
    val user: UserData? = null
) {
    // Requests built in code always carry the campaign action; a missing field stays null when decoded.
    constructor(interaction: Interaction?, source: Source?, user: UserData?) :
        this("Mobile - getCampaigns", interaction, source, user)
}
