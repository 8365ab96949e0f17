package com.ixsafen.fenrinex.prefetch.models

import androidx.annotation.Keep

/**
 * How much of the content that a widget or container lists is fetched before it is played.
 */
@Keep
enum class BlazeCachingLevel {
    NONE,
    MINIMAL,
    DEFAULT,
    AGGRESSIVE,
}
