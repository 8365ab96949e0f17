package com.ixsafen.fenrinex.widgets.models

import androidx.annotation.Keep

import e50.c_2

/**
 * Widget item image border remote style element of widget item.
 */
@Keep
data class WidgetItemImageContainerBorderStyleRemoteDto(
    @c_2("isVisible")
    var isVisible: Boolean?,

    @c_2("liveUnreadState")
    var liveUnreadState: WidgetItemImageContainerBorderStateStyleRemoteDto?,

    @c_2("liveReadState")
    var liveReadState: WidgetItemImageContainerBorderStateStyleRemoteDto?,

    @c_2("unreadState")
    var unreadState: WidgetItemImageContainerBorderStateStyleRemoteDto?,

    @c_2("readState")
    var readState: WidgetItemImageContainerBorderStateStyleRemoteDto?,
)
