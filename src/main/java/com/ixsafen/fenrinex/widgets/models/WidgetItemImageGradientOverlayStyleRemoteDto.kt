/*
 * Holds a remote description of the gradient overlay on a widget item image, with every field
 * nullable: visibility, start and end color strings, and a position. An extension maps that
 * position onto the style class's own position enum.
 */
package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageGradientOverlayStyle

import e50.c_2

/**
 * Widget item image gradient overlay remote style element of widget item.
 */
@Keep
data class WidgetItemImageGradientOverlayStyleRemoteDto(
    @c_2("isVisible")
    var isVisible: Boolean?,

    @c_2("startColor")
    var startColor: String?,

    @c_2("endColor")
    var endColor: String?,

    @c_2("position")
    var position: BlazeGradientPositionDto?,
) {

    /**
     * Each constant maps to the constant of the same name. The when has no else branch, so a new
     * constant here needs its own branch or the code will not compile.
     */
    internal fun BlazeGradientPositionDto.toBlazeGradientPosition():
            BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition {
        return when (this) {
            BlazeGradientPositionDto.TOP -> BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.TOP
            BlazeGradientPositionDto.CENTER -> BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.CENTER
            BlazeGradientPositionDto.BOTTOM -> BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.BOTTOM
        }
    }

    @Keep
    enum class BlazeGradientPositionDto {
        @c_2("Top")
        TOP,

        @c_2("Center")
        CENTER,

        @c_2("Bottom")
        BOTTOM,
    }
}
