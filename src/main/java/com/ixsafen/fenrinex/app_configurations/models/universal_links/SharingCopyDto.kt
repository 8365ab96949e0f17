/*
 * Holds three optional strings that Gson fills from the JSON keys story, moment and video; @Keep
 * stops shrinking from removing the class or its constructor.
 */
package com.ixsafen.fenrinex.app_configurations.models.universal_links

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SharingCopyDto @Keep constructor(
    @field:SerializedName("story") val story: String?,
    @field:SerializedName("moment") val moment: String?,
    @field:SerializedName("video") val video: String?,
) {
    /**
     * Gives the same text as the default data-class form; a null property prints as null.
     */
    override fun toString(): String {
        return buildString {
            append("SharingCopyDto(")
            append("story=").append(story).append(", ")
            append("moment=").append(moment).append(", ")
            append("video=").append(video)
            append(")")
        }
    }
}
