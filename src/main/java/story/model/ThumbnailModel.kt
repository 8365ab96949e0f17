/*
 * Pairs a rendition with an optional thumbnail type from the widget image style.
 */
package story.model

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemImageStyle

data class ThumbnailModel(val rendition: RenditionsModel, val type: BlazeWidgetItemImageStyle.BlazeThumbnailType?)
