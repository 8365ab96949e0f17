/*
 * Runs one of many small callbacks from a single Function1 class, choosing the branch by the
 * integer selector fixed at construction. The branches are state reducers that copy a screen state
 * with one field changed, restorers that turn a two-number list into a lazy list or grid scroll
 * state, ConstraintLayout constraint blocks, a draw clip, an Animatable factory and two navigation
 * graph builders. Selector 6 registers the root-level destinations on a NavGraphBuilder: the start
 * composable, then modal and overlay destinations that each carry a typed payload, then a dialog
 * destination built by hand. Selector 7 adds the nested tab graphs to the same kind of builder,
 * building each one fully before it is added. Each call reads only its argument and the selector,
 * so no state carries over between calls.
 */
package rennovan

import com.ixsafen.fenrinex.features.stories.widgets.grid.BlazeStoriesWidgetGridView
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.navigation.UserFavouritesContentModalData
import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpCollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpDetailModalData
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import com.fennovex.officialmotogp.race_centre.entity.RaceCentreModalData
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import dialogcontent.DialogContentLambda
import dialogs.DialogContent
import dialogs.DialogRoute
import environmentswitcher.EnvironmentSwitcherContent
import app.environment.EnvironmentSwitcherMain
import app.environment.EnvironmentSwitcherRoot
import eventdetails.EventDetailsContent
import eventdetails.EventDetailsRoute
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsState
import eventscreen.EventDetailsTab
import filtersrow.FiltersRowContent
import homemodals.FilterModalDestination
import homemodals.HomeModalContent
import homemodals.NewsListingModalDestination
import homemodals.UserFavouritesModalDestination
import infopage.InfoPageContent
import infopage.InfoWebViewModalDestination
import layouts.BlazeBaseLayoutDestination
import layouts.LayoutContent
import layouts.StandingsLayoutDestination
import app.model.ModalInputPayload
import modalnav.ModalDestinations
import more.MoreContent
import app.core.MoreDestination
import more.MoreWebViewModalDestination
import navigating.HostFragment
import playlist.CollectionListingModalDestination
import playlist.GpCollectionListingModalDestination
import app.defaults.GpDetailModalDestination
import playlistcontent.PlaylistModalContent
import profile.ProfileContent
import profile.ProfileRoute
import profile.ProfileRoutes
import profile.RiderProfileModalDestination
import content.defaults.DeepLinkedEventDetailsModalDestination
import content.defaults.EventDetailsModalDestination
import racecentre.RaceCentreContent
import content.defaults.RaceCentreModalDestination
import routes.FilterScope
import routes.RouteTransitionLambda
import app.bridge.ScreenContentLambda
import secondtab.SecondTabContent
import secondtab.SecondTabRoute
import secondtab.SecondTabRoutes
import com.fennovex.officialmotogp.screens.SplashScreenState
import com.fennovex.officialmotogp.screens.SplashTarget
import app.sso.SsoModalDestination
import app.sso.SsoNavigation
import app.standings.ResultsStandingsFilterModal
import standingsfilter.StandingsFilterContent
import start.StartRoutes
import support.SupportModalDestination
import supportcontent.SupportContent
import renritra.RenriTraContent
import renritra.RenriTraScreenDestination
import renritra.RenriTraScreenState
import transitions.EnterTransitionLambda
import videolisting.VideoListingContent
import videolisting.VideoListingModalDestination
import videoplayer.SimpleVideoPlayerShort
import videoplayer.StatefulVideoPlayerModalDestination
import videoplayer.VideoPlayerContent
import videoplayer.VideoPlayerModalDestination
import webview.WebViewContent
import app.webview2.WebViewModalDestination
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.get
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenState
import results.ResultsStandingsContent
import ui.racing.RacingContent
import ui.racing.RacingSection
import app.navigation.ResultsAndStandingsDestination
import app.navigation.ResultsStandingsQuery
import bravator.BravaTorContent
import bravator.VideoPassConfirmationDestination
import bravator.VideoPassWallDestination

// Several small lambdas share this class; the selector picks which one runs.
class NavigationLambda(val selector: Int) : Function1<Any?, Any?> {

