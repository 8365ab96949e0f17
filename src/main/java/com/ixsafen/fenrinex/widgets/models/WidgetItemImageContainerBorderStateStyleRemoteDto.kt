package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Widget item image border remote style element of widget item.
 */
@Keep
data class WidgetItemImageContainerBorderStateStyleRemoteDto(
    @SerializedName("isVisible")
    var isVisible: Boolean?,

    @SerializedName("color")
    var color: String?,

    @SerializedName("insets")
    var insets: Int?,

    @SerializedName("width")
    var width: Int?,
)
