package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Widget item image border remote style element of widget item.
 */
@Keep
data class WidgetItemImageContainerBorderStyleRemoteDto(
    @SerializedName("isVisible")
    var isVisible: Boolean?,

    @SerializedName("liveUnreadState")
    var liveUnreadState: WidgetItemImageContainerBorderStateStyleRemoteDto?,

    @SerializedName("liveReadState")
    var liveReadState: WidgetItemImageContainerBorderStateStyleRemoteDto?,

    @SerializedName("unreadState")
    var unreadState: WidgetItemImageContainerBorderStateStyleRemoteDto?,

    @SerializedName("readState")
    var readState: WidgetItemImageContainerBorderStateStyleRemoteDto?,
)
