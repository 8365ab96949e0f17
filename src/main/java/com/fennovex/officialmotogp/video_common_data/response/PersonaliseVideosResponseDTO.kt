/*
 * Holds a serializable response with campaign items, an error code and user ids.
 */
package com.fennovex.officialmotogp.video_common_data.response

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys still build an instance.
 */
@Serializable
data class PersonaliseVideosResponseDTO(
    val campaignResponses: List<Item>? = null,
    val errorCode: Int? = null,
    val id: String? = null,
    val persistedUserId: PersistedUserId? = null,
    val resolvedUserId: String? = null
)
