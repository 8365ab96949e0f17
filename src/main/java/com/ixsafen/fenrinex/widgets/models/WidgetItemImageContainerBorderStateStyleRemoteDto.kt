package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import e50.c_2

/**
 * Widget item image border remote style element of widget item.
 */
@Keep
data class WidgetItemImageContainerBorderStateStyleRemoteDto(
    @c_2("isVisible")
    var isVisible: Boolean?,

    @c_2("color")
    var color: String?,

    @c_2("insets")
    var insets: Int?,

    @c_2("width")
    var width: Int?,
)
