/*
 * Holds three optional strings for story, moment and video; with no @SerializedName, Gson takes
 * the JSON keys from the field names.
 */
package com.ixsafen.fenrinex.app_configurations.models.universal_links

import androidx.annotation.Keep

data class SharingPathDto @Keep constructor(
    val story: String?,
    val moment: String?,
    val video: String?,
) {
    /**
     * Null properties print as null.
     */
    override fun toString(): String {
        return buildString {
            append("SharingPathDto(")
            append("story=").append(story).append(", ")
            append("moment=").append(moment).append(", ")
            append("video=").append(video)
            append(")")
        }
    }
}
