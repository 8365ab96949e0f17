package com.ixsafen.fenrinex.closed_captions.models.dto

import androidx.annotation.Keep
import e50.c_2

@Keep
data class ClosedCaptionsFileDto(
    @field:c_2("url") val url: String?,
    @field:c_2("fileSize") val fileSize: Float?,
) {
    /**
     * fileSize prints in Float form, so 2048 shows as 2048.0; a missing value prints null.
     */
    override fun toString(): String {
        return buildString {
            append("ClosedCaptionsFileDto(")
            append("url=").append(url).append(", ")
            append("fileSize=").append(fileSize)
            append(")")
        }
    }
}
