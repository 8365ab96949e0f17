/*
 * Wraps the "data" object of a live URL reply; the key must be present.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.Serializable

@Serializable
data class LiveVideoUrlResponse (
    val data: LiveVideoUrlData?
)
