/*
 * Turns screen effects into navigation, analytics and activity calls, and also runs several
 * composable bodies, all through one two-argument invoke. The caseIndex fixed at construction
 * picks the branch. Each branch reads its helpers from the five untyped slots first to fifth in
 * its own order. The secondary constructors fix that order and the case for branches 3, 5, 7, 8, 9
 * and 10, and the other branches are built through the primary or general constructor. Effect
 * branches cast value to an effect type, run one call per variant and throw
 * NoWhenBranchMatchedException for the rest, while composable branches treat receiver as the
 * composer and value as an Int.
 */
package app.effects

import app.analytics.AccountScreen
import app.analytics.ContentSelectedEvent
import app.analytics.LinkOpenedEvent
import app.analytics.PlayerScreen
import app.analytics.SelectionStartedEvent
import app.listing.ui.ListStyle
import app.model.ModalRoute
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.snackbar.PermissionCallbacks
import scaffold.BackCallbacks
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpCollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpDetailModalData
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import com.fennovex.officialmotogp.wsc.entity.WSCMomentsListingModalData
import app.webview2.UrlOpener
import app.webview2.WebViewModalDestination
import app.ui.compose.ListConfig
import app.analytics3.EventDispatcher
import app.modal.feature.ActivityLauncher
import app.modal.feature.AppNavigator
import app.modal.feature.BackHandler
import app.modal.feature.ModalNavigator
import app.modal.feature.ScreenController
import app.theme2.ThemeColors
import rennovan.CallbackJob
import renritra.RenriTraEvent
import app.defaults.CollectionModalDestination
import app.defaults.EventDetailDestination
import app.defaults.GpCollectionModalDestination
import app.defaults.GpDetailModalDestination
import app.model.defaults.VideoPassInApp
import app.navigation4.ClusterScreenDestinations
import app.navigation4.VideoModalDestination
import app.navigation4.VideoPlayerModalDestination
import app.navigation4.WSCHomeScreen
import moments2.WSCMomentsModalDestination
import app.model3.VideoListingModal
import app.model3.VideoListingModalDestinations
import app.welrolix.state.PermissionRequest

/**
 * Holds five untyped slots plus caseIndex, and invoke casts each slot back to the type its branch
 * expects. A slot stored in the wrong position therefore fails with ClassCastException only when
 * invoke runs, not at construction. caseIndex values 0 to 11 pick named branches, and every other
 * value, 12 and negatives included, falls to the final else branch.
 */
