/*
 * Builds a Compose moments widget state handler from a layout, style, title, labels and delegate.
 * The title is combined with the labels through joinTitleAndLabels. The labels also become the
 * handler's data source. Caching stays at the default level and preloading is off.
 */
package app.blaze.moments

import app.util2.joinTitleAndLabels
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout

object MomentsWidgetFactory {
    @JvmStatic
    fun create(
        layout: BlazeWidgetLayout,
        style: BlazeIxneRenStyle,
        title: String,
        labels: List<String>,
        delegate: BlazeWidgetDelegate,
    ): BlazeComposeWidgetMomentsStateHandler {
        return BlazeComposeWidgetMomentsStateHandler(
            title = joinTitleAndLabels(title, labels),
            layout = layout,
            style = style,
            dataSourceLabels =
                BlazeDataSourceType.Labels(
                    labels =
                        if (labels.size == 1) {
                            BlazeWidgetLabel.singleLabel(labels.get(0))
                        } else {
                            BlazeWidgetLabel.mustInclude(*labels.toTypedArray())
                        },
                ),
            cachingLevel = BlazeCachingLevel.DEFAULT,
            preload = false,
            widgetDelegate = delegate,
        )
    }
}
