package app.widget2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blaze.moments.MomentsWidgetFactory
import app.blaze.moments.StoriesStateHandlerFactory
import app.moments2.BlazeCtaDelegate
import app.nam.widgets.CircleLabelListData
import app.nam.widgets.LabelListData
import app.text.plainText
import app.ui.section.SectionHeader
import com.ixsafen.fenrinex.features.moments.widgets.compose.row.BlazeComposeMomentsWidgetRowView
import com.ixsafen.fenrinex.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowView
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout

/** The CMS's rail of the stories SDK's stories: its title, then the stories of its labels (StoriesStateHandlerFactory). */
object StoriesWidgets {
    /** [onCta] gets a story's call to action: its link, and whether the link is a deep link. */
    @JvmStatic
    @Composable
    fun StoriesWidget(widget: CircleLabelListData, onCta: (String, Boolean) -> Unit) {
        val cta = remember { mutableStateOf(onCta) }.apply { value = onCta }
        val params = widget.params
        val handler = remember(widget) {
            StoriesStateHandlerFactory(BlazeWidgetLayout(), BlazeStoryPlayerStyle(), widget.coreData.title, params.labels, false, params.maxItems, cta)()
        }
        Column(Modifier.fillMaxWidth()) {
            SectionHeader(plainText(widget.coreData.title), false, Modifier.padding(horizontal = 16.dp)) {}
            BlazeComposeStoriesWidgetRowView(Modifier.fillMaxWidth().height(120.dp), handler)
        }
    }
}

/** The CMS's rail of the stories SDK's moments: its title with "view all", then the moments of its labels (MomentsWidgetFactory). */
object MomentsWidgets {
    /** [onCta] gets a moment's call to action (its link, and whether it is a deep link); [onViewAll] the rail's "view all" (none without it). */
    @JvmStatic
    @Composable
    fun MomentsWidget(widget: LabelListData, onCta: (String, Boolean) -> Unit, onViewAll: ((LabelListData) -> Unit)?) {
        val cta = remember { mutableStateOf(onCta) }.apply { value = onCta }
        val handler = remember(widget) {
            MomentsWidgetFactory.create(BlazeWidgetLayout(), BlazeIxneRenStyle(), widget.coreData.title, widget.params.labels, BlazeCtaDelegate(cta, 1))
        }
        Column(Modifier.fillMaxWidth()) {
            SectionHeader(plainText(widget.coreData.title), onViewAll != null, Modifier.padding(horizontal = 16.dp)) { onViewAll?.invoke(widget) }
            BlazeComposeMomentsWidgetRowView(Modifier.fillMaxWidth().height(240.dp), handler)
        }
    }
}
