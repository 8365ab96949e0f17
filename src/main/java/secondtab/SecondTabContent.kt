package secondtab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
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
import app.tabs2.TabLayoutId
import com.fennovex.officialmotogp.video_hub.navigation.DraneRenTab
import com.fennovex.officialmotogp.video_hub.screens.DraneRenEvent
import com.fennovex.officialmotogp.video_hub.screens.DraneRenViewModel
import com.fennovex.officialmotogp.video_hub.screens.AllVideosViewModel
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
 * selected): a row of the view model's tabs, then the filter tab, over the selected tab's screen.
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
                // Each tab carries its element as its layout id, which sizes it in the row.
                val modifier = Modifier.then(TabLayoutId(tab))
                when (tab) {
                    is Header -> Tab(modifier, tab.title.resolveComposable(), index == selected,
                        MaterialTheme.colorScheme.onSurface, Color.Gray, 16.dp, 12.dp, onClick = onClick)
                    is Sized -> IconTab(modifier, tab.size(), index == selected,
                        Color(tab.selectedColor(currentComposer)), Color(tab.unselectedColor(currentComposer)), onClick)
                }
            }
        }
        // The selected tab's screen: the tab's widgets (draneren's DraneRenScreen, on the graph's ids 0 and 54) or the
        // filtered video list (rennovan/DraneRenScreens, on the graph's id 51) for the filter tab.
        when (state.tabs.getOrNull(selected)) {
            DraneRenTab.VIDEOS -> DraneRenScreen(hiltViewModel<AllVideosViewModel>(), true)
            DraneRenTab.VIDEO_PASS -> DraneRenScreen(hiltViewModel<VideoPassViewModel>(), true)
            null -> DraneRenScreens.DraneRenScreen(null, currentComposer, 0)
        }
    }
}
