/*
 * Supplies both composable content bodies and effect handlers through one Function2, so a single
 * class can stand in for many lambdas. Composable branches read p1 as the composer and, where
 * used, p2 as an Int of change flags, then either call a screen function or emit a layout node
 * directly. Effect branches read p2 as a sealed effect and map each subtype to navigation,
 * tracking, link opening, playback control or an Android intent, throwing t_2(11) for any subtype
 * they do not handle. Secondary constructors fix the id and put their arguments into the capture
 * slots in the order the matching branch casts them.
 */
package app.ui

import app.sorting.t_2
import actions.DeferredNavigation
import analytics.EventTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import callbacks.StateAction
import callbacks.StateCallback
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.videoplayerlibrary.view.VideoPlayerView
import content.ScreenContent
import data.DataSource
import destinations.HomeDestination
import destinations.WebDestination
import events.AnalyticsEvent
import events.FirstTabEvent
import events.ItemClickEvent
import events.ItemOpenEvent
import events.LinkEvents
import events.SecondTabEvent
import events.SessionOpenEvent
import events.ShareEvent
import f.o
import filters.FilterDestination
import filters.FilterEffect
import filters.OpenDetailEffect
import filters.OpenFilterEffect
import filters.RefreshEffect
import filters.RefreshTask
import app.layout.z_2
import i2.s_2
import items.ItemRoute
import l0.q_2
import l0.r1_2
import app.welrolix.SwitchLambda
import launch.OpenDeepLinkEffect
import launch.OpenPageEffect
import launch.RateAppEffect
import launch.StartEffect
import links.DeepLinkDefaults
import liststate.ListState
import app.coroutine3.b4_2
import app.coroutine3.e6_2
import app.coroutine3.l0_2
import app.coroutine3.l3
import app.coroutine3.m5_2
import mainlist.ListActions
import mainlist.MainList
import app.model.ModalInputPayload
import app.ui.widgets.x0_2
import navext.NavigationExtensions
import navigation.BackNavigator
import navigation.LinkOpener
import navigation.ModalStack
import navigation.NavigatorCallback
import navigation.Navigator
import navigation.PendingNavigationListener
import navigation.RootNavigator
import app.functions.r_2
import pageroutes.PageRoute
import pages.Pages
import playback.PlaybackController
import player.PlayerCloseEffect
import app.player4.PlayerEffect
import player.PlayerLinkEffect
import player.PlayerLoadEffect
import player.PlayerOpenEffect
import player.PlayerResultEffect
import player.PlayerScreenEffect
import player.PlayerSimpleEffect
import playeroptions.SourceOptions
import quiz.QuizQuestionScreen
import quizdata.QuizResultData
import quizresult.QuizResultActions
import quizresult.QuizResultCallbacks
import quizresult.QuizResultScreen
import r1.g0_2
import r1.k_2
import r1.l2_2
import r1.l_2
import r1.v0_2
import racecentre.CustomEffect
import racecentre.OpenListEffect
import racecentre.OpenProgramEffect
import racecentre.OpenRaceCentreEffect
import racecentre.OpenSessionEffect
import racecentre.OpenStandingsEffect
import racecentre.OpenWebEffect
import racecentre.RaceCentreEffect
import racecentre.SelectTabEffect
import racecentre.ShareEffect
import raceroutes.RaceCentreRoutes
import results.VideoResult
import routes.DetailRoute
import routes.ListRoute
import screens.ContentScreen
import sessions.SessionRoute
import tracking.Tracker
import videosource.VideoSource
import weblink.WebLinkCloseEffect
import weblink.WebLinkEffect
import weblink.WebLinkOpenEffect
import weblink.WebLinkState
import zf0.d0_2
import zf0.f0_2

/**
 * Shared implementation of several composable and effect-handling lambdas; [id] selects which one runs
 * and the four captures hold the values it closes over.
 */