class EffectHandler2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val caseIndex: Int,
) : nf0.n {

    /**
     * Reorders the arguments so navController lands in first and screenController in fifth, the
     * slots case 3 reads from. The flags value is dropped and never reaches invoke.
     */
    constructor(
        backCallbacks: BackCallbacks,
        screenState: app.mvi.ScreenState,
        onResult: (Any?) -> Any?,
        navController: t9.f0_2,
        screenController: ScreenController,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ) : this(navController, backCallbacks, screenState, onResult, screenController, 3)

    /**
     * Stores eventDispatcher in third and modalNavigator in fourth, the reverse of their parameter
     * order, because case 10 reads them from those slots. state goes to fifth.
     */
    constructor(
        backHandler: BackHandler,
        activityLauncher: ActivityLauncher,
        modalNavigator: ModalNavigator,
        eventDispatcher: EventDispatcher,
        state: r1.v0_2<*>,
    ) : this(backHandler, activityLauncher, eventDispatcher, modalNavigator, state, 10)

    /**
     * Places eventState in first and navigator in fourth to match case 5. The parameter order
     * differs from the slot order, so adding a parameter means changing both this mapping and the
     * casts in case 5.
     */
    constructor(
        navigator: AppNavigator,
        eventState: app.browse.config.EventState,
        backHandler: BackHandler,
        backCallbacks: BackCallbacks,
        permissionCallbacks: PermissionCallbacks,
    ) : this(eventState, backHandler, backCallbacks, navigator, permissionCallbacks, 5)

    /**
     * Selects case 7 and keeps the parameters in their own order. flags is discarded.
     */
    constructor(
        modifier: i2.s_2,
        listState: app.player4.VideoListState,
        videoId: Long?,
        config: ListConfig,
        onSelect: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ) : this(modifier as Any?, listState, videoId, config, onSelect, 7)

    /**
     * Takes navigator as the second parameter but stores it in fourth, the slot where cases 0, 4,
     * 5, 6 and 11 read an AppNavigator. Cases 1, 2 and the default read something else from fourth
     * and need the primary constructor.
     */
    constructor(
        first: Any?,
        navigator: AppNavigator,
        second: Any?,
        third: Any?,
        fifth: Any?,
        caseIndex: Int,
    ) : this(first, second, third, navigator, fifth, caseIndex)

    /**
     * Builds case 8 with videoId in second and eventDispatcher in third, the reverse of their
     * parameter order. The two callback holders fill fourth and fifth.
     */
    constructor(
        onSelect: (Any?) -> Any?,
        eventDispatcher: EventDispatcher,
        videoId: Long?,
        backCallbacks: BackCallbacks,
        permissionCallbacks: PermissionCallbacks,
    ) : this(onSelect, videoId, eventDispatcher, backCallbacks, permissionCallbacks, 8)

    /**
     * Keeps the parameter order unchanged and selects case 9, the styled video list composable.
     */
    constructor(
        uiState: app.player4.VideoListUiState,
        listStyle: ListStyle,
        lazyListState: n0.y_2,
        onSelect: (Any?) -> Any?,
        videoId: Long?,
    ) : this(uiState, listStyle, lazyListState, onSelect, videoId, 9)

    /**
     * Cases 4, 5, 6, 8 and 10 cast receiver to zf0.d0_2 and hand it to zf0.f0_2.E when an effect
     * needs it. Cases 3, 7, 9 and the default pass receiver on as the composer, and cases 0, 1, 2
     * and 11 ignore it. value is either the effect to handle or an Int for the composable
     * branches.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, value: Any?): Any? {
        // Compared by identity with the result of L() in case 9 and in the default branch. On a
        // match, a new callback is built and passed to i0; otherwise the object L() returned is
        // used as is.
        val emptyValue = r1.k_2.a
        when (caseIndex) {
            0 -> {
                val navController = first as t9.f0_2
                val parentNavController = second as t9.f0_2
                val eventDispatcher = third as EventDispatcher
                val navigator = fourth as AppNavigator
                val urlOpener = fifth as UrlOpener
                // A null or wrongly typed value fails at this cast. A DetailEffect outside the
                // four handled variants reaches the else branch and throws
                // NoWhenBranchMatchedException.
                val effect = value as DetailEffect

                when (effect) {
                    // LocalBack calls s() on the controller from first, and ParentBack calls t()
                    // on the controller from second. Swapping those two slots at construction
                    // would apply each action to the other controller.
                    DetailNavigation.LocalBack -> {
                        navController.s()
                    }

                    DetailNavigation.ParentBack -> {
                        parentNavController.t()
                    }

                    is OpenDetail -> {
                        // SelectionStartedEvent goes out before ContentSelectedEvent, and only on
                        // a first selection. A first pick therefore yields two events and later
                        // picks yield one, and navigation starts only after both are dispatched.
                        if (effect.isFirstSelection) {
                            eventDispatcher.dispatchEvent(SelectionStartedEvent)
                        }
                        eventDispatcher.dispatchEvent(ContentSelectedEvent(effect.item))
                        // Passes true as the second navigate argument, where case 5 passes false
                        // for its event detail destination.
                        navigator.navigate(app.sso.DetailDestination(effect.route), true)
                    }

                    is OpenExternalLink -> {
                        // External links go straight to urlOpener with false, and no analytics
                        // event is sent here, unlike OpenWebLink in case 1.
                        urlOpener.openUrl(effect.url, false)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val modalNavigator = first as ModalNavigator
                val viewModel = second as draneren.HomeViewModel
                val eventDispatcher = third as EventDispatcher
                val activityLauncher = fourth as ActivityLauncher
                val urlOpener = fifth as UrlOpener
                // Each modal branch below pairs a data object with a serializer from pf0.a_2.P and
                // wraps both in a ModalRoute. The class passed to P is always the data object's
                // own class, and a new branch should keep that pairing.
                val effect = value as draneren.HomeEffect

                when (effect) {
                    is draneren.OpenVideo -> {
                        // Builds the ByType player data from the video id and collection.
                        // OpenPersonalisedVideo opens the same destination with the ByPersonalised
                        // variant.
                        val type = VideoPlayerModalData.ByType(effect.videoId, effect.collection)
                        val serializer = pf0.a_2.P(VideoPlayerModalData::class) as qg0.k_2<VideoPlayerModalData>
                        modalNavigator.open(VideoPlayerModalDestination(ModalRoute(type, serializer)))
                    }

                    is draneren.OpenVideoListing -> {
                        // OpenVideoListing and OpenPlaylist build the same VideoListingModalData
                        // and modal. They differ only in whether collection or playlist fills the
                        // second field.
                        val data = VideoListingModalData(effect.itemCount, effect.collection, effect.title)
                        val serializer = pf0.a_2.P(VideoListingModalData::class) as qg0.k_2<VideoListingModalData>
                        modalNavigator.open(VideoListingModal(ModalRoute(data, serializer)))
                    }

                    is draneren.OpenCollectionListing -> {
                        val data = CollectionListingModalData(
                            effect.itemCount,
                            effect.selectedIndex,
                            effect.collection,
                            effect.title,
                            effect.showAll
                        )
                        val serializer = pf0.a_2.P(CollectionListingModalData::class) as qg0.k_2<CollectionListingModalData>
                        modalNavigator.open(CollectionModalDestination(ModalRoute(data, serializer)))
                    }

                    is draneren.OpenPlaylist -> {
                        val data = VideoListingModalData(effect.itemCount, effect.playlist, effect.title)
                        val serializer = pf0.a_2.P(VideoListingModalData::class) as qg0.k_2<VideoListingModalData>
                        modalNavigator.open(VideoListingModal(ModalRoute(data, serializer)))
                    }

                    is draneren.OpenGpDetail -> {
                        // The last field is the negation of requiresLogin(), read when the effect
                        // arrives: true from requiresLogin() stores false, and false stores true.
                        // OpenGpCollection does the same, while OpenContentReference always stores
                        // false.
                        val data = GpDetailModalData(
                            effect.title,
                            effect.eventId,
                            effect.playlist,
                            effect.itemCount,
                            effect.selectedIndex,
                            effect.showAll,
                            !viewModel.requiresLogin()
                        )
                        val serializer = pf0.a_2.P(GpDetailModalData::class) as qg0.k_2<GpDetailModalData>
                        modalNavigator.open(GpDetailModalDestination(ModalRoute(data, serializer)))
                    }

                    is draneren.OpenGpCollection -> {
                        val data = GpCollectionListingModalData(
                            effect.title,
                            effect.collection,
                            effect.itemCount,
                            effect.selectedIndex,
                            effect.pageSize,
                            effect.showAll,
                            !viewModel.requiresLogin()
                        )
                        val serializer = pf0.a_2.P(GpCollectionListingModalData::class) as qg0.k_2<GpCollectionListingModalData>
                        modalNavigator.open(GpCollectionModalDestination(ModalRoute(data, serializer)))
                    }

                    is draneren.OpenVideoPass -> {
                        modalNavigator.open(VideoModalDestination(effect.videoId, 2))
                    }

                    is draneren.OpenWscHome -> {
                        // isModal is passed through unchanged to the WSC home screen destination.
                        modalNavigator.open(WSCHomeScreen(effect.isModal))
                    }

                    is draneren.OpenLogin -> {
                        // The login screen is reported to analytics before the login activity is
                        // launched.
                        eventDispatcher.dispatchScreen(AccountScreen.LOGIN)
                        activityLauncher.openLogin()
                    }

                    is draneren.OpenContentReference -> {
                        // Wraps the raw reference in CollectionType.ByContentReference so it fills
                        // the collection field, which OpenGpCollection fills directly from its
                        // effect.
                        val reference = CollectionType.ByContentReference(effect.reference)
                        val data = GpCollectionListingModalData(
                            effect.title,
                            reference,
                            effect.itemCount,
                            effect.selectedIndex,
                            effect.pageSize,
                            effect.showAll,
                            false
                        )
                        val serializer = pf0.a_2.P(GpCollectionListingModalData::class) as qg0.k_2<GpCollectionListingModalData>
                        modalNavigator.open(GpCollectionModalDestination(ModalRoute(data, serializer)))
                    }

                    is draneren.OpenPersonalisedVideo -> {
                        // Same player modal as OpenVideo, but the personalised variant also
                        // carries the personalisation value.
                        val personalised = VideoPlayerModalData.ByPersonalised(
                            effect.videoId,
                            effect.collection,
                            effect.personalisation
                        )
                        val serializer = pf0.a_2.P(VideoPlayerModalData::class) as qg0.k_2<VideoPlayerModalData>
                        modalNavigator.open(VideoPlayerModalDestination(ModalRoute(personalised, serializer)))
                    }

                    // Matched by equality rather than is, so OpenSubscription is a single value.
                    // It opens SubscriptionDestination with no arguments, whereas case 10 passes
                    // an origin.
                    draneren.OpenSubscription -> {
                        modalNavigator.open(app.sso.SubscriptionDestination())
                    }

                    is draneren.OpenLink -> {
                        // Internal links are parsed into a Uri and opened by the activity
                        // launcher. Every other link goes to urlOpener with false.
                        if (effect.isInternal) {
                            activityLauncher.openUri(Uri.parse(effect.url))
                        } else {
                            urlOpener.openUrl(effect.url, false)
                        }
                    }

                    is draneren.OpenWscMoments -> {
                        val data = WSCMomentsListingModalData(effect.title, effect.moments)
                        val serializer = pf0.a_2.P(WSCMomentsListingModalData::class) as qg0.k_2<WSCMomentsListingModalData>
                        modalNavigator.open(WSCMomentsModalDestination(ModalRoute(data, serializer), true))
                    }

                    is draneren.OpenWebLink -> {
                        // The link event is dispatched first for every OpenWebLink, then exactly
                        // one of three targets runs. openExternally takes priority; next, a true
                        // result from b.a_2.u(url) sends the parsed Uri to the activity launcher;
                        // only otherwise does the in-app web view modal open.
                        eventDispatcher.dispatchEvent(LinkOpenedEvent(effect.url, effect.title))
                        if (effect.openExternally) {
                            urlOpener.openUrl(effect.url, false)
                        } else if (b.a_2.u(effect.url)) {
                            activityLauncher.openUri(Uri.parse(effect.url))
                        } else {
                            val data = WebViewModalData(effect.title, effect.url)
                            // Takes the serializer from the class's own serializer() rather than
                            // the P lookup the other modal branches use. The route still pairs
                            // WebViewModalData with its own serializer.
                            val serializer = WebViewModalData.serializer() as qg0.k_2<WebViewModalData>
                            modalNavigator.open(WebViewModalDestination(ModalRoute(data, serializer)))
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            2 -> {
                val navController = first as t9.f0_2
                val modalNavigator = second as ModalNavigator
                val systemUiController = third as hx.SystemUiController
                val playerState = fourth as r1.l2_2<*>
                // The fifth slot must hold an f.o, which is then used as the Activity whose
                // requestedOrientation is set on close.
                val activity: Activity = fifth as f.o
                val event = value as RenriTraEvent

                when (event) {
                    renritra.CloseRenriTra -> {
                        // Closing runs three steps in order: restore() on the system UI
                        // controller, writing back the orientation saved in the player UI state,
                        // then t() on the controller. playerState.value must be a PlayerUiState at
                        // that moment, and a null saved orientation leaves requestedOrientation
                        // untouched.
                        systemUiController.restore()
                        val originalOrientation: Int? = (playerState.value as renritra.PlayerUiState).originalOrientation
                        if (originalOrientation != null) {
                            activity.requestedOrientation = originalOrientation
                        }
                        navController.t()
                    }

                    renritra.SubscribeEvent -> {
                        // SubscribeEvent opens the same argument-free subscription destination as
                        // case 1.
                        modalNavigator.open(app.sso.SubscriptionDestination())
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> {
                val backCallbacks = second as BackCallbacks
                val screenState = third as app.mvi.ScreenState
                // value must be an Int but is only cast; the flags passed to Content come from
                // r1.f_2.G(32769) instead. navController is read from first even though it appears
                // fourth in Content's argument list.
                val onResult = fourth as (Any?) -> Any?
                val navController = first as t9.f0_2
                val screenController = fifth as ScreenController
                val composer = receiver as r1.l_2
                value as Int
                app.settings.ScreenContent.Content(
                    backCallbacks,
                    screenState,
                    onResult,
                    navController,
                    screenController,
                    composer,
                    r1.f_2.G(32769)
                )
            }

            // Cases 4, 5 and 6 share one shape: Close calls goBack(), PreviewBack passes a
            // CallbackJob and the receiver to zf0.f0_2.E, and the other variants navigate. The
            // CallbackJob's last argument differs per screen: 1 here, 2 for events, 3 for
            // categories and 5 in case 8.
            4 -> {
                val backHandler = first as BackHandler
                val navigator = fourth as AppNavigator
                val listingState = second as app.browse.config.ListingState
                val backCallbacks = third as BackCallbacks
                val permissionCallbacks = fifth as PermissionCallbacks
                val scope = receiver as zf0.d0_2
                val effect = value as app.browse.config.ListingEffect

                when (effect) {
                    app.browse.config.ListingAction.Close -> {
                        backHandler.goBack()
                    }

                    app.browse.config.ListingAction.PreviewBack -> {
                        zf0.f0_2.E(scope, null, null, CallbackJob(backCallbacks, permissionCallbacks, null, 1), 3)
                    }

                    is app.browse.config.OpenListingVideo -> {
                        // Passes empty strings for the two text arguments that case 6 fills from
                        // categoryState.title and categoryState.category. The event id is read
                        // from listingState when the effect arrives.
                        VideoListingModalDestinations.openVideo(
                            navigator,
                            effect.videoId,
                            "",
                            "",
                            effect.collection,
                            effect.index,
                            listingState.eventId
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> {
                val navigator = fourth as AppNavigator
                val eventState = first as app.browse.config.EventState
                val backHandler = second as BackHandler
                val backCallbacks = third as BackCallbacks
                val permissionCallbacks = fifth as PermissionCallbacks
                val scope = receiver as zf0.d0_2
                val effect = value as app.browse.config.EventEffect

                when (effect) {
                    is app.browse.config.OpenEventDetail -> {
                        // canAutoPlay is read from the eventState held in first when the effect is
                        // handled. The destination is navigated to with false as the second
                        // argument, where case 0 passes true.
                        navigator.navigate(
                            EventDetailDestination(
                                effect.eventId,
                                effect.title,
                                effect.subtitle,
                                effect.itemCount,
                                effect.selectedIndex,
                                effect.showAll,
                                eventState.canAutoPlay
                            ),
                            false
                        )
                    }

                    app.browse.config.EventAction.Close -> {
                        backHandler.goBack()
                    }

                    app.browse.config.EventAction.PreviewBack -> {
                        zf0.f0_2.E(scope, null, null, CallbackJob(backCallbacks, permissionCallbacks, null, 2), 3)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            6 -> {
                val backHandler = first as BackHandler
                val navigator = fourth as AppNavigator
                val categoryState = second as app.browse.config.CategoryState
                val backCallbacks = third as BackCallbacks
                val permissionCallbacks = fifth as PermissionCallbacks
                val scope = receiver as zf0.d0_2
                val effect = value as app.browse.config.CategoryEffect

                when (effect) {
                    app.browse.config.CategoryAction.Close -> {
                        backHandler.goBack()
                    }

                    app.browse.config.CategoryAction.PreviewBack -> {
                        zf0.f0_2.E(scope, null, null, CallbackJob(backCallbacks, permissionCallbacks, null, 3), 3)
                    }

                    is app.browse.config.OpenCluster -> {
                        // Cluster navigation takes both categoryId and eventId from the effect.
                        // The video branch below instead takes title, category and event id from
                        // categoryState.
                        ClusterScreenDestinations.open(navigator, effect.categoryId, effect.eventId)
                    }

                    is app.browse.config.OpenCategoryVideo -> {
                        VideoListingModalDestinations.openVideo(
                            navigator,
                            effect.videoId,
                            categoryState.title,
                            categoryState.category,
                            effect.collection,
                            effect.index,
                            categoryState.eventId
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            7 -> {
                val modifier = first as i2.s_2
                val listState = second as app.player4.VideoListState
                val videoId = third as Long?
                val config = fourth as ListConfig
                val onSelect = fifth as (Any?) -> Any?
                val composer = receiver as r1.l_2
                value as Int
                // As in case 3, value is only cast to Int, and the flags passed to VideoList come
                // from r1.f_2.G(1).
                app.player4.VideoListScreens.VideoList(
                    modifier,
                    listState,
                    videoId,
                    config,
                    onSelect,
                    composer,
                    r1.f_2.G(1)
                )
            }

            8 -> {
                val onSelect = first as (Any?) -> Any?
                val eventDispatcher = third as EventDispatcher
                val videoId = second as Long?
                val backCallbacks = fourth as BackCallbacks
                val permissionCallbacks = fifth as PermissionCallbacks
                val scope = receiver as zf0.d0_2
                // The handled variants are PreviewBack, SelectVideo and Identify. Any other
                // VideoListEffect throws NoWhenBranchMatchedException.
                val effect = value as app.player4.VideoListEffect

                when (effect) {
                    app.player4.VideoListAction.PreviewBack -> {
                        zf0.f0_2.E(scope, null, null, CallbackJob(backCallbacks, permissionCallbacks, null, 5), 3)
                    }

                    is app.player4.SelectVideo -> {
                        // Selection is delegated to the onSelect function from first with the
                        // effect's video, and its return value is dropped.
                        onSelect.invoke(effect.video)
                    }

                    app.player4.VideoListAction.Identify -> {
                        // toString() gives "null" for a null id, but the string is used only after
                        // the check below confirms videoId is non-null. For videoId 42 the string
                        // is "42".
                        val id = videoId.toString()
                        val client = eventDispatcher.analyticsClient
                        client.d as dk.a_2
                        val sdk = sv.n.f()
                        // No profile is taken when sdk.N() returns true. A null profile or a null
                        // videoId ends the branch with no further calls.
                        val profile: sv.m_2? = if (sdk.N()) {
                            null
                        } else {
                            sdk.o
                        }
                        if (profile != null && videoId != null) {
                            val update = uv.a_2(0)
                            // When tv.h_2.b(id) returns false, J receives 1000, the simple class
                            // name of uv.a_2 and a message saying the id is null or empty.
                            if (!tv.h_2.b(id)) {
                                e00.e_2.J(
                                    1000,
                                    "a",
                                    IllegalArgumentException(),
                                    uv.a_2::class.java.simpleName,
                                    " is invalid: id is null or empty. Set id to a valid value to fix."
                                )
                            }
                            update.b = id
                            // The update holding the id reaches tv.g_2.g only when N() on the
                            // profile's b.a() result, cast to sv.y_2, returns false.
                            if (!(profile.b.a() as sv.y_2).N()) {
                                tv.g_2.g(sv.d_2(profile, update, false, 4))
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            9 -> {
                val uiState = first as app.player4.VideoListUiState
                val listStyle = second as ListStyle
                val lazyListState = third as n0.y_2
                val onSelect = fourth as (Any?) -> Any?
                val videoId = fifth as Long?
                val composer = receiver as r1.l_2
                val changed = value as Int
                // When changed and 3 equals 2, shouldCompose is false, so changed = 2 gives false
                // while 0, 1 or 3 give true. skipFlag keeps only bit 0, so changed = 3 gives 1.
                // When O returns false, the whole body is replaced by R().
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipFlag, shouldCompose)) {
                    val background = f0.o.e(l0.j2_2.c, ThemeColors.background, p2.y_2.b)
                    // The same 16f value is passed to D for the list modifier and as the fourth
                    // value of the content padding.
                    val padding = 16f
                    val modifier = l0.f_2.D(background, padding, 0.0f, 2)
                    val arrangement = l0.k_2.g(5)
                    val contentPadding = l0.f_2.f(0.0f, 0.0f, 0.0f, padding, 7)
                    val selectedIndex = uiState.selectedIndex
                    val items = uiState.items
                    val showHeader = uiState.showHeader
                    val showFooter = uiState.showFooter
                    val isLoading = uiState.isLoading
                    val emptyContent = app.player4.VideoListScreens.emptyContent
                    val loadingContent = app.player4.VideoListScreens.loadingContent

                    var onItemShown = composerImpl.L()
                    if (onItemShown === emptyValue) {
                        // ItemCallback(9) captures no arguments, so it is built only when L()
                        // returns emptyValue and is then stored with i0.
                        onItemShown = app.browse.config.ItemCallback(9)
                        composerImpl.i0(onItemShown)
                    }
                    val itemCallback = onItemShown as (Any?) -> Any?

                    val selectChanged = composerImpl.f(onSelect)
                    var onLoadMore = composerImpl.L()
                    if (selectChanged || onLoadMore === emptyValue) {
                        onLoadMore = app.browse.config.ActionCallback(onSelect, 19)
                        composerImpl.i0(onLoadMore)
                    }
                    val loadMoreCallback = onLoadMore as () -> Any?

                    val selectChangedAgain = composerImpl.f(onSelect)
                    var onRetry = composerImpl.L()
                    if (selectChangedAgain || onRetry === emptyValue) {
                        onRetry = app.browse.config.ActionCallback(onSelect, 20)
                        composerImpl.i0(onRetry)
                    }

                    // The list gets selectedIndex, items, header, footer and loading flags from
                    // uiState as read in this composition. It also gets the three callbacks above
                    // and an item content lambda built from videoId and onSelect.
                    fh0.b_2.c(
                        selectedIndex,
                        items,
                        modifier,
                        false,
                        listStyle,
                        showHeader,
                        showFooter,
                        0,
                        0,
                        lazyListState,
                        contentPadding,
                        arrangement,
                        null,
                        null,
                        emptyContent,
                        loadingContent,
                        itemCallback,
                        loadMoreCallback,
                        onRetry as () -> Any?,
                        isLoading,
                        null,
                        null,
                        b2.h_2.e(-1168754620, composer, app.home.widgets.ItemContent(7, videoId, onSelect)),
                        composer,
                        24576,
                        14352774,
                        6318472
                    )
                } else {
                    // When O returns false, only R() runs and none of the values above are
                    // computed.
                    composerImpl.R()
                }
            }

            10 -> {
                val backHandler = first as BackHandler
                val activityLauncher = second as ActivityLauncher
                val modalNavigator = fourth as ModalNavigator
                val eventDispatcher = third as EventDispatcher
                val state = fifth as r1.v0_2<*>
                val scope = receiver as zf0.d0_2
                val effect = value as app.player4.VideoDetailEffect

                when (effect) {
                    app.player4.VideoDetailAction.Back -> {
                        backHandler.goBack()
                    }

                    is app.player4.ShareVideo -> {
                        activityLauncher.share(effect.title, effect.url)
                    }

                    is app.player4.UpdateState -> {
                        // UpdateState does not change state here; it wraps state and the effect in
                        // a StateUpdateJob and passes it with the receiver to E.
                        zf0.f0_2.E(scope, null, null, app.player4.StateUpdateJob(state, effect, null, 1), 3)
                    }

                    is app.player4.OpenSubscription -> {
                        // Passes the effect's origin to the subscription destination, unlike cases
                        // 1 and 2, which pass none.
                        modalNavigator.open(app.sso.SubscriptionDestination(effect.origin))
                    }

                    app.player4.VideoDetailAction.OpenVideoPass -> {
                        modalNavigator.open(VideoPassInApp())
                    }

                    is app.player4.PlayVideo -> {
                        // The on-demand player screen is reported before the activity starts. The
                        // video id travels in the "video_player_id" extra, and the context comes
                        // from the activity launcher.
                        eventDispatcher.dispatchScreen(PlayerScreen.ON_DEMAND)
                        val videoId = effect.videoId
                        val context: Context = activityLauncher.context
                        val intent = Intent(context, OnDemandPlayerActivity::class.java)
                        intent.putExtra("video_player_id", videoId)
                        context.startActivity(intent)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            11 -> {
                val modalNavigator = first as ModalNavigator
                val navigator = fourth as AppNavigator
                val activityLauncher = second as ActivityLauncher
                val viewModel: app.mvi.ActionHandler = third as app.welrolix.state.ConnectViewModel
                val castState: r1.l2_2<*> = fifth as r1.v0_2<*>
                val effect = value as PermissionRequest

                // Conditions are tested top to bottom and the first true one runs. Fixed variants
                // are compared with ==, and variants that carry data are tested with is.
                when {
                    effect == app.welrolix.state.ConnectNavigation.Finish -> {
                        app.compose2.HostExtensions.finish(modalNavigator.host)
                    }

                    effect == app.welrolix.state.ConnectNavigation.Back -> {
                        navigator.navController.s()
                    }

                    effect is app.welrolix.state.OpenResults -> {
                        modalNavigator.open(renritra.ResultsDestination(effect.year, effect.raceName, true))
                    }

                    effect == app.welrolix.state.ConnectNavigation.OpenSettings -> {
                        navigator.navigate(app.sso.SettingsDestination(2), false)
                    }

                    effect is app.welrolix.state.LaunchApp -> {
                        // castState.value is read again for each effect, so the device checked is
                        // the one present when LaunchApp arrives. An AppLauncherDevice receives
                        // the payload and a LaunchErrorCallback holding the view model and this
                        // effect. Any other device, null included, makes the view model handle
                        // APP_NOT_AVAILABLE at once.
                        val device = (castState.value as app.fonts.CastState).device
                        if (device is app.fonts.AppLauncherDevice) {
                            device.launch(activityLauncher, effect.payload, app.state2.LaunchErrorCallback(11, viewModel, effect))
                        } else {
                            viewModel.handle(app.welrolix.state.ConnectError.APP_NOT_AVAILABLE)
                        }
                    }

                    effect == app.welrolix.state.ConnectNavigation.Request -> {
                        val requestHandler = (castState.value as app.fonts.CastState).requestHandler
                        // A null requestHandler makes Request do nothing. Otherwise a CastRequest
                        // of type REQUEST with a null second argument is passed to onRequest.
                        if (requestHandler != null) {
                            val type = app.fonts.RequestType.REQUEST
                            val request = app.fonts.CastRequest(type, null, 6)
                            requestHandler.onRequest.invoke(request)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Handles every caseIndex not matched above. It emits one layout node whose
                // modifier carries a size callback over sizeState, then runs content followed by
                // overlay with onClick.
                val modifier = first as i2.s_2
                val sizeState = second as r1.v0_2<*>
                val content = third as b2.g_2
                val overlay = fourth as b1.c_2
                val onClick = fifth as () -> Any?
                val composer = receiver as r1.l_2
                val changed = value as Int
                val shouldCompose = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipFlag, shouldCompose)) {
                    var sizeCallback = composerImpl.L()
                    // Built only when L() returns emptyValue, so a later instance holding a
                    // different sizeState in second would still get the callback stored first.
                    if (sizeCallback === emptyValue) {
                        sizeCallback = `as`.SizeCallback(sizeState, 12)
                        composerImpl.i0(sizeCallback)
                    }
                    val measuredModifier = g3.z_2.n(modifier, sizeCallback as (Any?) -> Any?)
                    val measurePolicy = l0.q_2.d(i2.d_2.a, true)
                    // The key hash, local map and materialized modifier are computed before b0().
                    // They are then stored on the node through E, v and A after the k or l0 call.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materializedModifier = i2.a_2.c(measuredModifier, composer)
                    val factory = i3.g_2.b
                    // Emits the layout node inline, reusing it when the composer is not inserting.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    r1.f_2.v(composer, compositeKeyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(materializedModifier, i3.g_2.d, composer)
                    // content is invoked with 0 and overlay with onClick and 6. Both run after the
                    // node values are set and before p(true).
                    content.invoke(composer, 0)
                    overlay.b(onClick, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
        }
        // Every branch returns Unit, so results of calls made inside, such as onSelect's, are
        // discarded.
        return Unit
    }
}
