package com.ixsafen.fenrinex.analytics.enums

import androidx.annotation.Keep
import com.ixsafen.fenrinex.utils.parsing.EnumWithValue

/**
 * How a widget lays its items out, as analytics events name it.
 */
@Keep
enum class WidgetType(override val value: String) : EnumWithValue {
    ROW("row"),
    GRID("grid"),
    CREATOR("creator"),
}
