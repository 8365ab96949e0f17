/*
 * Groups a feed's streaming protocols; only HLS is read, and it may be absent.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.Serializable

@Serializable
data class ProtocolContainerDto (
    val hls: ProtocolDto? = null
)
