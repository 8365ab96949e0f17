/*
 * Access reply; missing is_granted or access_type keys decode as null.
 */
package com.fennovex.officialmotogp.video_player_data.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccessDto(
    @SerialName("is_granted") val isGranted: Boolean? = null,
    @SerialName("access_type") val accessType: String? = null,

)
