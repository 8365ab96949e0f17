/*
 * Holds one protocol's stream URL and the "credentials" JSON flag, decoded into haveCredentials;
 * both default to null.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProtocolDto(
    val url: String? = null,
    @SerialName("credentials")
    val haveCredentials: Boolean? = null
)
