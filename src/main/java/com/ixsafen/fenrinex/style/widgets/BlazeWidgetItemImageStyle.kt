package com.ixsafen.fenrinex.style.widgets

import androidx.annotation.Keep

/** The image of a widget item. */
@Keep
class BlazeWidgetItemImageStyle {
    /** Which of an item's thumbnails the widget shows. */
    @Keep
    enum class BlazeThumbnailType {
        VERTICAL_TWO_BY_THREE,
        GIF,
        CUSTOM,
    }
}
