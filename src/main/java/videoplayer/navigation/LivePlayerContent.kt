/*
 * Returns a composable lambda that, on each composition, stores a main controller and a
 * bottom-sheet-backed modal navigation controller on the activity, then renders the live player
 * content inside the app theme. rememberNavController keeps the same controllers across
 * recompositions, so the activity fields and the provided locals keep pointing at one pair. The
 * file-level opt-in covers the experimental rememberBottomSheetNavigator API.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package videoplayer.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import app.analytics3.EventDispatcher
import app.analytics3.LocalsHolder
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.theme.AppTheme
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.fennovex.officialmotogp.video_player.activity.LivePlayerActivity
import locals.LocalActivity
import locals.LocalActivityLauncher
import locals.LocalModalNavController
import locals.LocalModalNavigator
import locals.LocalNavController
import locals.LocalRouteNavigator

/**
 * Root content of [LivePlayerActivity]: creates the activity's navigation controllers and
 * provides them, together with the activity and its analytics, to the player screen.
 */
fun livePlayerContent(activity: LivePlayerActivity): @Composable () -> Unit = {
    activity.mainNavController = rememberNavController()
    activity.modalNavController = rememberNavController(rememberBottomSheetNavigator())
    AppTheme.ThemedSwitch(checked = true) {
        // RouteNavigator and ModalNavigator are rebuilt on each recomposition but wrap the same
        // remembered controllers; ModalNavigator takes the modal controller first and the main one
        // second, and every composable inside liveContent sees these values.
        CompositionLocalProvider(
            LocalNavController provides activity.mainNavController,
            LocalModalNavController provides activity.modalNavController,
            LocalRouteNavigator provides RouteNavigator(activity.mainNavController),
            LocalModalNavigator provides ModalNavigator(
                activity.modalNavController,
                activity.mainNavController,
            ),
            LocalActivity provides activity,
            LocalsHolder.localDefaults provides EventDispatcher(activity.analyticsProvider),
            LocalActivityLauncher provides ActivityLauncher(activity),
            content = PlayerContentHolder.liveContent,
        )
    }
}
