/*
 * Gson model carrying a single integer read from JSON key ltm.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.SerializedName

internal data class ClockDto(
    @SerializedName("ltm") val ltm: Int
)
