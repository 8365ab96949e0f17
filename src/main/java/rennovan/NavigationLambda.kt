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
import app.eventdetails.EventDetailsScreenState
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
import navgraph.NavGraphExtensions
import navigating.HostFragment
import app.animation.l1_2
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
import splash.SplashDialogType
import app.coroutine4.SplashScreenState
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

// Several small lambdas share this class; the selector picks which one runs.
class NavigationLambda(val selector: Int) : Function1<Any?, Any?> {

    /**
     * Whatever selector is passed, this constructor builds the lambda for case 2, and neither
     * argument is stored.
     */
    constructor(selector: Int, owner: n0.q_2) : this(2)

    /**
     * Each case casts p0 to the type it expects, so the wrong input type for a selector throws
     * ClassCastException instead of being ignored.
     */
    override fun invoke(p0: Any?): Any? {
        when (selector) {
            0 -> {
                // This closes the popup and marks subscriptions as selected in the filters. All
                // other state fields are kept.
                val state = p0 as DraneRenFilterState
                return state.copy(
                    popupVisibility = false,
                    filtersState = NavGraphExtensions.copyWithSubscriptionSelection(state.filtersState, true)
                )
            }

            // The input must be a list of at least two Numbers. Element 0 becomes index and
            // element 1 becomes offset, and any other numeric type is truncated by toInt(). A
            // shorter list throws IndexOutOfBoundsException.
            1 -> {
                val list = p0 as List<*>
                val index = (list[0] as Number).toInt()
                val offset = (list[1] as Number).toInt()
                return n0.y_2(index, offset)
            }

            // Cases 2, 3, 5 and 17 only check the input type and return Unit.
            2 -> {
                p0 as l1_2
                return Unit
            }

            3 -> {
                p0 as q3.a0_2
                return Unit
            }

            // The node must also be an n1.n0_2, or the second cast throws. O is cleared before
            // i3.l_2.o runs on it. The lambda always answers false.
            4 -> {
                val node = p0 as i3.c2_2
                val parentNode = node as n1.n0_2
                parentNode.O = false
                i3.l_2.o(parentNode)
                return false
            }

            5 -> {
                p0 as BlazeStoriesWidgetGridView
                return Unit
            }

            // Case 6 fills the root graph. First comes the start route with its deep link and
            // transitions, then every modal, overlay and dialog destination, each registered with
            // its default payload.
            6 -> {
                val builder = p0 as t9.d0_2
                val startRoute = StartRoutes.main
                val startRoutePattern = startRoute.getRoutePattern()
                val startArguments = startRoute.toQueryItems(false)
                val startDeepLinkBuilder = t9.x_2()
                startDeepLinkBuilder.b = StartRoutes.main.getDeepLinkUri()
                // A deep link cannot be built without a uri pattern.
                val startUri = startDeepLinkBuilder.b
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val startUriBuilder = startDeepLinkBuilder.a
                startUriBuilder.b = startUri
                val startDeepLinks = fh0.b_2.L(t9.v_2(startUriBuilder.b))
                NavGraphExtensions.composableRoute(
                    builder,
                    startRoutePattern,
                    startArguments,
                    startDeepLinks,
                    EnterTransitionLambda(29),
                    RouteTransitionLambda(0),
                    RouteTransitionLambda(1),
                    RouteTransitionLambda(2),
                    b2.g_2(ScreenContentLambda(22), true, 1910216265)
                )

                val favouritesPayload = ModalInputPayload(
                    UserFavouritesContentModalData.DEFAULT,
                    UserFavouritesContentModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    UserFavouritesModalDestination(favouritesPayload),
                    HomeModalContent.userFavourites
                )

                val newsPayload = ModalInputPayload(
                    NewsListingModalData.DEFAULT,
                    NewsListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    NewsListingModalDestination(newsPayload),
                    HomeModalContent.newsListing
                )

                // One FilterInput.DEFAULT and one FilterScope.DEFAULT are shared by the home,
                // standings and video hub filter overlays. Each overlay gets its own
                // ModalInputPayload built from them.
                val filter = FilterInput.DEFAULT
                val filterPayload = ModalInputPayload(filter, FilterInput.serializer())
                val filterScope = FilterScope.DEFAULT
                ModalDestinations.buildOverlayDestination(
                    builder,
                    FilterModalDestination(filterScope, filterPayload),
                    HomeModalContent.filter
                )
                ModalDestinations.buildOverlayDestination(builder, SsoModalDestination(), SsoNavigation.modalContent)

                val videoListingPayload = ModalInputPayload(
                    VideoListingModalData.DEFAULT,
                    VideoListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    VideoListingModalDestination(videoListingPayload),
                    VideoListingContent.modal
                )

                val videoPlayerPayload = ModalInputPayload(
                    VideoPlayerModalData.DEFAULT,
                    VideoPlayerModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    StatefulVideoPlayerModalDestination(videoPlayerPayload),
                    VideoPlayerContent.statefulPlayer
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    SimpleVideoPlayerShort(0L, 3),
                    VideoPlayerContent.shortPlayer
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    VideoPlayerModalDestination(false),
                    VideoPlayerContent.player
                )

                val collectionPayload = ModalInputPayload(
                    CollectionListingModalData.DEFAULT,
                    CollectionListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    CollectionListingModalDestination(collectionPayload),
                    PlaylistModalContent.collectionListing
                )

                val gpCollectionPayload = ModalInputPayload(
                    GpCollectionListingModalData.DEFAULT,
                    GpCollectionListingModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    GpCollectionListingModalDestination(gpCollectionPayload),
                    PlaylistModalContent.gpCollectionListing
                )

                val gpDetailPayload = ModalInputPayload(
                    GpDetailModalData.DEFAULT,
                    GpDetailModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    GpDetailModalDestination(gpDetailPayload),
                    PlaylistModalContent.gpDetail
                )

                val webViewPayload = ModalInputPayload(
                    WebViewModalData.DEFAULT,
                    WebViewModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    WebViewModalDestination(webViewPayload),
                    WebViewContent.modal
                )
                ModalDestinations.buildOverlayDestination(builder, StandingsLayoutDestination(), LayoutContent.standings)
                ModalDestinations.buildOverlayDestination(builder, BlazeBaseLayoutDestination(), LayoutContent.blaze)

                val eventDetailsPayload = ModalInputPayload(
                    EventDetailsModalData.DEFAULT,
                    EventDetailsModalData.serializer()
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    EventDetailsModalDestination(eventDetailsPayload),
                    RaceCentreContent.eventDetails
                )
                ModalDestinations.buildModalDestination(
                    builder,
                    DeepLinkedEventDetailsModalDestination(),
                    RaceCentreContent.deepLinkedEventDetails
                )

                val raceCentrePayload = ModalInputPayload(
                    RaceCentreModalData.DEFAULT,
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

                val draneRenPayload = ModalInputPayload(filter, FilterInput.serializer())
                ModalDestinations.buildOverlayDestination(
                    builder,
                    DraneRenFilterModal(filterScope, draneRenPayload),
                    DraneRenContent.filterModal
                )

                ModalDestinations.buildModalDestination(
                    builder,
                    RenriTraScreenDestination(7, null, null),
                    RenriTraContent.screen
                )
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
                ModalDestinations.buildModalDestination(builder, DialogRoute.MODAL, DialogContent.modal)

                val dialogRoute = DialogRoute.DIALOG
                val dialogRoutePattern = dialogRoute.getRoutePattern()
                val dialogArguments = dialogRoute.toQueryItems(false)
                val dialogDeepLinkBuilder = t9.x_2()
                dialogDeepLinkBuilder.b = DialogRoute.DIALOG.getDeepLinkUri()
                // The same uri check as for the start route: a null deep link uri stops graph
                // building with IllegalStateException.
                val dialogUri = dialogDeepLinkBuilder.b
                    ?: throw IllegalStateException("The NavDeepLink must have an uri, action, and/or mimeType.")
                val dialogUriBuilder = dialogDeepLinkBuilder.a
                dialogUriBuilder.b = dialogUri
                val dialogDeepLinks = fh0.b_2.L(t9.v_2(dialogUriBuilder.b))
                val dialogProperties = j4.t_2(true, true, null, false, 44)
                val dialogContent = b2.g_2(DialogContentLambda(15), true, 200684495)
                // This dialog destination is built by hand on the dialog navigator taken from the
                // builder's provider, with its own properties and content. It does not go through
                // ModalDestinations like the entries around it.
                val navigatorProvider = builder.g
                val dialogNavigator = navigatorProvider.b(zw.a_2.v(u9.m_2::class.java)) as u9.m_2
                val dialogDestination: t9.a0_2 = u9.l_2(dialogNavigator, dialogProperties, dialogContent)
                dialogDestination.j(dialogRoutePattern)
                // toQueryItems must return an ArrayList here, or this cast throws. The route
                // pattern is set first, then each argument, then each deep link, and only then is
                // the destination added to builder.i.
                for (argument in dialogArguments as ArrayList<t9.e_2>) {
                    dialogDestination.a(argument.a, argument.b)
                }
                for (deepLink in dialogDeepLinks as Iterable<t9.v_2>) {
                    dialogDestination.b(deepLink)
                }
                builder.i.add(dialogDestination)

                ModalDestinations.buildModalDestination(
                    builder,
                    MoreWebViewModalDestination("web_view_title", "web_view_url"),
                    MoreContent.webViewModal
                )
                ModalDestinations.buildModalDestination(builder, SupportModalDestination(null, 3), SupportContent.modal)
                return Unit
            }

            // Case 7 builds one nested graph per section. Each graph gets its start and root
            // patterns from the provider, a deep link, and its composables, then a() builds it and
            // the result is appended to builder.i.
            7 -> {
                val builder = p0 as t9.d0_2
                val homeMain = HomeRouteDestination.MAIN
                val homeStart = homeMain.getRoutePattern()
                val homeRoot = HomeRouteDestination.ROOT
                val homeRootPattern = homeRoot.getRoutePattern()
                val provider = builder.g
                val homeGraph = t9.d0_2(provider, homeStart, homeRootPattern)
                homeGraph.b(homeRoot.deepLinkUriFor("motogp://home"))
                HostFragment.addComposable(homeGraph, homeMain, HomeModalContent.home)
                HostFragment.addComposable(homeGraph, HomeRouteDestination.SECONDARY, HomeModalContent.homeSecondary)
                val graphs = builder.i
                graphs.add(homeGraph.a())

                val secondTabStart = SecondTabRoute().getRoutePattern()
                val secondTabRoot = SecondTabRoutes.ROOT
                val secondTabRootPattern = secondTabRoot.getRoutePattern()
                val secondTabGraph = t9.d0_2(provider, secondTabStart, secondTabRootPattern)
                secondTabGraph.b(secondTabRoot.getDeepLinkUri())
                HostFragment.addComposable(secondTabGraph, SecondTabRoute(), SecondTabContent.screen)
                graphs.add(secondTabGraph.a())

                val eventDetailsMain = EventDetailsRoute.MAIN
                val eventDetailsStart = eventDetailsMain.getRoutePattern()
                val eventDetailsRoot = EventDetailsRoute.ROOT
                val eventDetailsRootPattern = eventDetailsRoot.getRoutePattern()
                val eventDetailsGraph = t9.d0_2(provider, eventDetailsStart, eventDetailsRootPattern)
                eventDetailsGraph.b(eventDetailsRoot.getDeepLinkUri())
                HostFragment.addComposable(eventDetailsGraph, eventDetailsMain, EventDetailsContent.screen)
                // Only the event details graph also gets the SSO graph attached.
                SsoNavigation.addSsoGraph(eventDetailsGraph)
                graphs.add(eventDetailsGraph.a())

                // The start pattern comes from a ProfileRoute built with the same arguments as the
                // one registered below, so both give the same pattern.
                val profileStart = ProfileRoute(null, null, null, 15).getRoutePattern()
                val profileRoot = ProfileRoutes.ROOT
                val profileRootPattern = profileRoot.getRoutePattern()
                val profileGraph = t9.d0_2(provider, profileStart, profileRootPattern)
                profileGraph.b(profileRoot.getDeepLinkUri())
                HostFragment.addComposable(profileGraph, ProfileRoute(null, null, null, 15), ProfileContent.screen)
                graphs.add(profileGraph.a())

                val moreMain = MoreDestination.MAIN
                val moreStart = moreMain.getRoutePattern()
                val moreRoot = MoreDestination.ROOT
                val moreRootPattern = moreRoot.getRoutePattern()
                val moreGraph = t9.d0_2(provider, moreStart, moreRootPattern)
                moreGraph.b(moreRoot.getDeepLinkUri())
                HostFragment.addComposable(moreGraph, moreMain, MoreContent.screen)

                val environmentMain = EnvironmentSwitcherMain.INSTANCE
                val environmentRoot = EnvironmentSwitcherRoot.ROUTE
                val moreProvider = moreGraph.g
                // The nested graph uses the provider of moreGraph, with fixed start and root
                // patterns rather than getRoutePattern().
                val environmentGraph = t9.d0_2(moreProvider, "environmentSwitcher_main", "environmentSwitcher_root")
                environmentGraph.b(environmentRoot.getDeepLinkUri())
                HostFragment.addComposable(environmentGraph, environmentMain, EnvironmentSwitcherContent.screen)
                // The environment switcher graph is added to the more graph's own list before
                // moreGraph.a() is called, so it sits inside the more graph instead of beside it
                // at the top level.
                moreGraph.i.add(environmentGraph.a())
                graphs.add(moreGraph.a())
                return Unit
            }

            8 -> {
                val scope = p0 as n0.j_2
                n0.j_2.q(scope, null, FiltersRowContent.item, 3)
                return Unit
            }

            9 -> {
                val state = p0 as RenriTraScreenState
                return state.copy(hideTopAppBarElement = true)
            }

            // Cases 10, 12 and 13 ignore the Int they receive. They return null, ye0.r_2.a and -1
            // respectively.
            10 -> {
                p0 as Int
                return null
            }

            // Same unpacking as case 1, but the pair goes into o0.v_2.
            11 -> {
                val list = p0 as List<*>
                val index = (list[0] as Number).toInt()
                val offset = (list[1] as Number).toInt()
                return o0.v_2(index, offset)
            }

            12 -> {
                p0 as Int
                return ye0.r_2.a
            }

            13 -> {
                p0 as Int
                return -1
            }

            14 -> {
                val node = p0 as i3.i0_2
                val drawContext = node.a.b
                // previousSize is read before the drawing state is changed and handed back in the
                // finally block. It is passed back even when node.a() throws.
                val previousSize = drawContext.O()
                drawContext.E().p()
                try {
                    ((drawContext.b as j.a_2).b as q40.g_2).E()
                        .g(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    node.a()
                } finally {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.w(drawContext, previousSize)
                }
                return Unit
            }

            // The incoming Float is the start value of the d0.d_2 that is wrapped and returned.
            15 -> {
                val value = p0 as Float
                val converter = d0.e_2.j
                val animatable = d0.d_2(value, converter, null, 12)
                return o1.p_2(animatable)
            }

            // The input is returned unchanged; the cast only checks its type.
            16 -> return p0 as ob.e_2

            17 -> {
                p0 as BlazeStoriesWidgetRowView
                return Unit
            }

            // This returns field F of the destination without changing anything.
            18 -> {
                val destination = p0 as t9.a0_2
                return destination.F
            }

            // This returns a new tab that has only the position of the incoming one.
            19 -> {
                val position = (p0 as EventDetailsTab).position
                return EventDetailsTab(position)
            }

            // Only the loading flag changes. Data already in the state stays.
            20 -> {
                val state = p0 as EventDetailsScreenState
                return state.copy(isLoading = false)
            }

            // The incoming state is discarded and replaced by a freshly constructed default state.
            21 -> {
                p0 as EventDetailsScreenState
                return EventDetailsScreenState()
            }

            // Cases 22 and 25 run the same calls with the same 16f margin.
            22 -> {
                val scope = p0 as l4.f_2
                val parent = scope.c
                val margin = 16f
                j3.b_2.m(scope.f, parent.f, margin, 4)
                jb.e_2.A(scope.e, parent.e, margin, 4)
                return Unit
            }

            // Cases 23 and 26 run the same calls. The f and d pairs get 0 margin, e gets 16f, and
            // then "spread" is passed to scope.i.
            23 -> {
                val scope = p0 as l4.f_2
                val parent = scope.c
                j3.b_2.m(scope.f, parent.f, 0.0f, 6)
                j3.b_2.m(scope.d, parent.d, 0.0f, 6)
                jb.e_2.A(scope.e, parent.e, 16f, 4)
                scope.i(l4.r_2(null, "spread"))
                return Unit
            }

            // Cases 24 and 27 run the same calls, with the 16f margin going to g instead of e.
            24 -> {
                val scope = p0 as l4.f_2
                val parent = scope.c
                j3.b_2.m(scope.f, parent.f, 0.0f, 6)
                j3.b_2.m(scope.d, parent.d, 0.0f, 6)
                jb.e_2.A(scope.g, parent.g, 16f, 4)
                return Unit
            }

            25 -> {
                val scope = p0 as l4.f_2
                val parent = scope.c
                val margin = 16f
                j3.b_2.m(scope.f, parent.f, margin, 4)
                jb.e_2.A(scope.e, parent.e, margin, 4)
                return Unit
            }

            26 -> {
                val scope = p0 as l4.f_2
                val parent = scope.c
                j3.b_2.m(scope.f, parent.f, 0.0f, 6)
                j3.b_2.m(scope.d, parent.d, 0.0f, 6)
                jb.e_2.A(scope.e, parent.e, 16f, 4)
                scope.i(l4.r_2(null, "spread"))
                return Unit
            }

            27 -> {
                val scope = p0 as l4.f_2
                val parent = scope.c
                j3.b_2.m(scope.f, parent.f, 0.0f, 6)
                j3.b_2.m(scope.d, parent.d, 0.0f, 6)
                jb.e_2.A(scope.g, parent.g, 16f, 4)
                return Unit
            }

            // This clears the splash dialog. The else branch sets it to the default dialog
            // instead.
            28 -> {
                val state = p0 as SplashScreenState
                return state.copy(dialogType = null)
            }

            else -> {
                val state = p0 as SplashScreenState
                return state.copy(dialogType = SplashDialogType.DEFAULT)
            }
        }
    }
}
