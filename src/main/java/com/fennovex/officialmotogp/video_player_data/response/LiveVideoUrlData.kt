/*
 * Carries a live stream's manifest URL; "manifest_url" must be present but may be null.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveVideoUrlData(
    @SerialName("manifest_url")
    val manifestUrl: String?,
)
