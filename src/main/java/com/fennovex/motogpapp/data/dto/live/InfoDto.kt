/*
 * Describes one file-like item by id, name, type, path and mimetype, filled by Gson from JSON.
 */
package com.fennovex.motogpapp.data.dto.live

import com.google.gson.annotations.SerializedName

data class InfoDto(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("path") val path: String?,
    @SerializedName("mimetype") val mimetype: String?,
)
