package com.ixsafen.fenrinex.shared.results

import androidx.annotation.Keep

/**
 * The part of the SDK that an error came from; the first two digits of an error code name it
 * (11xx initialization, 13xx widget, 14xx entry point, ...).
 */
@Keep
enum class ErrorDomain {
    INTERNAL,
    INITIALIZATION,
    WIDGET,
    ENTRY_POINT,
    PLAYER,
    USER_MANAGEMENT,
    UNIVERSAL_LINK,
    CONTAINER,
    CONTAINER_TABS,
}