class EffectDispatcher(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val id: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the handler for branch 10 and stores videoState second and navigator third, swapping
     * their parameter order to match the casts in that branch.
     */
    constructor(activity: o, navigator: RootNavigator, videoState: v0_2, playback: PlaybackController) :
        this(activity, videoState, navigator, playback, 10)

    /**
     * Keeps the caller's id and drops the extra Int; the fourth argument is typed here but stored
     * as Any? like every capture.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: xe0.e_2, ignored: Int, id: Int) :
        this(first, second, third, fourth, id)

    /**
     * Always selects branch 3 and stores content third and style fourth, because that branch reads
     * style from fourthCapture and content from thirdCapture.
     */
    constructor(component: l0_2, state: b4_2, style: e6_2, content: b2.g_2, ignored: Int) :
        this(component, state, content, style, 3)

    /**
     * Id 12 has no explicit case, so it runs the final else branch; modifier goes first and result
     * second, reversing the parameter order.
     */
    constructor(
        result: QuizResultData,
        modifier: s_2,
        actions: QuizResultActions,
        callbacks: QuizResultCallbacks,
        ignored: Int
    ) : this(modifier, result, actions, callbacks, 12)

    /**
     * Always selects branch 5, storing colors first, state second, content third and padding
     * fourth, which is the order that branch casts them.
     */
    constructor(state: v0_2, colors: m5_2, padding: r1_2, content: b2.g_2) :
        this(colors, state, content, padding, 5)

    /**
     * The meaning of p1 and p2 depends on the branch; p1 is ignored by most effect branches except
     * 4, which takes a coroutine scope from it. Pairing an id with captures of the wrong types
     * fails with a ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Ids 0 to 11 have their own cases; every other value, including the 12 set by the quiz
        // result constructor, falls to the else branch.
        when (id) {
            0 -> {
                val modifier = firstCapture as s_2
                val state = secondCapture as v0_2
                val content = thirdCapture as b2.g_2
                val overlay = fourthCapture as ClickableOverlay
                val composer = p1 as l_2
                val changed = p2 as Int
                val composerImpl = composer as g0_2
                // The first argument is bit 0 of changed; the second is false only when the low
                // two bits equal 2, for example changed 2 or 6. When O returns false, only R() is
                // called and nothing is emitted.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Remembered callbacks are created once and cached in the composition.
                    var stateCallback = composerImpl.L()
                    // L() is compared by identity with k_2.a; only when they match is a new
                    // StateCallback built and stored through i0, otherwise the stored object is
                    // reused.
                    val empty = k_2.a
                    if (stateCallback === empty) {
                        stateCallback = StateCallback(state, 3)
                        composerImpl.i0(stateCallback)
                    }
                    // The cached callback is cast to Function1 so z_2.n can attach it to the
                    // incoming modifier before the node is built.
                    val boxModifier = z_2.n(modifier, stateCallback as Function1<Any?, Unit>)
                    val measurePolicy = q_2.d(i2.d_2.a, true)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val nodeModifier = i2.a_2.c(boxModifier, composer)
                    val factory = i3.g_2.b
                    // Emits the layout node inline, reusing it when not inserting.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    // These five setters run after b0 and the k or l0 call and before content, and
                    // the node is closed with p(true) only after content and the overlay.
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    r1.f_2.v(composer, keyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(nodeModifier, i3.g_2.d, composer)
                    content.invoke(composer, 0)
                    // A second cached object, read after content, is built only when L() returns
                    // k_2.a, like the callback above.
                    var stateAction = composerImpl.L()
                    if (stateAction === empty) {
                        stateAction = StateAction(state, 2)
                        composerImpl.i0(stateAction)
                    }
                    // The overlay is emitted after content inside the same node, receiving the
                    // cached StateAction as its click handler and the flag value 6.
                    overlay.Content(stateAction as Function0<Unit>, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }

            1 -> {
                val modifier = firstCapture as s_2
                val title = secondCapture as String
                val subtitle = thirdCapture as String
                val onClick = fourthCapture as Function0<Unit>
                val composer = p1 as l_2
                // Branch 1 ignores p2 and always passes r1.f_2.G(1) as the final argument.
                QuizQuestionScreen.QuizQuestion(modifier, title, subtitle, onClick, composer, r1.f_2.G(1))
            }

            2 -> {
                val onClose = firstCapture as Function0<*>
                val linkOpener = secondCapture as LinkOpener
                val label = thirdCapture as String
                val state = fourthCapture as l2_2
                val effect = p2 as WebLinkEffect

                // Close runs the captured callback; open is matched by equality, and any other
                // effect throws.
                if (effect is WebLinkCloseEffect) {
                    onClose.invoke()
                } else {
                    if (effect != WebLinkOpenEffect) {
                        throw t_2(11)
                    }
                    // The URL is read from state.value when the effect arrives, not when the
                    // handler was built, so it reflects the latest state; a value that is not a
                    // WebLinkState makes the cast throw.
                    linkOpener.openUrl((state.value as WebLinkState).url, label)
                }
            }

            3 -> {
                val component = firstCapture as l0_2
                val state = secondCapture as b4_2
                val style = fourthCapture as e6_2
                val content = thirdCapture as b2.g_2
                val composer = p1 as l_2
                // Arguments are passed in component, state, style, content order even though
                // content is stored third and style fourth.
                m1.r1_2.b(component, state, style, content, composer, r1.f_2.G(3505))
            }

            4 -> {
                val navigator = firstCapture as Navigator
                val stack = secondCapture as ModalStack
                val dataSource = thirdCapture as DataSource
                val tracker = fourthCapture as Tracker
                val coroutineScope = p1 as d0_2
                val event = p2 as FilterEffect

                // Handles exactly three effect kinds: open filter, open detail and refresh; any
                // other FilterEffect throws.
                when (event) {
                    is OpenFilterEffect -> {
                        // The FilterInput is paired with its generated kotlinx serializer inside
                        // ModalInputPayload, and the modal stack travels with it in the
                        // destination.
                        val destination = FilterDestination(
                            stack,
                            ModalInputPayload(
                                FilterInput(event.title, event.label, event.filterId),
                                FilterInput.serializer()
                            )
                        )
                        navigator.navigate(destination)
                    }

                    is OpenDetailEffect -> {
                        navigator.navigate(DetailRoute(event.id, 2))
                    }

                    else -> {
                        // Refresh is the only case that uses p1: the scope and a RefreshTask built
                        // from the data source and tracker go to f0_2.E.
                        if (event !is RefreshEffect) {
                            throw t_2(11)
                        }
                        f0_2.E(coroutineScope, null, null, RefreshTask(dataSource, tracker, null, 0), 3)
                    }
                }
            }

            5 -> {
                val colors = firstCapture as m5_2
                val state = secondCapture as v0_2
                val content = thirdCapture as b2.g_2
                val padding = fourthCapture as r1_2
                val composer = p1 as l_2
                val changed = p2 as Int
                val composerImpl = composer as g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = z_2.m(i2.p_2.a, "Container")
                    // Builds a reference to the state's value getter, named by its JVM signature,
                    // so SwitchLambda gets access to the value rather than a value read at this
                    // point.
                    val valueReference = mg0.p_2(0, 1, v0_2::class.java, state, "value", "getValue()Ljava/lang/Object;")
                    val shape = x0_2.d(colors)
                    l3.a
                    // The draw lambda combines the value reference, padding and the shape derived
                    // from colors, with selector 20.
                    val drawModifier = m2.g_2.f(modifier, SwitchLambda(valueReference, padding, shape, 20))
                    val measurePolicy = q_2.d(i2.d_2.a, true)
                    val keyHash = r1.f_2.t(composer)
                    val localMap = composerImpl.l()
                    val nodeModifier = i2.a_2.c(drawModifier, composer)
                    val factory = i3.g_2.b
                    // Emits the layout node inline, reusing it when not inserting.
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    val setKeyHash = i3.g_2.g
                    // Unlike branch 0, which calls v unconditionally, the key hash is written only
                    // while S is set or when the stored value read by L() differs from keyHash.
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    r1.f_2.E(nodeModifier, i3.g_2.d, composer)
                    content.invoke(composer, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }

            6 -> {
                val activity = firstCapture as o
                val linkOpener = secondCapture as LinkOpener
                val rootNavigator = thirdCapture as RootNavigator
                val context = fourthCapture as Context
                val event = p2 as StartEffect

                if (event is OpenDeepLinkEffect) {
                    // With no intent data and fallbackToDefault set, the default URI is opened;
                    // otherwise the intent's data is passed as is, which can be null when
                    // fallbackToDefault is false.
                    if (activity.intent?.data == null && event.fallbackToDefault) {
                        LinkOpener.openDeepLink(linkOpener, DeepLinkDefaults.defaultUri())
                    } else {
                        LinkOpener.openDeepLink(linkOpener, activity.intent?.data)
                    }
                } else if (event == OpenPageEffect) {
                    // Goes to the main page with flag true, whereas the web destination in branch
                    // 11 passes false.
                    rootNavigator.navigateTo(Pages.MAIN, true)
                } else {
                    if (event != RateAppEffect) {
                        throw t_2(11)
                    }
                    val packageName = context.packageName
                    val uri = Uri.parse("market://details?id=$packageName")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No store app installed: fall back to the store web page.
                        val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        context.startActivity(Intent(Intent.ACTION_VIEW, webUri))
                    }
                }
            }

            7 -> {
                val screenContent = firstCapture as ScreenContent
                val buttonTitle = secondCapture as String
                val onBackClick = thirdCapture as Function0<Unit>
                val onEvent = fourthCapture as r_2
                val composer = p1 as l_2
                // p2 is ignored here and the final argument is always r1.f_2.G(393).
                ContentScreen.Content(screenContent, buttonTitle, onBackClick, onEvent, composer, r1.f_2.G(393))
            }

            8 -> {
                val modifier = firstCapture as s_2
                val listState = secondCapture as ListState
                val listActions = thirdCapture as ListActions
                val onTurnToPortrait = fourthCapture as Function1<Any?, Any?>
                val composer = p1 as l_2
                // The orientation callback is passed through unchanged to MainList.Content along
                // with r1.f_2.G(1).
                MainList.Content(modifier, listState, listActions, onTurnToPortrait, composer, r1.f_2.G(1))
            }

            9 -> {
                val backNavigator = firstCapture as BackNavigator
                val navigator = secondCapture as Navigator
                val tracker = thirdCapture as EventTracker
                val linkOpener = fourthCapture as LinkOpener
                val effect = p2 as PlayerEffect

                // Simple effects are matched by equality and the rest by type; an effect matching
                // none of the five cases throws.
                if (effect == PlayerSimpleEffect.NAVIGATE_BACK) {
                    backNavigator.back()
                } else if (effect is PlayerOpenEffect) {
                    navigator.navigate(ItemRoute(effect.item))
                } else if (effect == PlayerSimpleEffect.OPEN_SCREEN) {
                    navigator.navigate(HomeDestination())
                } else if (effect == PlayerSimpleEffect.OPEN_EXTERNAL) {
                    // External handling only tracks LinkEvents.EXTERNAL and dismisses the link
                    // opener; no URL is opened on this path.
                    tracker.trackAction(LinkEvents.EXTERNAL)
                    linkOpener.dismiss()
                } else {
                    if (effect !is PlayerLinkEffect) {
                        throw t_2(11)
                    }
                    linkOpener.openUrl(effect.url, effect.label)
                }
            }

            10 -> {
                val activity = firstCapture as o
                val videoState = secondCapture as v0_2
                val rootNavigator = thirdCapture as RootNavigator
                val playback = fourthCapture as PlaybackController
                val effect = p2 as PlayerScreenEffect

                // Closing stops playback and forces portrait before finishing, so the activity is
                // finished in portrait.
                if (effect == PlayerCloseEffect) {
                    playback.stop()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    activity.finish()
                } else if (effect is PlayerResultEffect) {
                    playback.stop()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    val result = VideoResult(effect.video)
                    val controller = rootNavigator.controller
                    // Hands the result to the previous entry before popping back to it.
                    val previousEntry = controller.m()
                    // If there is no previous entry, or it has no saved state, the result is
                    // dropped, but s() is still called.
                    if (previousEntry != null) {
                        val savedState = previousEntry.c()
                        if (savedState != null) {
                            // The result is stored under the key "destination_result", which the
                            // receiving screen must read with the same key.
                            savedState.d(result, "destination_result")
                        }
                    }
                    controller.s()
                } else {
                    if (effect !is PlayerLoadEffect) {
                        throw t_2(11)
                    }
                    val videoId = effect.videoId
                    // An empty videoId skips loading entirely; a null player in videoState also
                    // skips the t call.
                    if (videoId.length > 0) {
                        val option = effect.option
                        // CDN maps to VideoSource.CDN and FEED to VideoSource.FEED; any other
                        // option throws before the player is touched.
                        val source = if (option == SourceOptions.CDN) {
                            VideoSource.CDN
                        } else {
                            if (option != SourceOptions.FEED) {
                                throw t_2(11)
                            }
                            VideoSource.FEED
                        }
                        (videoState.value as VideoPlayerView?)?.t(videoId, source)
                    }
                }
            }

            11 -> {
                val tracker = firstCapture as EventTracker
                val navigator = secondCapture as Navigator
                val rootNavigator = thirdCapture as RootNavigator
                val onCustomEffect = fourthCapture as Function1<Any?, Any?>
                val action = p2 as RaceCentreEffect

                if (action is OpenRaceCentreEffect) {
                    // Tracking happens before the modal lookup, so the click is recorded whether
                    // the code navigates or returns to an existing modal.
                    tracker.track(ItemClickEvent(action.event.title))
                    val route = RaceCentreRoutes.modal(action.eventId, action.sessionId)
                    val controller = navigator.controller
                    var modalEntry: t9.k_2? = null
                    // Scans the entries in iteration order and keeps only the first whose route is
                    // "race_centre_modal".
                    for (entry in controller.i.a.value as Iterable<*>) {
                        if (NavigationExtensions.routeOf((entry as t9.k_2).b) == "race_centre_modal") {
                            modalEntry = entry
                            break
                        }
                    }
                    // Only navigate when no race centre modal is open or popping back to it fails.
                    if (modalEntry == null || !controller.u(modalEntry.b.f, false)) {
                        controller.p(route.route(), NavigatorCallback(navigator, 1))
                    }
                } else if (action is OpenListEffect) {
                    tracker.track(ItemClickEvent(action.item.title))
                    navigator.navigate(ListRoute(false))
                } else if (action is OpenProgramEffect) {
                    val entry = action.item
                    tracker.track(ItemOpenEvent(entry.title))
                    // A null assetId still records the open event but skips navigation; a non-null
                    // one is converted to Long for DetailRoute.
                    val assetId = entry.assetId
                    if (assetId != null) {
                        navigator.navigate(DetailRoute(assetId.toLong(), false))
                    }
                } else if (action is OpenSessionEffect) {
                    val entry = action.item
                    tracker.track(SessionOpenEvent(entry.title))
                    val competitionId = action.competition.competitionId
                    // prodId is null when the entry has no broadcast, and SessionRoute receives
                    // that null.
                    val prodId = entry.broadcast?.prodId
                    val sessionRoute = SessionRoute(competitionId, prodId, entry.sessionId, 1)
                    val rootController = navigator.rootController
                    // prepare runs on navigator.controller, while the readiness check and pending
                    // listener use rootController.
                    NavigationExtensions.prepare(navigator.controller)
                    val navigateAction = DeferredNavigation(3, navigator, sessionRoute)
                    // Navigate right away when the graph is set; otherwise wait for the first destination.
                    runCatching { rootController.k() }
                        .onSuccess { navigateAction.invoke() }
                        .onFailure { error ->
                            if (error !is IllegalStateException) {
                                // runCatching catches every Throwable, so anything other than
                                // IllegalStateException is rethrown here instead of being treated
                                // as a graph that is not ready.
                                throw error
                            }
                            // The listener is registered first; if the back queue already has
                            // entries, a() is called on the last one, the listener is removed
                            // again and navigation runs at once, otherwise the listener stays
                            // registered.
                            val listener = PendingNavigationListener(navigator, navigateAction)
                            rootController.r.add(listener)
                            val backQueue = rootController.g
                            if (!backQueue.isEmpty()) {
                                val lastEntry = backQueue.last() as t9.k_2
                                lastEntry.a()
                                rootController.r.remove(listener)
                                navigateAction.invoke()
                            }
                        }
                } else if (action is SelectTabEffect) {
                    // The event depends on the tab's enum ordinal: 0 gives FirstTabEvent, 1 gives
                    // SecondTabEvent and any other ordinal throws, so reordering the enum swaps
                    // the tracked events.
                    val ordinal = action.tab.ordinal
                    val event: AnalyticsEvent
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw t_2(11)
                        }
                        event = SecondTabEvent
                    } else {
                        event = FirstTabEvent
                    }
                    tracker.track(event)
                } else if (action is ShareEffect) {
                    tracker.track(ShareEvent(action.item.title))
                } else if (action is OpenWebEffect) {
                    // The page and platform ids become a URI string for the web destination, which
                    // is opened through the root navigator with flag false.
                    val url = PageRoute.buildUri(action.pageId, action.platformId).toString()
                    rootNavigator.navigateTo(WebDestination(url, true), false)
                } else if (action is OpenStandingsEffect) {
                    // Standings go through the inner navigator as a PageRoute with first argument
                    // 4 and the effect's page and session ids.
                    navigator.navigate(PageRoute(4, action.pageId, action.sessionId))
                } else {
                    if (action !is CustomEffect) {
                        throw t_2(11)
                    }
                    // Custom payloads are forwarded untouched to the caller-supplied function, and
                    // its return value is ignored.
                    onCustomEffect.invoke(action.payload)
                }
            }

            else -> {
                val modifier = firstCapture as s_2
                val result = secondCapture as QuizResultData
                val actions = thirdCapture as QuizResultActions
                val callbacks = fourthCapture as QuizResultCallbacks
                val composer = p1 as l_2
                // Passes result before modifier, the reverse of how they are stored in the first
                // two captures.
                QuizResultScreen.QuizResult(result, modifier, actions, callbacks, composer, r1.f_2.G(1))
            }
        }
    }
}
