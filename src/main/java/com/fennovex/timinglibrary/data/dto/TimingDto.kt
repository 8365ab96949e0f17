/*
 * Top-level Gson model whose only key, "data", holds the DataDto payload.
 */
package com.fennovex.timinglibrary.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimingDto(
    @Expose
    @SerializedName("data") val data: DataDto
)
