package videoplayer.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import app.analytics3.EventDispatcher
import app.analytics3.LocalsHolder
import app.bottomsheet.rememberBottomSheetNavigator
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.util6.SharedUtils
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import scaffold.ActivityLocals
import scaffold.MainNavLocals
import scaffold.ModalNavLocals
import scaffold.NavLocals

/**
 * Root content of [OnDemandPlayerActivity]: creates the activity's navigation controllers and
 * provides them, together with its analytics and the activity, to the player screen.
 */
fun onDemandPlayerContent(activity: OnDemandPlayerActivity): @Composable () -> Unit = {
    activity.mainNavController = rememberNavController()
    activity.modalNavController = rememberNavController(rememberBottomSheetNavigator())
    SharedUtils.ThemedSwitch(darkTheme = true) {
        // The navigators and the launcher are built from this activity's own controllers. The
        // controllers are stored on the activity first, so the activity and the player screen
        // share them. The main controller also serves as the ModalNavigator's second argument.
        // Analytics go through an EventDispatcher built on this activity's analyticsProvider. The
        // whole player tree uses the dark theme.
        CompositionLocalProvider(
            MainNavLocals.mainNavLocal provides activity.mainNavController,
            ModalNavLocals.modalNavLocal provides activity.modalNavController,
            NavLocals.routeNavigatorLocal provides RouteNavigator(activity.mainNavController),
            NavLocals.modalNavigatorLocal provides ModalNavigator(
                activity.modalNavController,
                activity.mainNavController,
            ),
            LocalsHolder.localDefaults provides EventDispatcher(activity.analyticsProvider),
            ActivityLocals.activityLocal provides activity,
            NavLocals.activityLauncherLocal provides ActivityLauncher(activity),
            content = PlayerContentHolder.onDemandContent,
        )
    }
}
