package com.ixsafen.fenrinex.delegates.models

import androidx.annotation.Keep

/** What a call-to-action button of a player opens. */
@Keep
enum class BlazeCTAActionType {
    DEEPLINK,
    WEB,
}
