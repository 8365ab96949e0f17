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
    ;

    /** How many pages a stories player fetches ahead: [value] in the current story, one in the next. */
    val prefetchPageCounts: List<Int>
        get() = if (value == 0) emptyList() else listOf(value, 1)
}
