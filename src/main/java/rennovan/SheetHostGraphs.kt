package rennovan

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import app.core.MoreDestination
import bravator.BravaTorContent
import bravator.VideoPassConfirmationDestination
import bravator.VideoPassWallDestination
import app.environment.EnvironmentSwitcherMain
import app.environment.EnvironmentSwitcherRoot
import app.defaults.CollectionModalDestination
import app.defaults.GpCollectionModalDestination
import app.defaults.GpDetailModalDestination
import app.sso.SsoModalDestination
import app.sso.SsoNavigation
import app.model.ModalInputPayload
import app.navigation4.LiveVideoPlayer
import app.navigation4.VideoPlayerJustWithVideoId
import app.navigation4.VideoPlayerWithExtraData
import app.navigation5.NewsListingModal
import app.navigation5.UserFavouritesContentModal
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.navigation.UserFavouritesContentModalData
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import homemodals.HomeModalContent
import modalnav.ModalDestinations
import navigating.HostFragment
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
import app.settings.SettingsScreens
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import environmentswitcher.EnvironmentSwitcherContent
import more.MoreContent
import more.MoreWebViewModalDestination
import infopage.InfoPageContent
import infopage.InfoWebViewModalDestination
import app.webview2.WebViewModalDestination
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import webview.WebViewContent
import profile.ProfileContent
import profile.ProfileRoute
import profile.ProfileRoutes
import profile.RiderProfileModalDestination
import playlistcontent.PlaylistModalContent
import secondtab.SecondTabContent
import secondtab.SecondTabRoute
import secondtab.SecondTabRoutes
import start.StartRoutes
import ui.racing.RacingContent
import videoplayer.VideoPlayerContent
import ui.racing.RacingSection
import eventdetails.EventDetailsContent
import eventdetails.EventDetailsRoute
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import videolisting.VideoListingContent
import videolisting.VideoListingModalDestination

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
        builder.composable(start.routePattern, start.navArguments(false), listOf(navDeepLink { uriPattern = start.deepLinkUri }), content = { mainScreen(it) })
        // The more tab's and the sign-in's modals (issue 26).
        builder.holder(SsoModalDestination(), SsoNavigation.modalContent)
        builder.holder(RiderProfileModalDestination("web_view_title", "web_view_url"), ProfileContent.riderProfileModal)
        builder.holder(MoreWebViewModalDestination("web_view_title", "web_view_url"), MoreContent.webViewModal)
        builder.holder(InfoWebViewModalDestination("web_view_title", "web_view_url"), InfoPageContent.modal)
        builder.holder(WebViewModalDestination(ModalInputPayload(WebViewModalData.EMPTY, WebViewModalData.serializer())), WebViewContent.modal)
        // The video part's modals: a playlist, a collection of Grands Prix, a Grand Prix's page (PlaylistModalContent).
        listOf(
            CollectionModalDestination(ModalInputPayload.EMPTY) to PlaylistModalContent.collectionListing,
            GpCollectionModalDestination(ModalInputPayload.EMPTY) to PlaylistModalContent.gpCollectionListing,
            GpDetailModalDestination(ModalInputPayload.EMPTY) to PlaylistModalContent.gpDetail,
        ).forEach { (modal, content) -> builder.composable(modal.routePattern, modal.navArguments(false)) { content(it) } }
        ModalDestinations.buildModalDestination(
            builder,
            UserFavouritesContentModal(ModalInputPayload(UserFavouritesContentModalData.EMPTY, UserFavouritesContentModalData.serializer())),
            HomeModalContent.userFavourites,
        )
        ModalDestinations.buildModalDestination(
            builder,
            NewsListingModal(ModalInputPayload(NewsListingModalData.EMPTY, NewsListingModalData.serializer())),
            HomeModalContent.newsListing,
        )
        // The race centre's modals (RaceCentreContent: an event's details, its deep link, the race centre), the timing pass
        // and the results' filter sheet.
        val eventDetails = ModalInputPayload(EventDetailsModalData.EMPTY, EventDetailsModalData.serializer())
        listOf(
            EventDetailsModalDestination(eventDetails) to RaceCentreContent.eventDetails,
            DeepLinkedEventDetailsModalDestination() to RaceCentreContent.deepLinkedEventDetails,
            raceCentreModalDestination("", "") to RaceCentreContent.raceCentre,
            RenriTraScreenDestination() to RenriTraContent.screen,
            ResultsStandingsFilterModal(ModalFeatureLauncher.DEFAULT, ModalInputPayload(FilterInput.EMPTY, FilterInput.serializer())) to StandingsFilterContent.modal,
        ).forEach { (modal, content) -> ModalDestinations.buildModalDestination(builder, modal, content) }
        // The video listing's modal (VideoListingContent): a playlist's videos.
        val videoListing = ModalInputPayload(VideoListingModalData.EMPTY, VideoListingModalData.serializer())
        ModalDestinations.buildModalDestination(builder, VideoListingModalDestination(videoListing), VideoListingContent.modal)
        // The video hub's filter overlay (DraneRenContent): a filter's options.
        val filter = ModalInputPayload(FilterInput.EMPTY, FilterInput.serializer())
        ModalDestinations.buildOverlayDestination(builder, DraneRenFilterModal(ModalFeatureLauncher.DEFAULT, filter), DraneRenContent.filterModal)
        // The video pass (BravaTorContent): its wall and a purchase's confirmation.
        builder.holder(VideoPassWallDestination(), BravaTorContent.videoPass)
        builder.holder(VideoPassConfirmationDestination(), BravaTorContent.videoPassConfirmation)
        // The portrait player's modals: a video with its player input, a video by its id, the live video.
        val videoPlayerPayload = ModalInputPayload(VideoPlayerModalData.defaultInstance, VideoPlayerModalData.serializer())
        ModalDestinations.buildModalDestination(builder, VideoPlayerWithExtraData(videoPlayerPayload), VideoPlayerContent.statefulPlayer)
        ModalDestinations.buildModalDestination(builder, VideoPlayerJustWithVideoId(0L, 3), VideoPlayerContent.shortPlayer)
        ModalDestinations.buildModalDestination(builder, LiveVideoPlayer(false), VideoPlayerContent.player)
    }

    /** A destination of [route] that shows a content holder's lambda (navigation-compose's content form). */
    private fun NavGraphBuilder.holder(route: NavRoute, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        composable(route.routePattern, route.navArguments(false)) { entry -> AnimatedContent(entry, label = route.route) { content(it) } }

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
            HostFragment.addComposable(this, home, HomeModalContent.home)
            HostFragment.addComposable(this, HomeRouteDestination.AT_CIRCUIT, HomeModalContent.homeSecondary)
        }
        val more = MoreDestination.MAIN
        builder.navigation(more.routePattern, MoreDestination.ROOT.routePattern) {
            deepLink(MoreDestination.ROOT.deepLinkUri)
            holder(more, MoreContent.screen)
            navigation(EnvironmentSwitcherMain.INSTANCE.routePattern, EnvironmentSwitcherRoot.INSTANCE.routePattern) {
                deepLink(EnvironmentSwitcherRoot.INSTANCE.deepLinkUri)
                holder(EnvironmentSwitcherMain.INSTANCE, EnvironmentSwitcherContent.screen)
            }
        }
        builder.navigation(ProfileRoute().routePattern, ProfileRoutes.ROOT.routePattern) {
            deepLink(ProfileRoutes.ROOT.deepLinkUri)
            holder(ProfileRoute(), ProfileContent.screen)
            holder(ProfileRoutes.NOTIFICATIONS, ProfileContent.notifications)
            holder(ProfileRoutes.CHANGE_PASSWORD, ProfileContent.changePassword)
        }

        // The video hub tab's graph (case 7's second), started on the hub (SecondTabContent).
        val hub = SecondTabRoute()
        builder.navigation(hub.routePattern, SecondTabRoutes.ROOT.routePattern) {
            deepLink(SecondTabRoutes.ROOT.deepLinkUri)
            composable(hub.routePattern, hub.navArguments(false)) { SecondTabContent.screen(it) }
        }
        // The racing and results tabs' graphs (in no case of NavigationLambda) and case 7's event details graph.
        builder.navigation(RacingSection.CONTENT.routePattern, RacingSection.ROOT.routePattern) {
            HostFragment.addComposable(this, RacingSection.CONTENT, RacingContent.screen)
        }
        builder.navigation(EventDetailsRoute.MAIN.routePattern, EventDetailsRoute.ROOT.routePattern) {
            HostFragment.addComposable(this, EventDetailsRoute.MAIN, EventDetailsContent.screen)
        }
        val results = ResultsAndStandingsDestination()
        builder.navigation(results.routePattern, ResultsStandingsQuery.instance.routePattern) {
            HostFragment.addComposable(this, results, ResultsStandingsContent.screen)
        }
    }
}
