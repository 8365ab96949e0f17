/*
 * Gson wrapper for the riders_data array, which is null when that key is absent.
 */
package com.fennovex.timinglibrary.data.api.dto

import com.google.gson.annotations.SerializedName

data class TeamColorDto(
    @SerializedName("riders_data")
    val ridersData: List<RidersDataDto>?
)
