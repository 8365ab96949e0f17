package com.ixsafen.fenrinex.analytics.enums

import androidx.annotation.Keep

/** What opened a player, as its analytics events tell it. */
@Keep
enum class EventStartTrigger {
    WIDGET,
    WIDGET_AUTO_PLAY,
    DEEPLINK,
    ENTRYPOINT,
    INLINE,
    NOTIFICATION,
}
