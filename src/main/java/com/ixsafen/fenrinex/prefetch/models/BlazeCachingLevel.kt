package com.ixsafen.fenrinex.prefetch.models

import androidx.annotation.Keep

/**
 * How much of the content that a widget or container lists is fetched before it is played:
 * [value] items from the first.
 */
@Keep
enum class BlazeCachingLevel(val value: Int) {
    NONE(0),
    MINIMAL(1),
    DEFAULT(3),
    AGGRESSIVE(5),
}
