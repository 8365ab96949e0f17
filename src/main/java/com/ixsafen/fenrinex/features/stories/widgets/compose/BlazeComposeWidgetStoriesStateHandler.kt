package com.ixsafen.fenrinex.features.stories.widgets.compose

import androidx.annotation.Keep
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemCustomMapping
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStyleOverrides
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import com.ixsafen.fenrinex.widgets.ui.BlazeBaseWidget

/**
 * What a Compose stories widget shows and how: its id ([title]), layout, player style and data
 * source. It keeps the widget's view ([widgetNativeView]) across recompositions, so the content is
 * loaded once, when the view is made. [preload] asks for the content before the widget shows; the
 * widgets here load when their view is made, so it changes nothing.
 */
@Keep
class BlazeComposeWidgetStoriesStateHandler @JvmOverloads constructor(
    title: String,
    layout: BlazeWidgetLayout,
    style: BlazeStoryPlayerStyle?,
    dataSourceLabels: BlazeDataSourceType,
    val cachingLevel: BlazeCachingLevel = FenriNex.cachingLevel,
    val widgetDelegate: BlazeWidgetDelegate? = null,
    val preload: Boolean = false,
    val shouldOrderWidgetByReadStatus: Boolean = true,
    val perItemStyleOverrides: Map<BlazeWidgetItemCustomMapping, BlazeWidgetItemStyleOverrides> = emptyMap(),
    val onWidgetItemClickHandler: ((itemId: String, itemTitle: String) -> BlazeWidgetItemClickHandlerState)? = null,
    val widgetRemoteId: String? = null,
) {
    val widgetId: String = title
    val widgetLayout: BlazeWidgetLayout = layout
    val playerStyle: BlazeStoryPlayerStyle? = style
    val dataSourceType: BlazeDataSourceType = dataSourceLabels

    /** The widget's view, made by the first composition that shows it. */
    var widgetNativeView: BlazeBaseWidget? = null

    /** Loads the widget's content again. */
    fun reloadData() {
        widgetNativeView?.reloadData()
    }
}
