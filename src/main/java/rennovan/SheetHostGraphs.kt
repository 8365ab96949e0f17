package rennovan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import app.core.MoreDestination
import app.defaults.CollectionModalDestination
import app.defaults.GpCollectionModalDestination
import app.defaults.GpDetailModalDestination
import app.modal.feature.NavRoute
import app.model.ModalInputPayload
import app.navigation.ResultsStandingsQuery
import app.settings.SettingsScreens
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import playlistcontent.PlaylistModalContent
import secondtab.SecondTabContent
import secondtab.SecondTabRoute
import secondtab.SecondTabRoutes
import start.StartRoutes
import ui.racing.RacingSection

/**
 * The sheet host's graphs (bottomsheet.BottomSheetScreens): rennovan/NavigationLambda's cases 6 and 7, which
 * stay out with that merged file (its other cases wait on many missing classes); when it comes into the
 * build, its cases 6 and 7 call these.
 */
object SheetHostGraphs {
    /**
     * Case 6, the root graph: its start route shows the main screen (case 6's content,
     * app.bridge.ScreenContentLambda(22), is in no file; app/coroutine3/ComposableLambdaDispatcher's case 16
     * is the same body: EventScreen with the view model of the screen's store). The modal, overlay and
     * dialog destinations that case 6 registers after it show content that is in no file
     * (HomeModalContent, VideoListingContent, PlaylistModalContent, WebViewContent, RaceCentreContent, ...)
     * and come with it.
     */
    @JvmStatic
    fun root(builder: NavGraphBuilder) {
        val start = StartRoutes.main
        builder.composable(start.routePattern, start.navArguments(false), listOf(navDeepLink { uriPattern = start.deepLinkUri }), mainScreen)
        // The video part's modals: a playlist, a collection of Grands Prix, a Grand Prix's page (PlaylistModalContent).
        listOf(
            CollectionModalDestination(ModalInputPayload.EMPTY) to PlaylistModalContent.collectionListing,
            GpCollectionModalDestination(ModalInputPayload.EMPTY) to PlaylistModalContent.gpCollectionListing,
            GpDetailModalDestination(ModalInputPayload.EMPTY) to PlaylistModalContent.gpDetail,
        ).forEach { (modal, content) -> builder.composable(modal.routePattern, modal.navArguments(false)) { content(it) } }
    }

    /** The start route's content (BottomSheetScreens.bottomSheetContent holds it once). */
    @JvmField
    val mainScreen: @Composable (NavBackStackEntry) -> Unit = { SettingsScreens.EventScreen(null, currentComposer, 0) }

    /**
     * Case 7, the tabs' nested graphs (the main screen's NavHost, BottomSheetScreens.bottomSheetDestination):
     * home, the video hub and more, each started on its main route, and the other tabs' routes. Their screens
     * (HomeModalContent.home, MoreContent.screen) and case 7's other graphs (event details,
     * profile, the environment switcher) are in no file: these destinations show nothing until they come.
     */
    @JvmStatic
    fun tabs(builder: NavGraphBuilder) {
        val home = HomeRouteDestination.HOME_MAIN
        builder.navigation(home.routePattern, HomeRouteDestination.HOME_ROOT.routePattern) {
            deepLink(HomeRouteDestination.HOME_ROOT.deepLinkUri)
            composable(home.routePattern, home.navArguments(false)) {}
        }
        val more = MoreDestination.MAIN
        builder.navigation(more.routePattern, MoreDestination.ROOT.routePattern) {
            deepLink(MoreDestination.ROOT.deepLinkUri)
            composable(more.routePattern, more.navArguments(false)) {}
        }
        // The video hub tab's graph (case 7's second), started on the hub (SecondTabContent).
        val hub = SecondTabRoute()
        builder.navigation(hub.routePattern, SecondTabRoutes.ROOT.routePattern) {
            deepLink(SecondTabRoutes.ROOT.deepLinkUri)
            composable(hub.routePattern, hub.navArguments(false)) { SecondTabContent.screen(it) }
        }
        // The tab bar's other tabs (app/tabs3) have no graph in case 7 nor in any file: each tab's route is a
        // destination that shows nothing, so that the tab can be chosen.
        for (tab in listOf<NavRoute>(RacingSection.ROOT, ResultsStandingsQuery.instance)) {
            builder.composable(tab.routePattern, tab.navArguments(false)) {}
        }
    }
}
