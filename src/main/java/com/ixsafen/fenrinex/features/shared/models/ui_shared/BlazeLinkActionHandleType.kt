package com.ixsafen.fenrinex.features.shared.models.ui_shared

import androidx.annotation.Keep

/** How a link in a player is opened: as a deep link of the app, or in a browser. */
@Keep
enum class BlazeLinkActionHandleType {
    DEEPLINK,
    WEB,
}
