/*
 * Top-level tag response whose nullable videobar can go straight to MotoGPTagMapper.mapFromDto.
 */
package com.fennovex.motogpapp.data.dto.tag

import com.google.gson.annotations.SerializedName

data class TagResponseDto(
    @SerializedName("videobar") val videobar: VideobarDto?
)
