package com.ixsafen.fenrinex.analytics.enums

import androidx.annotation.Keep

/** What closed a player, as its analytics events tell it. */
@Keep
enum class EventExitTrigger {
    APP_CLOSE,
}
