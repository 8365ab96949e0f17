package secondtab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.tabs2.AppScrollableTabRow
import app.tabs2.Header
import app.tabs2.IconTab
import app.tabs2.Sized
import app.tabs2.Tab
import app.tabs2.TabIndicator
import com.fennovex.officialmotogp.video_hub.navigation.DraneRenTab
import com.fennovex.officialmotogp.video_hub.screens.AllVideosViewModel
import com.fennovex.officialmotogp.video_hub.screens.DraneRenEvent
import com.fennovex.officialmotogp.video_hub.screens.DraneRenViewModel
import com.fennovex.officialmotogp.video_hub.screens.VideoPassViewModel
import draneren.DraneRenScreen
import draneren.FilterTab
import draneren.HubTab
import draneren.MoreVideosTab
import draneren.VideoPassTab
import rennovan.DraneRenScreens

/**
 * The holder of the video hub tab's screen (rennovan/NavigationLambda case 7 registers [screen] as the second
 * tab graph's start).
 */
object SecondTabContent {
    @JvmField
    val screen: @Composable (NavBackStackEntry) -> Unit = { DraneRenHub(hiltViewModel()) }
}

/** The hub's tab of each of its view model's tabs (draneren's HubTab kinds). */
private fun DraneRenTab.hubTab(): HubTab = when (this) {
    DraneRenTab.VIDEO_PASS -> VideoPassTab.instance
    DraneRenTab.VIDEOS -> MoreVideosTab(false)
}

/**
 * The video hub's frame (in no file; the graph's DraneRenViewModel, id 52, holds its tabs and the one
 * selected): a row of the view model's tabs, then the filter tab, over the selected tab's screen. The video
 * pass and all videos tabs show draneren's tab screen with their view models (ids 54 and 0), the filter
 * tab the filtered video list (rennovan's DraneRenScreens).
 */
@Composable
fun DraneRenHub(viewModel: DraneRenViewModel) {
    val state by viewModel.uiState.collectAsState()
    val tabs = state.tabs.map { it.hubTab() } + FilterTab.instance
    val selected = state.selectedTab.coerceIn(0, tabs.lastIndex)
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        AppScrollableTabRow(
            selectedTabIndex = selected,
            modifier = Modifier.fillMaxWidth(),
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
            indicator = { positions ->
                positions.getOrNull(selected)?.let {
                    TabIndicator(Modifier.wrapContentSize(Alignment.BottomStart).offset(x = it.left).width(it.width),
                        3.dp, 2.dp, MaterialTheme.colorScheme.primary)
                }
            },
        ) {
            tabs.forEachIndexed { index, tab ->
                val onClick = { viewModel.sendAction(DraneRenEvent.ShowMessageEvent(index)) }
                when (tab) {
                    is Header -> Tab(Modifier, tab.title.resolveComposable(), index == selected,
                        MaterialTheme.colorScheme.onSurface, Color.Gray, 16.dp, 12.dp, onClick = onClick)
                    is Sized -> IconTab(Modifier, tab.size(), index == selected,
                        Color(tab.selectedColor(currentComposer)), Color(tab.unselectedColor(currentComposer)), onClick)
                }
            }
        }
        Box(Modifier.fillMaxSize()) {
            when (tabs[selected]) {
                is VideoPassTab -> DraneRenScreen(hiltViewModel<VideoPassViewModel>(), true)
                is MoreVideosTab -> DraneRenScreen(hiltViewModel<AllVideosViewModel>(), true)
                else -> DraneRenScreens.DraneRenScreen(null, currentComposer, 0)
            }
        }
    }
}
