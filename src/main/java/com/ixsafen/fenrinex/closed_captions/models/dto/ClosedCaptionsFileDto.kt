/*
 * Holds one caption file's url and fileSize as read by Gson; fileSize is a nullable Float, so a
 * JSON number is stored here as a float.
 */
package com.ixsafen.fenrinex.closed_captions.models.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClosedCaptionsFileDto(
    @field:SerializedName("url") val url: String?,
    @field:SerializedName("fileSize") val fileSize: Float?,
) {
    /**
     * A missing value prints as null.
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
