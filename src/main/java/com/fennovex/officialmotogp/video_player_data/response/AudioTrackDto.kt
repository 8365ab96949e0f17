/*
 * Audio track entry; either field absent in input stays null.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.Serializable

@Serializable
data class AudioTrackDto(
    val identifier: String? = null,
    val label:String? = null
)
