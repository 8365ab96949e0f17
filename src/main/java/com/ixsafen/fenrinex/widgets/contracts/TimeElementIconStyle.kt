/*
 * Declares an icon resource id, an optional tint and one positioning value.
 */
package com.ixsafen.fenrinex.widgets.contracts

import androidx.annotation.Keep

@Keep
interface TimeElementIconStyle {

    @Keep
    enum class IconPositioning {
        START
    }

    var iconResId: Int
    var iconTint: Int?
}
