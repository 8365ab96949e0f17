package home.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.content4.ArticleEntity
import app.content4.VideoEntity
import app.home.model.HomeMixContentEntity
import app.home.widgets.LoadingIndicator
import app.home.widgets.NamWidget
import app.nam.widgets.CircleLabelListData
import app.nam.widgets.LabelListData
import app.welrolix.EventCardsState
import app.widget2.MomentsWidgets
import app.widget2.StoriesWidgets
import com.fennovex.officialmotogp.home.screens.HomeAction
import com.fennovex.officialmotogp.home.screens.HomeScreenState
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType

/** The home's list: an item for each of the state's widgets, in the CMS's order. */
fun LazyListScope.homeWidgetItems(state: HomeScreenState, onAction: (HomeAction) -> Unit) {
    state.widgets.forEachIndexed { index, widget ->
        item(key = index) { HomeWidget(widget.get(), onAction) }
    }
}

/**
 * A widget of the home: its view model's content, drawn by its kind's composable (a rail of news and videos, a
 * rail of the stories SDK's stories or moments); the rails' placeholder while it loads. A tapped item, a rail's
 * "view all" and the stories' calls to action go to [onAction].
 */
@Composable
fun HomeWidget(widget: WidgetViewModel<*>, onAction: (HomeAction) -> Unit) {
    val content by widget.uiState.collectAsState()
    when (val data = content) {
        null -> LoadingIndicator()
        is HomeMixContentEntity -> NamWidget(
            EventCardsState(NamWidgetDataType.Data(data)),
            onViewAllClick = { onAction(HomeAction.ViewAllClicked(it.title, it.numDetailItems, it.playlistId)) },
            onItemClick = { item ->
                when (item) {
                    is ArticleEntity -> onAction(HomeAction.NewsClicked(item))
                    is VideoEntity -> onAction(HomeAction.VideoClicked(item))
                }
            },
        )
        is CircleLabelListData -> StoriesWidgets.StoriesWidget(data) { url, _ -> onAction(HomeAction.WebLinkClicked(url, data.coreData.title)) }
        // The moments' listing, which their "view all" opens, is in no file.
        is LabelListData -> MomentsWidgets.MomentsWidget(data, { url, _ -> onAction(HomeAction.WebLinkClicked(url, data.coreData.title)) }, null)
    }
}
