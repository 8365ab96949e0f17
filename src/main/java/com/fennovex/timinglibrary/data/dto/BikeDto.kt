/*
 * Gson model of a bike, read from the short JSON keys bid and n.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class BikeDto(
    @SerializedName("bid") val bid: Int,
    @SerializedName("n") val n: String
)
