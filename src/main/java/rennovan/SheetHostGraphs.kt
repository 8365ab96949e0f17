package rennovan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import app.core.MoreDestination
import app.model.ModalInputPayload
import app.modal.feature.ModalFeatureLauncher
import app.navigation.ResultsAndStandingsDestination
import app.standings.ResultsStandingsFilterModal
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import results.ResultsStandingsContent
import standingsfilter.StandingsFilterContent
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import content.defaults.DeepLinkedEventDetailsModalDestination
import content.defaults.EventDetailsModalDestination
import content.defaults.raceCentreModalDestination
import racecentre.RaceCentreContent
import renritra.RenriTraContent
import renritra.RenriTraScreenDestination
import app.modal.feature.NavRoute
import app.navigation.ResultsStandingsQuery
import app.navigation2.VideoRoute
import app.settings.SettingsScreens
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import start.StartRoutes
import ui.racing.RacingContent
import ui.racing.RacingSection
import eventdetails.EventDetailsContent
import eventdetails.EventDetailsRoute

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
        // The race centre's modals (RaceCentreContent: an event's details, its deep link, the race centre), the timing pass
        // and the results' filter sheet.
        val eventDetails = ModalInputPayload(EventDetailsModalData.EMPTY, EventDetailsModalData.serializer())
        for ((modal, content) in listOf(EventDetailsModalDestination(eventDetails) to RaceCentreContent.eventDetails,
            DeepLinkedEventDetailsModalDestination() to RaceCentreContent.deepLinkedEventDetails, raceCentreModalDestination("", "") to RaceCentreContent.raceCentre,
            RenriTraScreenDestination() to RenriTraContent.screen,
            ResultsStandingsFilterModal(ModalFeatureLauncher.DEFAULT, ModalInputPayload(FilterInput.EMPTY, FilterInput.serializer())) to StandingsFilterContent.modal)) {
            builder.composable(modal.routePattern, modal.navArguments(false), listOf(navDeepLink { uriPattern = modal.deepLinkUri }), content)
        }
    }

    /** The start route's content (BottomSheetScreens.bottomSheetContent holds it once). */
    @JvmField
    val mainScreen: @Composable (NavBackStackEntry) -> Unit = { SettingsScreens.EventScreen(null, currentComposer, 0) }

    /**
     * Case 7, the tabs' nested graphs (the main screen's NavHost, BottomSheetScreens.bottomSheetDestination):
     * home and more, each started on its main route, and the other tabs' routes. Their screens
     * (HomeModalContent.home, MoreContent.screen) and case 7's other graphs (second tab, event details,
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
        // The racing and results tabs' graphs (in no case of NavigationLambda) and case 7's event details graph.
        builder.navigation(RacingSection.CONTENT.routePattern, RacingSection.ROOT.routePattern) {
            composable(RacingSection.CONTENT.routePattern, RacingSection.CONTENT.navArguments(false), content = RacingContent.screen)
        }
        builder.navigation(EventDetailsRoute.MAIN.routePattern, EventDetailsRoute.ROOT.routePattern) {
            composable(EventDetailsRoute.MAIN.routePattern, EventDetailsRoute.MAIN.navArguments(false), content = EventDetailsContent.screen)
        }
        val results = ResultsAndStandingsDestination()
        builder.navigation(results.routePattern, ResultsStandingsQuery.instance.routePattern) {
            composable(results.routePattern, results.navArguments(false), content = ResultsStandingsContent.screen)
        }
        // The tab bar's other tabs (app/tabs3) have no graph in case 7 nor in any file: each tab's route is a
        // destination that shows nothing, so that the tab can be chosen.
        for (tab in listOf<NavRoute>(VideoRoute)) {
            builder.composable(tab.routePattern, tab.navArguments(false)) {}
        }
    }
}
