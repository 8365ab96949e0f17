// Stand-in for navigation-compose's NavBackStackEntryProvider (not served; see NavHost.kt): the entry as the
// owner of a destination's content, under the JVM name that compiled callers (the bottom sheet navigator) link to.
package androidx.navigation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

/** Provides the entry as the lifecycle and view model store owner of [content], keeping its saveable state. */
@Composable
fun NavBackStackEntry.LocalOwnersProvider(
    saveableStateHolder: SaveableStateHolder,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides this,
        LocalLifecycleOwner provides this,
    ) {
        saveableStateHolder.SaveableStateProvider(id, content)
    }
}
