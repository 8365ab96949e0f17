/*
 * Gson model of a team whose color and textColor strings, when null, are replaced by
 * TeamColorRepository with its own defaults.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class TeamDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("legacy_id")
    val legacyId: Int? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("text_color")
    val textColor: String? = null
)
