package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageGradientOverlayStyle

import com.google.gson.annotations.SerializedName

/**
 * Widget item image gradient overlay remote style element of widget item.
 */
@Keep
data class WidgetItemImageGradientOverlayStyleRemoteDto(
    @SerializedName("isVisible")
    var isVisible: Boolean?,

    @SerializedName("startColor")
    var startColor: String?,

    @SerializedName("endColor")
    var endColor: String?,

    @SerializedName("position")
    var position: BlazeGradientPositionDto?,
) {

    /**
     * As a member extension, this is callable only with a
     * WidgetItemImageGradientOverlayStyleRemoteDto in scope as receiver.
     */
    internal fun BlazeGradientPositionDto.toBlazeGradientPosition():
            BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition {
        // The when has no else branch, so adding a BlazeGradientPositionDto constant fails to
        // compile until it gets a mapping here.
        return when (this) {
            BlazeGradientPositionDto.TOP -> BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.TOP
            BlazeGradientPositionDto.CENTER -> BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.CENTER
            BlazeGradientPositionDto.BOTTOM -> BlazeWidgetItemImageGradientOverlayStyle.BlazeGradientPosition.BOTTOM
        }
    }

    @Keep
    enum class BlazeGradientPositionDto {
        @SerializedName("Top")
        TOP,

        @SerializedName("Center")
        CENTER,

        @SerializedName("Bottom")
        BOTTOM,
    }
}