    constructor(selector: Int, owner: Any?) : this(2)

    /**
     * Each branch first casts p0 to the type it expects, so an argument of the wrong type throws
     * ClassCastException before any work is done. Any selector outside 0 to 28, negative ones
     * included, reaches the else branch and therefore expects a SplashScreenState.
     */
    override fun invoke(p0: Any?): Any? {
        when (selector) {
            0 -> {
                // This closes the filter's popup. All other state fields are kept (the video hub's
                // filters hold no subscription filter to mark).
                val state = p0 as DraneRenState
                return state.copy(openFilter = null)
            }

            // Reads a saved scroll position: list[0] becomes the first visible item index and
            // list[1] the scroll offset in pixels into that item. For example, [3, 120] gives a
            // LazyListState at item 3, scrolled 120 px into it. A list shorter than two throws
            // IndexOutOfBoundsException, and because both values go through Number.toInt(), a Long
            // or Double is accepted and truncated.
            1 -> {
                val list = p0 as List<*>
                val index = (list[0] as Number).toInt()
                val offset = (list[1] as Number).toInt()
                return LazyListState(index, offset)
            }

            // Cases 3, 5 and 17 only check the input type and return Unit; case 2's input (a class of
            // the lazy layouts that no file names) goes unchecked.
            2 -> return Unit

            3 -> {
                p0 as SemanticsPropertyReceiver
                return Unit
            }

            // The lambda always answers false. (Its node, a class of the layout nodes' internals that
            // no file names, was cleared and invalidated here; the library does that itself.)
            4 -> return false

            5 -> {
                p0 as BlazeStoriesWidgetGridView
                return Unit
            }

            // Registers the root-level destinations on the builder. The start route goes in as a
            // composable with its own deep link and transitions. A series of modal and overlay
            // destinations follows, and a dialog destination is built by hand near the end. The
            // branch works only by side effect on the builder and returns Unit.
            6 -> {
                val builder = p0 as NavGraphBuilder
                val startRoute = StartRoutes.main
                val startRoutePattern = startRoute.routePattern
                val startArguments = startRoute.navArguments(false)
                // The DSL builder here only holds the uri pattern; the link itself is made with
                // NavDeepLink.Builder. If deepLinkUri is null, the elvis below throws
                // IllegalStateException and graph construction stops.
                val startDeepLinkBuilder = NavDeepLinkDslBuilder()
                startDeepLinkBuilder.uriPattern = StartRoutes.main.deepLinkUri
                // A deep link cannot be built without a uri pattern.
                val startUri = startDeepLinkBuilder.uriPattern
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                // The link is built from the uri pattern alone, with no action or mime type, so it
                // matches by uri only.
                val startUriBuilder = NavDeepLink.Builder()
                startUriBuilder.setUriPattern(startUri)
                val startDeepLinks = listOf(startUriBuilder.build())
                // The positional arguments follow composable's parameter order: route, arguments,
                // deep links, then the enter, exit, pop enter and pop exit transitions, and last
                // the content. The content forwards the back stack entry and the current composer
                // to ScreenContentLambda(22), with 0 as its last argument.
                builder.composable(
                    startRoutePattern,
                    startArguments,
                    startDeepLinks,
                    EnterTransitionLambda(29),
                    RouteTransitionLambda(0),
                    RouteTransitionLambda(1),
                    RouteTransitionLambda(2),
                    { ScreenContentLambda(22)(it, currentComposer, 0) }
                )

                // Every payload in this branch pairs a value of one data type (its EMPTY or
                // defaultInstance) with the serializer of that same type. The value and the
                // serializer must always belong to the same class.
                val favouritesPayload = ModalInputPayload(
                    UserFavouritesContentModalData.EMPTY,
                    UserFavouritesContentModalData.serializer()
                )
                // Each buildModalDestination call takes the builder, the destination (carrying its
                // payload, if any) and the composable content that destination shows.
                ModalDestinations.buildModalDestination(
                    builder,
                    UserFavouritesModalDestination(favouritesPayload),
                    HomeModalContent.userFavourites
                )

                val newsPayload = ModalInputPayload(
                    NewsListingModalData.EMPTY,
                    NewsListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    NewsListingModalDestination(newsPayload),
                    HomeModalContent.newsListing
                )

                // One FilterInput.EMPTY and one FilterScope.DEFAULT are shared by the three filter
                // overlays: the home filter, the standings filter and the DraneRen filter. Each
                // overlay still gets its own ModalInputPayload object.
                val filter = FilterInput.EMPTY
                val filterPayload = ModalInputPayload(filter, FilterInput.serializer())
                val filterScope = FilterScope.DEFAULT
                // The filter and SSO destinations go through buildOverlayDestination rather than
                // buildModalDestination. The same holds later for both layouts and the other two
                // filters.
                ModalDestinations.buildOverlayDestination(
                    builder,
                    FilterModalDestination(filterScope, filterPayload),
                    HomeModalContent.filter
                )
                // The SSO destination takes no payload; its content comes from SsoNavigation
                // instead of a content holder like the other destinations.
                ModalDestinations.buildOverlayDestination(builder, SsoModalDestination(), SsoNavigation.modalContent)

                val videoListingPayload = ModalInputPayload(
                    VideoListingModalData.EMPTY,
                    VideoListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    VideoListingModalDestination(videoListingPayload),
                    VideoListingContent.modal
                )

                val videoPlayerPayload = ModalInputPayload(
                    VideoPlayerModalData.defaultInstance,
                    VideoPlayerModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    StatefulVideoPlayerModalDestination(videoPlayerPayload),
                    VideoPlayerContent.statefulPlayer
                )
                // This short-player destination is built from two raw values, 0L and 3, rather
                // than a payload.
                ModalDestinations.buildModalDestination(
                    builder,
                    SimpleVideoPlayerShort(0L, 3),
                    VideoPlayerContent.shortPlayer
                )
                // The plain player destination takes a single Boolean, false, and no payload,
                // unlike the stateful player registered just above it.
                ModalDestinations.buildModalDestination(
                    builder,
                    VideoPlayerModalDestination(false),
                    VideoPlayerContent.player
                )

                val collectionPayload = ModalInputPayload(
                    CollectionListingModalData.defaultInstance,
                    CollectionListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    CollectionListingModalDestination(collectionPayload),
                    PlaylistModalContent.collectionListing
                )

                val gpCollectionPayload = ModalInputPayload(
                    GpCollectionListingModalData.EMPTY,
                    GpCollectionListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    GpCollectionListingModalDestination(gpCollectionPayload),
                    PlaylistModalContent.gpCollectionListing
                )

                val gpDetailPayload = ModalInputPayload(
                    GpDetailModalData.EMPTY,
                    GpDetailModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    GpDetailModalDestination(gpDetailPayload),
                    PlaylistModalContent.gpDetail
                )

                val webViewPayload = ModalInputPayload(
                    WebViewModalData.EMPTY,
                    WebViewModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    WebViewModalDestination(webViewPayload),
                    WebViewContent.modal
                )
                // Both layout destinations take no arguments and are registered as overlays.
                ModalDestinations.buildOverlayDestination(builder, StandingsLayoutDestination(), LayoutContent.standings)
                ModalDestinations.buildOverlayDestination(builder, BlazeBaseLayoutDestination(), LayoutContent.blaze)

                val eventDetailsPayload = ModalInputPayload(
                    EventDetailsModalData.EMPTY,
                    EventDetailsModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    EventDetailsModalDestination(eventDetailsPayload),
                    RaceCentreContent.eventDetails
                )
                // This second event details destination takes no payload and shows its own
                // content, separate from the payload-carrying one registered just above.
                ModalDestinations.buildModalDestination(
                    builder,
                    DeepLinkedEventDetailsModalDestination(),
                    RaceCentreContent.deepLinkedEventDetails
                )

                val raceCentrePayload = ModalInputPayload(
                    RaceCentreModalData.EMPTY,
                    RaceCentreModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    RaceCentreModalDestination(raceCentrePayload),
                    RaceCentreContent.raceCentre
                )

                val standingsPayload = ModalInputPayload(filter, FilterInput.serializer())
                ModalDestinations.buildOverlayDestination(
                    builder,
                    ResultsStandingsFilterModal(filterScope, standingsPayload),
                    StandingsFilterContent.modal
                )

                // DraneRenFilterModal and DraneRenContent are used without an import, so they
                // resolve from this package, rennovan.
                val draneRenPayload = ModalInputPayload(filter, FilterInput.serializer())
                ModalDestinations.buildOverlayDestination(
                    builder,
                    DraneRenFilterModal(filterScope, draneRenPayload),
                    DraneRenContent.filterModal
                )

                ModalDestinations.buildModalDestination(
                    builder,
                    RenriTraScreenDestination(),
                    RenriTraContent.screen
                )
                // RiderProfileModalDestination, InfoWebViewModalDestination and
                // MoreWebViewModalDestination all receive the same two string literals,
                // "web_view_title" and "web_view_url". Changing one call changes only that
                // destination.
                ModalDestinations.buildModalDestination(
                    builder,
                    RiderProfileModalDestination("web_view_title", "web_view_url"),
                    ProfileContent.riderProfileModal
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    InfoWebViewModalDestination("web_view_title", "web_view_url"),
                    InfoPageContent.modal
                )
                // DialogRoute.MODAL goes through the shared helper like the other modals, while
                // DialogRoute.DIALOG below is registered by hand under the DialogNavigator.
                ModalDestinations.buildModalDestination(builder, DialogRoute.MODAL, DialogContent.modal)

                // The pattern, arguments and deep link are prepared exactly as for the start
                // route, with the same IllegalStateException if deepLinkUri is null.
                val dialogRoute = DialogRoute.DIALOG
                val dialogRoutePattern = dialogRoute.routePattern
                val dialogArguments = dialogRoute.navArguments(false)
                val dialogDeepLinkBuilder = NavDeepLinkDslBuilder()
                dialogDeepLinkBuilder.uriPattern = DialogRoute.DIALOG.deepLinkUri
                val dialogUri = dialogDeepLinkBuilder.uriPattern
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val dialogUriBuilder = NavDeepLink.Builder()
                dialogUriBuilder.setUriPattern(dialogUri)
                val dialogDeepLinks = listOf(dialogUriBuilder.build())
                // The positional true, true are dismissOnBackPress and dismissOnClickOutside.
                // Setting usePlatformDefaultWidth to false lets the dialog content choose its own
                // width instead of the platform's default dialog width.
                val dialogProperties = DialogProperties(true, true, usePlatformDefaultWidth = false)
                // This lambda has the same forwarding shape as the start route's content, here
                // calling DialogContentLambda(15) with the entry, the current composer and 0.
                val dialogContent: @Composable (NavBackStackEntry) -> Unit = { DialogContentLambda(15)(it, currentComposer, 0) }
                val navigatorProvider = builder.provider
                // Looks up the DialogNavigator held by the builder's navigator provider. If none
                // was added, the lookup throws IllegalStateException. The destination created next
                // belongs to this navigator, which is what makes it show as a dialog.
                val dialogNavigator = navigatorProvider[DialogNavigator::class]
                val dialogDestination: NavDestination = DialogNavigator.Destination(dialogNavigator, dialogProperties, dialogContent)
                dialogDestination.route = dialogRoutePattern
                // navArguments must return an ArrayList here, or this cast throws. The route
                // pattern is set first, then each argument, then each deep link, and only then is
                // the destination added to the builder.
                for (argument in dialogArguments as ArrayList<NamedNavArgument>) {
                    dialogDestination.addArgument(argument.name, argument.argument)
                }
                // dialogDeepLinks holds exactly the one link built above, so this loop adds a
                // single deep link.
                for (deepLink in dialogDeepLinks as Iterable<NavDeepLink>) {
                    dialogDestination.addDeepLink(deepLink)
                }
                // The destination reaches the builder only after its route, arguments and deep
                // link are in place.
                builder.addDestination(dialogDestination)

                ModalDestinations.buildModalDestination(
                    builder,
                    MoreWebViewModalDestination("web_view_title", "web_view_url"),
                    MoreContent.webViewModal
                )
                // The support modal takes no payload.
                ModalDestinations.buildModalDestination(builder, SupportModalDestination(), SupportContent.modal)
                // The video pass's wall and a purchase's confirmation (in no file of the first commit's graph).
                ModalDestinations.buildModalDestination(builder, VideoPassWallDestination(), BravaTorContent.videoPass)
                ModalDestinations.buildModalDestination(builder, VideoPassConfirmationDestination(), BravaTorContent.videoPassConfirmation)
                return Unit
            }

            // Case 7 builds one nested graph per section. Each graph gets its start and root
            // patterns from the provider, a deep link, and its composables, then build() builds it and
            // the result is added to the builder.
            7 -> {
                val builder = p0 as NavGraphBuilder
                val homeMain = HomeRouteDestination.HOME_MAIN
                val homeStart = homeMain.routePattern
                val homeRoot = HomeRouteDestination.HOME_ROOT
                val homeRootPattern = homeRoot.routePattern
                val provider = builder.provider
                // The constructor takes the provider, the start destination's route and the nested
                // graph's own route. For example, the home graph starts at HOME_MAIN's pattern,
                // and the graph as a whole is reached by HOME_ROOT's pattern.
                val homeGraph = NavGraphBuilder(provider, homeStart, homeRootPattern)
                // The deep link belongs to the nested graph itself, using the root's uri, rather
                // than to a screen inside it.
                homeGraph.deepLink(homeRoot.deepLinkUri)
                // The start pattern and the first composable both come from HOME_MAIN, so the
                // graph's start route names one of its own destinations. AT_CIRCUIT is a second
                // screen in the same graph.
                HostFragment.addComposable(homeGraph, homeMain, HomeModalContent.home)
                HostFragment.addComposable(homeGraph, HomeRouteDestination.AT_CIRCUIT, HomeModalContent.homeSecondary)
                // graphs is the same root builder under another name, and every nested graph below
                // is added to it.
                val graphs = builder
                graphs.addDestination(homeGraph.build())

                // SecondTabRoute() is constructed twice, once for the start pattern and once for
                // the composable. Both instances have to give the same routePattern for the start
                // to match the screen.
                val secondTabStart = SecondTabRoute().routePattern
                val secondTabRoot = SecondTabRoutes.ROOT
                val secondTabRootPattern = secondTabRoot.routePattern
                val secondTabGraph = NavGraphBuilder(provider, secondTabStart, secondTabRootPattern)
                secondTabGraph.deepLink(secondTabRoot.deepLinkUri)
                HostFragment.addComposable(secondTabGraph, SecondTabRoute(), SecondTabContent.screen)
                graphs.addDestination(secondTabGraph.build())

                val eventDetailsMain = EventDetailsRoute.MAIN
                val eventDetailsStart = eventDetailsMain.routePattern
                val eventDetailsRoot = EventDetailsRoute.ROOT
                val eventDetailsRootPattern = eventDetailsRoot.routePattern
                val eventDetailsGraph = NavGraphBuilder(provider, eventDetailsStart, eventDetailsRootPattern)
                eventDetailsGraph.deepLink(eventDetailsRoot.deepLinkUri)
                HostFragment.addComposable(eventDetailsGraph, eventDetailsMain, EventDetailsContent.screen)
                // Whatever addSsoGraph adds goes into the event details graph before build(), so
                // it becomes part of that graph under EventDetailsRoute.ROOT.
                SsoNavigation.addSsoGraph(eventDetailsGraph)
                graphs.addDestination(eventDetailsGraph.build())

                // As with the second tab, ProfileRoute() is created separately for the start
                // pattern and for the composable.
                val profileStart = ProfileRoute().routePattern
                val profileRoot = ProfileRoutes.ROOT
                val profileRootPattern = profileRoot.routePattern
                val profileGraph = NavGraphBuilder(provider, profileStart, profileRootPattern)
                profileGraph.deepLink(profileRoot.deepLinkUri)
                HostFragment.addComposable(profileGraph, ProfileRoute(), ProfileContent.screen)
                // The notifications and change password screens sit beside the profile screen in
                // one graph, all under ProfileRoutes.ROOT.
                HostFragment.addComposable(profileGraph, ProfileRoutes.NOTIFICATIONS, ProfileContent.notifications)
                HostFragment.addComposable(profileGraph, ProfileRoutes.CHANGE_PASSWORD, ProfileContent.changePassword)
                graphs.addDestination(profileGraph.build())

                val moreMain = MoreDestination.MAIN
                val moreStart = moreMain.routePattern
                val moreRoot = MoreDestination.ROOT
                val moreRootPattern = moreRoot.routePattern
                val moreGraph = NavGraphBuilder(provider, moreStart, moreRootPattern)
                moreGraph.deepLink(moreRoot.deepLinkUri)
                HostFragment.addComposable(moreGraph, moreMain, MoreContent.screen)

                val environmentMain = EnvironmentSwitcherMain.INSTANCE
                val environmentRoot = EnvironmentSwitcherRoot.INSTANCE
                val moreProvider = moreGraph.provider
                // The nested graph uses the provider of moreGraph, started on its main route.
                val environmentGraph = NavGraphBuilder(moreProvider, environmentMain.routePattern, environmentRoot.routePattern)
                environmentGraph.deepLink(environmentRoot.deepLinkUri)
                HostFragment.addComposable(environmentGraph, environmentMain, EnvironmentSwitcherContent.screen)
                // The environment switcher graph is added to the more graph's own list before
                // moreGraph.build() is called, so it sits inside the more graph instead of beside it
                // at the top level.
                moreGraph.addDestination(environmentGraph.build())
                graphs.addDestination(moreGraph.build())

                // The racing and results tabs' graphs (in no file), each started on its tab's screen.
                val racingGraph = NavGraphBuilder(provider, RacingSection.CONTENT.routePattern, RacingSection.ROOT.routePattern)
                HostFragment.addComposable(racingGraph, RacingSection.CONTENT, RacingContent.screen)
                graphs.addDestination(racingGraph.build())
                // The results graph's own route comes from ResultsStandingsQuery.instance rather
                // than a ROOT constant. Neither the racing graph nor the results graph gets a deep
                // link.
                val resultsGraph = NavGraphBuilder(provider, ResultsAndStandingsDestination().routePattern, ResultsStandingsQuery.instance.routePattern)
                HostFragment.addComposable(resultsGraph, ResultsAndStandingsDestination(), ResultsStandingsContent.screen)
                graphs.addDestination(resultsGraph.build())
                return Unit
            }

            // Adds exactly one item, with no key and no content type, whose content is
            // FiltersRowContent.item.
            8 -> {
                val scope = p0 as LazyListScope
                scope.item(content = FiltersRowContent.item)
                return Unit
            }

            // Only hideTopAppBarElement changes to true; copy carries every other field over from
            // the input.
            9 -> {
                val state = p0 as RenriTraScreenState
                return state.copy(hideTopAppBarElement = true)
            }

            // Cases 10, 12 and 13 ignore the Int they receive. They return null, an empty list and -1
            // respectively.
            10 -> {
                p0 as Int
                return null
            }

            // Same unpacking as case 1, but the pair goes into a LazyGridState.
            11 -> {
                val list = p0 as List<*>
                val index = (list[0] as Number).toInt()
                val offset = (list[1] as Number).toInt()
                // For example, [0, 0] restores the grid at its very top. Short lists and
                // non-numeric elements fail as in case 1.
                return LazyGridState(index, offset)
            }

            12 -> {
                p0 as Int
                return emptyList<Any>()
            }

            13 -> {
                p0 as Int
                return -1
            }

            // The clip rectangle runs from the most negative finite float to Float.MAX_VALUE
            // horizontally, and from 0 to Float.MAX_VALUE vertically. Only drawing above the
            // node's top edge (negative y) is cut off, while content can still overflow left,
            // right and downward.
            14 -> {
                val node = p0 as ContentDrawScope
                // clipRect saves the canvas and the drawing size and hands them back afterwards,
                // even when drawContent() throws.
                node.clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE) {
                    node.drawContent()
                }
                return Unit
            }

            // The incoming Float is the start value of the Animatable that is returned. (It was
            // wrapped in a class that no file names.)
            15 -> {
                val value = p0 as Float
                // A non-Float argument fails the cast. For example, 0.5f gives an Animatable that
                // starts at 0.5 and animates Float values through Float.VectorConverter.
                val converter = Float.VectorConverter
                return Animatable(value, converter)
            }

            // The input is returned unchanged. (Its type, a class that no file names, went unchecked.)
            16 -> return p0

            17 -> {
                p0 as BlazeStoriesWidgetRowView
                return Unit
            }

            18 -> {
                // Returns the graph that directly holds this destination, or null for a
                // destination with no parent, such as the root graph. Calling it repeatedly walks
                // up the hierarchy, for example from a profile screen to the profile graph and
                // then to the root.
                val destination = p0 as NavDestination
                return destination.parent
            }

            // Builds a new EventDetailsTab holding the same position as the input. Only position
            // is read from the input, so the result matches it in position but is a separate
            // instance.
            19 -> {
                val position = (p0 as EventDetailsTab).position
                return EventDetailsTab(position)
            }

            // Only isLoading is set to false; every other field, loaded data included, is carried
            // over by copy.
            20 -> {
                val state = p0 as EventDetailsState
                return state.copy(isLoading = false)
            }

            // The incoming state is only type-checked. The result is a default EventDetailsState,
            // so every field of the input is dropped.
            21 -> {
                p0 as EventDetailsState
                return EventDetailsState()
            }

            // Cases 22 and 25 run the same calls: end and top are each linked to the parent with a
            // 16 dp margin, which pins the element to the parent's top-end corner. Width and
            // height are not set, so they keep ConstraintLayout's default wrap-content size.
            22 -> {
                val scope = p0 as ConstrainScope
                val parent = scope.parent
                val margin = 16f
                scope.end.linkTo(parent.end, margin.dp)
                scope.top.linkTo(parent.top, margin.dp)
                return Unit
            }

            // Cases 23 and 26 run the same calls. The end and start pairs get no margin, top gets 16f,
            // and then the width fills the constraints ("spread").
            23 -> {
                val scope = p0 as ConstrainScope
                val parent = scope.parent
                scope.end.linkTo(parent.end)
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top, 16f.dp)
                // fillToConstraints makes the width span the space between the start and end
                // anchors, which here is the parent's full width with no margins.
                scope.width = Dimension.fillToConstraints
                return Unit
            }

