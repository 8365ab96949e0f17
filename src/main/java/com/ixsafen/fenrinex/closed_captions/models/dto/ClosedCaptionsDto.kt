/*
 * Holds a caption language and its list of files, both nullable, as Gson maps them from the JSON
 * keys files and language.
 */
package com.ixsafen.fenrinex.closed_captions.models.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClosedCaptionsDto(
    @field:SerializedName("files") val files: List<ClosedCaptionsFileDto>?,
    @field:SerializedName("language") val language: String?,
) {
    /**
     * The file list prints through each element's own toString.
     */
    override fun toString(): String {
        return buildString {
            append("ClosedCaptionsDto(")
            append("files=").append(files).append(", ")
            append("language=").append(language)
            append(")")
        }
    }
}
