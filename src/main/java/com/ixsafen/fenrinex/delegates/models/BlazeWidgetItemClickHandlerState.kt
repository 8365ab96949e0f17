package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep

/** Whether the hosting app handled a click on a widget item, or the SDK opens its player. */
@Keep
enum class BlazeWidgetItemClickHandlerState {
    HANDLED_BY_APP,
    SDK_SHOULD_HANDLE,
}
