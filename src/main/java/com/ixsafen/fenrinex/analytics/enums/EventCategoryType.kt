package com.ixsafen.fenrinex.analytics.enums

import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * The kind of content or surface that an analytics event is about.
 */
@Keep
enum class EventCategoryType(override val value: String) : EnumWithValue {
    STORY("story"),
    MOMENT("moment"),
    VIDEO("video"),
    WIDGET("widget"),
    AD("ad"),
    INTERACTION("interaction"),
}