            // Cases 24 and 27 run the same calls, with the 16f margin going to bottom instead of top.
            24 -> {
                // No width is set, so the element wraps its content. Anchored to both parent edges
                // with equal zero margins, it is centred horizontally, with its bottom 16 dp above
                // the parent's bottom.
                val scope = p0 as ConstrainScope
                val parent = scope.parent
                scope.end.linkTo(parent.end)
                scope.start.linkTo(parent.start)
                scope.bottom.linkTo(parent.bottom, 16f.dp)
                return Unit
            }

            25 -> {
                val scope = p0 as ConstrainScope
                val parent = scope.parent
                val margin = 16f
                scope.end.linkTo(parent.end, margin.dp)
                scope.top.linkTo(parent.top, margin.dp)
                return Unit
            }

            26 -> {
                val scope = p0 as ConstrainScope
                val parent = scope.parent
                scope.end.linkTo(parent.end)
                scope.start.linkTo(parent.start)
                scope.top.linkTo(parent.top, 16f.dp)
                scope.width = Dimension.fillToConstraints
                return Unit
            }

            27 -> {
                val scope = p0 as ConstrainScope
                val parent = scope.parent
                scope.end.linkTo(parent.end)
                scope.start.linkTo(parent.start)
                scope.bottom.linkTo(parent.bottom, 16f.dp)
                return Unit
            }

            // This clears the splash dialog. The else branch sets it to the required update's
            // dialog instead (app/coroutine4/InAppMessagingSetup sends it for a mandatory update).
            28 -> {
                val state = p0 as SplashScreenState
                // Only target is cleared; every other splash field is carried over by copy.
                return state.copy(target = null)
            }

            else -> {
                // UpdateRequired replaces whatever target the state held before, including null.
                // This branch also receives every selector above 28 and below 0.
                val state = p0 as SplashScreenState
                return state.copy(target = SplashTarget.UpdateRequired)
            }
        }
    }
}
