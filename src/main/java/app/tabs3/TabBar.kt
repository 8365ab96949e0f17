package app.tabs3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The tab bar under the main screen (ProgressSection.ThemedScreen): one item per tab, selected while its
 * route is active; a click hands the tab's route on (TabClickAction). This is the merged
 * app/account/ComposeScreenLambda's case 17 (a NavigationBar on the theme's surface colour) with its item
 * content, defaultlist.DefaultListContent case 6, which is in no file; when ComposeScreenLambda comes
 * into the build, its case 17 calls this.
 */
@Composable
fun TabBar(screens: List<TabItem>, isRouteActive: (String) -> Boolean, onNavigate: (String) -> Unit) {
    NavigationBar(Modifier.fillMaxWidth(), containerColor = MaterialTheme.colorScheme.surface) {
        screens.forEach { tab ->
            val selected = isRouteActive(tab.title)
            NavigationBarItem(
                selected = selected,
                onClick = { TabClickAction(onNavigate, tab, 0).invoke() },
                icon = { LoadingIndicatorLambda(tab, selected, 0)() },
                label = { LoadingIndicatorLambda(tab, selected, 1)() },
            )
        }
    }
}
