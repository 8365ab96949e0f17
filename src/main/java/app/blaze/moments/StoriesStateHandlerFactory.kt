/*
 * Acts as a zero-argument function that builds a Compose stories widget state handler each time it
 * is invoked. The constructor fixes the layout, style, title, labels and size settings. The
 * dataSource state is handed to a BlazeCtaDelegate on each build. Labels select the data source,
 * as in the moments factory. The size settings cap the number of items.
 */
package app.blaze.moments

import app.moments2.BlazeCtaDelegate
import app.util2.joinTitleAndLabels
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.fenrinex.prefetch.models.BlazeCachingLevel
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import androidx.compose.runtime.MutableState

class StoriesStateHandlerFactory(
    val layout: BlazeWidgetLayout,
    val style: BlazeStoryPlayerStyle,
    val title: String,
    val labels: List<String>,
    val overrideSize: Boolean,
    val fixedSize: Int?,
    val dataSource: MutableState<*>,
) : Function0<BlazeComposeWidgetStoriesStateHandler?> {
    override fun invoke(): BlazeComposeWidgetStoriesStateHandler {
        // Setting overrideSize removes the cap. For example, overrideSize=false with fixedSize=5
        // gives maxItems 5, while overrideSize=true gives null even when fixedSize is 5.
        val effectiveSize: Int? = if (overrideSize) null else fixedSize
        return BlazeComposeWidgetStoriesStateHandler(
            title = joinTitleAndLabels(title, labels),
            layout = layout,
            style = style,
            dataSourceLabels =
                BlazeDataSourceType.Labels(
                    labels =
                        if (labels.size == 1) {
                            // One label uses singleLabel. Zero or several labels go to mustInclude
                            // below.
                            BlazeWidgetLabel.singleLabel(labels[0])
                        } else {
                            BlazeWidgetLabel.mustInclude(*labels.toTypedArray())
                        },
                    maxItems = effectiveSize,
                ),
            cachingLevel = BlazeCachingLevel.DEFAULT,
            widgetDelegate = BlazeCtaDelegate(dataSource, 2),
            preload = false,
        )
    }
}
