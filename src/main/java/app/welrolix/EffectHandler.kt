/*
 * Turns one-shot screen effects into navigation, URL opening, analytics and auth calls, and also
 * emits the composable bodies of a bottom sheet column, its drag-handle box and an alarm popup.
 * Each secondary constructor stores its arguments into the same seven untyped fields in its own
 * order and tags the instance with a mode number. invoke branches on that mode and casts the
 * fields back. Effect modes dispatch the effect passed as the second argument within a coroutine
 * scope, while composable modes drive the composer using the change mask passed as the second
 * argument. The sheet-column mode creates a drag-handle instance of this same class, so modes 3
 * and 4 work together.
 */
package app.welrolix

import account.AccountStore
import activity.BaseComponentActivity
import app.eventdetails.AlarmPopupContent
import alarm.AlarmPopupMeasuredContent
import analytics.AccountClick
import analytics.CloseClick
import analytics.LinkClick
import analytics.MenuOpenClick
import analytics.PolicyClick
import analytics.PrimaryTabClick
import analytics.QuaternaryTabClick
import analytics.ResultsClick
import analytics.ScheduleClick
import analytics.ScreenName
import analytics.SecondaryTabClick
import analytics.SourceClick
import analytics.StandingsClick
import analytics.SystemSettingsClick
import analytics.TabClick
import analytics.TermsClick
import analytics.TertiaryTabClick
import analytics.TimingClick
import android.content.Context
import android.net.Uri
import articles.ArticleRoute
import auth.AuthReason
import auth.AuthRepository
import auth.AuthRequest
import auth.AuthState
import callbacks.MultiCallback
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.home.navigation.HomeDestinations
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.inapp_purchases.entity.InAppModalData
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import com.fennovex.officialmotogp.wsc.entity.WSCMomentsListingModalData
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import config.AppConfig
import constraints.ConstraintSpec
import constraints.Measurer
import coroutines.Launching
import coroutines.Scope
import debug.DebugEffect
import debug.DebugEffects
import debug.DebugState
import debug.OpenSourceUrl
import debug.OpenVideo
import devtools.DevOptionsScreen
import dragging.DragController
import draw.Graphics
import eventpage.EventPageActions
import eventpage.EventPageEffect
import eventpage.EventPageState
import eventpage.OpenEventContent
import eventpage.OpenEventPasses
import eventpage.OpenWebsite
import eventpage.ShowEventDetails
import events.EventDetailsRoute
import events.EventRoutes
import fill.Backgrounds
import functions.BinaryFunction
import homenav.HomeNavigation
import host.HostActivity
import kotlin.jvm.internal.Ref
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnContent
import layout.Columns
import layout.Insets
import layout.InsetsSpec
import layout.Sizing
import lists.Lists
import locals.CompositionLocals
import loginflow.FailureHandler
import loginflow.LoginFlowEffect
import loginflow.SuccessHandler
import material.Palette
import material.Palettes
import material.SheetChrome
import material.SheetDismissAction
import material.SheetNestedScroll
import material.SheetState
import measure.LayoutPolicy
import measure.Layouts
import menu.SignInItem
import modal.ModalArgs
import moments.MomentsRoute
import more.MenuItemClick
import more.MoreActions
import more.MoreEffect
import more.OpenMoreLink
import more.OpenMyPasses
import navigation.BackNavigator
import app.modal.feature.ModalNavigator
import navigation.Navigator
import navigation.SystemNavigator
import news.NewsListingRoute
import node.NodeOps
import offers.OfferLink
import onboarding.OnboardingScreens
import origins.PurchaseSource
import passes.PassRoute
import player.VideoLauncher
import profile.AccountScreen
import profile.NotificationsScreen
import profile.ProfileScreens
import purchases.PurchaseRoute
import purchases.PurchaseSheetRoute
import races.EventItem
import resources.Strings
import routes.ContentRoute
import routes.LoginRoute
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.Composables
import runtime.LongState
import runtime.Markers
import runtime.MutableHolder
import runtime.MutableValue
import runtime.Slots
import runtime.ValueHolder
import semantics.SemanticsModifiers
import settings.PolicyRoute
import settings.SettingsMode
import settings.SettingsRoute
import settings.TermsRoute
import shapes.Corners
import shaping.ShapeModifiers
import tapping.TapCallback
import tracking.Tracker
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import urls.UrlRules
import videoplayer.VideoRoute
import web.UrlOpener
import web.WebPageDestination
import web.WebViewRoute
import widgets.ConstraintPolicy
import widgets.MeasurerSemantics

/**
 * Handles screen effects such as navigation and analytics, and renders the bottom sheet
 * and alarm popup content; [mode] selects which of these this instance does.
 */
class EffectHandler private constructor(
    val mode: Int,
    val store: Any?,
    val router: Any?,
    val urlOpener: Any?,
    val sender: Any?,
    val launcher: Any?,
    val state: Any?,
    val callback: Any?
) : BinaryFunction {

    /**
     * Builds the More-screen handler (mode 1). The tracker goes to store, the navigator to router,
     * the opener to urlOpener, the activity to sender, the modal navigator to launcher, the
     * context to state and the account store to callback, matching the casts in branch 1.
     */
    constructor(
        tracker: Tracker,
        navigator: Navigator,
        opener: UrlOpener,
        activity: HostActivity?,
        modalNavigator: ModalNavigator,
        context: Context,
        accountStore: AccountStore
    ) : this(1, tracker, navigator, opener, activity, modalNavigator, context, accountStore)

    /**
     * Builds the login-flow close handler (mode 2). The fields are shuffled: the activity lands in
     * urlOpener, the auth repository in sender, the auth state holder in launcher, the system
     * navigator in state and the result holder in callback. Branch 2 casts them back from exactly
     * these fields.
     */
    constructor(
        tracker: Tracker,
        authRepository: AuthRepository,
        navigator: Navigator,
        authState: MutableHolder<*>,
        activity: HostActivity?,
        systemNavigator: SystemNavigator,
        resultState: MutableHolder<*>
    ) : this(2, tracker, navigator, activity, authRepository, authState, systemNavigator, resultState)

    /**
     * Builds the event-page handler (mode 5). The page state holder is stored in router and the
     * website URL in callback. The URL is therefore fixed for the life of this instance, and every
     * OpenWebsite effect opens it.
     */
    constructor(
        backNavigator: BackNavigator,
        tracker: Tracker,
        systemNavigator: SystemNavigator,
        modalNavigator: ModalNavigator,
        opener: UrlOpener,
        websiteUrl: String,
        pageState: MutableHolder<*>,
        accountStore: AccountStore,
        config: AppConfig
    ) : this(5, tracker, pageState, opener, backNavigator, modalNavigator, systemNavigator, websiteUrl)

    /**
     * Builds the debug-menu handler with mode 7, which invoke reaches through its final else
     * branch. The title string is kept in sender and used as the web view title. The debug state
     * holder is kept in callback and read when a web view is opened.
     */
    constructor(
        navigator: Navigator,
        modalNavigator: ModalNavigator,
        title: String,
        opener: UrlOpener,
        tracker: Tracker,
        activity: HostActivity?,
        debugState: MutableHolder<*>
    ) : this(7, tracker, navigator, opener, title, modalNavigator, activity, debugState)

    /**
     * Stores each argument in the field of the same name and takes the mode from the caller, so it
     * is the only way to get modes 0 and 3. Because every field is untyped, the caller must pass
     * the objects that the chosen branch of invoke casts to. Otherwise the first cast there throws
     * ClassCastException.
     */
    constructor(
        sender: Any?,
        launcher: Any?,
        store: Any?,
        urlOpener: Any?,
        state: Any?,
        callback: Function0<*>,
        router: Any?,
        mode: Int
    ) : this(mode, store, router, urlOpener, sender, launcher, state, callback)

    /**
     * Builds the alarm popup content (mode 6). The event, holders and callbacks are only
     * forwarded: branch 6 passes all of them unchanged into whichever of its two content lambdas
     * it lays out.
     */
    constructor(
        onDismiss: Function0<*>,
        event: EventItem,
        alarmState: MutableHolder<*>,
        pendingValue: Ref.ObjectRef<*>,
        selectionState: MutableHolder<*>,
        popupState: MutableHolder<*>,
        onAlarmSet: Function1<*, *>
    ) : this(6, pendingValue, onAlarmSet, selectionState, event, alarmState, popupState, onDismiss)

    /**
     * Builds the drag-handle box content (mode 4). Branch 3 calls this with its own sheet state,
     * dismiss callback, scope and drag handle, plus three localized labels. The labels sit in
     * store, urlOpener and state, and the handle content sits in router.
     */
    constructor(
        sheetState: SheetState,
        onDismiss: Function0<*>,
        scope: Scope,
        dismissLabel: String,
        expandLabel: String,
        collapseLabel: String,
        content: BinaryFunction
    ) : this(4, dismissLabel, content, expandLabel, sheetState, scope, collapseLabel, onDismiss)

    /**
     * Returns Unit on every branch. For effect modes 0, 1, 2, 5 and the debug fallback, receiver
     * is a coroutine Scope and argument is the effect. For composable modes 3, 4 and 6, receiver
     * is the composer and argument is the Int change mask. An effect that no branch lists, or a
     * mode-2 effect other than CLOSE, throws NoWhenBranchMatchedException.
     */
    override fun invoke(receiver: Any?, argument: Any?): Any? {
        // The plain modifier starts every modifier chain built below. Slots.EMPTY is the sentinel
        // that cachedValue returns for a slot never written; each remember-style check compares
        // against it by identity.
        val emptyModifier = ModifierRoot.DEFAULT
        val empty = Slots.EMPTY
        // Any mode outside 0 to 6 falls into the final else branch and is handled as a debug
        // effect. That includes the 7 set by the debug constructor.
        when (mode) {
            // Home screen effects
            0 -> {
                // Mode 0 exists only through the mode-taking constructor. The fields are read back
                // as video launcher, modal navigator, tracker, opener, system navigator, retry
                // callback and navigator.
                val videoLauncher = sender as VideoLauncher
                val modalNavigator = launcher as ModalNavigator
                val tracker = store as Tracker
                val opener = urlOpener as UrlOpener
                val systemNavigator = state as SystemNavigator
                val onRetry = callback as Function0<*>
                val navigator = router as Navigator
                val scope = receiver as Scope
                val effect = argument as HomeEffect
                // Data-carrying effects are matched with is and singleton actions with ==.
                // Branches are checked top to bottom and the first match wins.
                when {
                    // Plays the item's video with false as the third argument, in the position
                    // where PlayVideo below passes its live flag.
                    effect is OpenVideoItem -> {
                        val video = effect.video
                        videoLauncher.play(video.videoId, video.videoType, false)
                    }
                    effect is OpenContent -> {
                        val contentId = effect.content.id
                        modalNavigator.open(ContentRoute(contentId, 2))
                    }
                    effect is SelectTab -> {
                        val ordinal = effect.tab.ordinal
                        // Maps the tab's ordinal to one of four click events; for example, ordinal
                        // 2 gives TertiaryTabClick. An ordinal of 4 or more throws instead of
                        // tracking.
                        val tabClick: TabClick = when (ordinal) {
                            0 -> PrimaryTabClick
                            1 -> SecondaryTabClick
                            2 -> TertiaryTabClick
                            3 -> QuaternaryTabClick
                            else -> throw NoWhenBranchMatchedException()
                        }
                        tracker.track(tabClick)
                    }
                    effect is OpenLink -> {
                        val url = effect.url
                        // Routing order matters. An in-browser request wins even for external
                        // URLs. Otherwise a URL that UrlRules reports as external goes to the
                        // system as a parsed Uri, and only the rest open in the in-app web view
                        // modal with the effect's title.
                        if (effect.inBrowser) {
                            opener.open(url, false)
                        } else if (UrlRules.isExternal(url)) {
                            systemNavigator.openUri(Uri.parse(url))
                        } else {
                            val title = effect.title
                            val data = WebViewModalData(title, url)
                            // Each modal payload travels together with its generated serializer,
                            // so any data class placed in ModalArgs needs one.
                            val args = ModalArgs(data, WebViewModalData.serializer())
                            modalNavigator.open(WebViewRoute(args))
                        }
                    }
                    effect is OpenNewsListing -> {
                        val id = effect.id
                        val title = effect.title
                        val position = effect.position
                        // The constructor takes title, then position, then id, which is not the
                        // order they are read above.
                        val data = NewsListingModalData(title, position, id)
                        val args = ModalArgs(data, NewsListingModalData.serializer())
                        modalNavigator.open(NewsListingRoute(args))
                    }
                    effect is OpenEventDetails -> {
                        val eventId = effect.eventId
                        val data = EventDetailsModalData(eventId)
                        val args = ModalArgs(data, EventDetailsModalData.serializer())
                        modalNavigator.open(EventDetailsRoute(args))
                    }
                    effect is OpenPurchase -> {
                        val product = effect.product
                        val placement = effect.placement
                        // The purchase page is reached through a URL built from the product and
                        // placement. That URL is wrapped as in-app modal data and opened on the
                        // purchase route.
                        val url = PassRoute.buildUrl(product, placement).toString()
                        val data = InAppModalData(url)
                        val args = ModalArgs(data, InAppModalData.serializer())
                        modalNavigator.open(PurchaseRoute(args))
                    }
                    effect == HomeActions.OPEN_SYSTEM_SETTINGS -> {
                        systemNavigator.openSettings()
                    }
                    effect == HomeActions.OPEN_LOGIN -> {
                        modalNavigator.open(LoginRoute(false))
                    }
                    effect == HomeActions.OPEN_PROFILE_OVERVIEW -> {
                        modalNavigator.open(ProfileScreens.OVERVIEW)
                    }
                    effect is OpenEventTab -> {
                        modalNavigator.open(EventRoutes.withTab(effect.eventId, effect.tab))
                    }
                    effect is OpenPasses -> {
                        val passId = effect.passId
                        val origin = effect.origin
                        modalNavigator.open(PassRoute(4, passId, origin))
                    }
                    // Retry performs no navigation; it only runs the callback stored at
                    // construction.
                    effect == HomeActions.RETRY -> {
                        onRetry.invoke()
                    }
                    // Navigates to the main home destination passing true, where most navigate
                    // calls in this class pass false.
                    effect == NavigateHome -> {
                        navigator.navigate(HomeDestinations.MAIN, true)
                    }
                    // Reuses the event-details modal of OpenEventDetails, but marks the payload
                    // with isWelroLix and carries the effect's welroLix data along.
                    effect is OpenWelroLix -> {
                        val eventId = effect.eventId
                        val welroLix = effect.welroLix
                        val data = EventDetailsModalData(eventId, isWelroLix = true, welroLixData = welroLix)
                        val args = ModalArgs(data, EventDetailsModalData.serializer())
                        modalNavigator.open(EventDetailsRoute(args))
                    }
                    effect is PlayVideo -> {
                        val videoId = effect.videoId
                        val live = effect.live
                        videoLauncher.play(videoId, effect.videoType, live)
                    }
                    effect == HomeActions.OPEN_SETTINGS -> {
                        modalNavigator.open(SettingsRoute())
                    }
                    // Unlike OpenLink, there are only two routes here and no in-app web view.
                    // External URLs go straight to the system; anything else goes to the URL
                    // opener.
                    effect is OpenUrl -> {
                        val url = effect.url
                        if (effect.external) {
                            systemNavigator.openUri(Uri.parse(url))
                        } else {
                            opener.open(url, false)
                        }
                    }
                    effect is OpenMoments -> {
                        val title = effect.title
                        val moments = effect.moments
                        val data = WSCMomentsListingModalData(title, moments)
                        val args = ModalArgs(data, WSCMomentsListingModalData.serializer())
                        modalNavigator.open(MomentsRoute(args, 2))
                    }
                    // The LinkClick is tracked before routing, so it is recorded whichever of the
                    // three routes the URL then takes. The routing itself matches OpenLink
                    // exactly.
                    effect is OpenTrackedLink -> {
                        val title = effect.title
                        val url = effect.url
                        tracker.track(LinkClick(url, title))
                        if (effect.inBrowser) {
                            opener.open(url, false)
                        } else if (UrlRules.isExternal(url)) {
                            systemNavigator.openUri(Uri.parse(url))
                        } else {
                            val data = WebViewModalData(title, url)
                            val args = ModalArgs(data, WebViewModalData.serializer())
                            modalNavigator.open(WebViewRoute(args))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // More screen effects
            1 -> {
                // Mode 1 handles More-screen effects; the fields hold exactly what the mode-1
                // constructor stored.
                val tracker = store as Tracker
                val navigator = router as Navigator
                val opener = urlOpener as UrlOpener
                val activity = sender as HostActivity?
                val modalNavigator = launcher as ModalNavigator
                val context = state as Context
                val accountStore = callback as AccountStore
                val scope = receiver as Scope
                val effect = argument as MoreEffect
                when {
                    // Legal pages are tracked first and then pushed on the main navigator rather
                    // than opened as modals.
                    effect == MoreActions.TERMS -> {
                        tracker.track(TermsClick)
                        navigator.navigate(TermsRoute(3), false)
                    }
                    effect is OpenMoreLink -> {
                        opener.open(effect.url, false)
                    }
                    effect == MoreActions.COOKIE_SETTINGS -> {
                        // Records the privacy-center screen view, then has the headless SDK show
                        // its preference center on the host activity. The activity must be a
                        // BaseComponentActivity for that cast to succeed.
                        tracker.trackScreen(ScreenName.PRIVACY_CENTER)
                        val sdk = OTPublishersHeadlessSDK(activity)
                        sdk.showPreferenceCenterUI(activity as BaseComponentActivity)
                    }
                    effect == MoreActions.NOTIFICATIONS -> {
                        navigator.navigate(NotificationsScreen, false)
                    }
                    effect == MoreActions.POLICY -> {
                        tracker.track(PolicyClick)
                        navigator.navigate(PolicyRoute(3), false)
                    }
                    effect == MoreActions.MENU_OPENED -> {
                        tracker.track(MenuOpenClick)
                    }
                    // Sign-in opens the sign-in modal directly. Every other menu item is handled
                    // asynchronously by launching ProfileLinkTask in the given scope with the
                    // account store, the context and the click itself.
                    effect is MenuItemClick -> {
                        if (effect.item == SignInItem) {
                            modalNavigator.open(ProfileScreens.SIGN_IN)
                        } else {
                            Launching.launch(scope, null, null, ProfileLinkTask(accountStore, context, effect, null, 4), 3)
                        }
                    }
                    effect == MoreActions.ACCOUNT -> {
                        tracker.track(AccountClick)
                        navigator.navigate(AccountScreen, false)
                    }
                    effect is OpenMyPasses -> {
                        // The page title comes from a localized string resource, read through the
                        // stored context at the moment of the click.
                        val title = context.getString(R.string.profile_my_passes)
                        val url = effect.url
                        navigator.navigate(WebPageDestination(4, title, url), false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Login flow close effect
            2 -> {
                // Mode 2 handles the login flow and accepts only the CLOSE effect.
                val tracker = store as Tracker
                val authRepository = sender as AuthRepository
                val navigator = router as Navigator
                val authState = launcher as MutableHolder<*>
                val activity = urlOpener as HostActivity?
                val systemNavigator = state as SystemNavigator
                val resultState = callback as ValueHolder<*>
                val scope = receiver as Scope
                val effect = argument as LoginFlowEffect
                // Any other login-flow effect is rejected with the same exception that the other
                // branches use for unlisted effects.
                if (effect != LoginFlowEffect.CLOSE) {
                    throw NoWhenBranchMatchedException()
                }
                // The close click is tracked before any auth check, so it is recorded on every
                // path.
                tracker.track(CloseClick)
                // A logged-in user is sent into a refresh request rather than away from the flow;
                // a logged-out user leaves the flow.
                if (authRepository.isLoggedIn()) {
                    // Reads the callbacks from the auth state holder at the moment of closing, not
                    // at construction.
                    val callbacks = (authState.value as AuthState).callbacks
                    // When no callbacks are registered, closing while logged in ends here after
                    // tracking.
                    if (callbacks != null) {
                        val reason = AuthReason.REFRESH
                        // The request carries REFRESH as its reason. Success is handled with the
                        // activity, system navigator, tracker and result holder; failure is
                        // handled with the navigator alone.
                        val onSuccess = SuccessHandler(activity, systemNavigator, tracker, resultState, 0)
                        val onFailure = FailureHandler(navigator, 0)
                        val request = AuthRequest(reason, onSuccess, onFailure)
                        callbacks.onRequest.invoke(request)
                    }
                } else {
                    // A null onboarding status counts as finished, so true or null goes home. Only
                    // an explicit false sends the user to the onboarding start.
                    val onboardingDone = authRepository.isOnboardingDone()
                    if (onboardingDone ?: true) {
                        HomeNavigation.goHome(navigator)
                    } else {
                        navigator.navigate(OnboardingScreens.START, true)
                    }
                }
                return Unit
            }
            // Bottom sheet column content
            3 -> {
                // Mode 3 emits the sheet's column. The fields hold the insets, drag controller,
                // sheet state, optional drag handle, content, dismiss callback and scope given to
                // the mode-taking constructor.
                val insets = sender as BinaryFunction
                val dragController = launcher as DragController
                val sheetState = store as SheetState
                val dragHandle = urlOpener as BinaryFunction?
                val content = state as ComposableBlock
                val onDismiss = callback as Function0<*>
                val scope = router as Scope
                val composer = receiver as ComposerApi
                val changed = argument as Int
                // The low two bits of the change mask decide skipping: a mask of 2 or 6 gives
                // false because masking with 3 leaves 2, while 0 or 3 gives true. shouldCompose
                // also receives bit 0. When it returns false, the whole body is skipped through
                // skipRest.
                val needsCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerCore
                if (composerImpl.shouldCompose(changed and 1, needsCompose)) {
                    // The column fills the full width and is padded by the insets returned when
                    // the insets lambda is invoked with this composer.
                    val padded = Insets.pad(Sizing.fillWidth(emptyModifier, 1.0f), insets.invoke(composer, 0) as InsetsSpec)
                    val dragChanged = composerImpl.changedInstance(dragController)
                    // The drag block is remembered. It is rebuilt only when the drag controller
                    // instance changes, or on first composition when the slot still holds the
                    // EMPTY sentinel.
                    var dragBlock = composerImpl.cachedValue()
                    if (dragChanged || dragBlock === empty) {
                        dragBlock = io.ktor.client.a_2(dragController, 26)
                        composerImpl.updateCachedValue(dragBlock)
                    }
                    // The drag block is attached first and the sheet's nested-scroll handling on
                    // top, so both act on the padded, full-width column.
                    val sheetModifier = Graphics.attach(
                        Graphics.attach(padded, dragBlock as Function1<*, *>),
                        SheetNestedScroll(sheetState, 0)
                    )
                    // Children stack from the top and align to the start edge of the column.
                    val columnPolicy = Columns.policy(Arrangements.TOP, Alignments.COLUMN_START, composer, 0)
                    val hash = Composables.currentHash(composer)
                    val locals = composerImpl.currentLocals()
                    val materialized = Modifiers.materialize(sheetModifier, composer)
                    val factory = NodeOps.CREATE
                    // Node emission follows a fixed order: start the node, create it when
                    // inserting or reuse the existing one, then set the layout policy, composition
                    // locals, hash and modifier.
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.update(columnPolicy, NodeOps.SET_POLICY, composer)
                    Composables.update(locals, NodeOps.SET_LOCALS, composer)
                    val setHash = NodeOps.SET_HASH
                    // The composite hash is written only when the node is new or the stored hash
                    // differs from the current one.
                    if (composerImpl.inserting || composerImpl.cachedValue() != hash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(hash, composerImpl, hash, setHash)
                    }
                    Composables.update(materialized, NodeOps.SET_MODIFIER, composer)
                    // With a drag handle, three localized accessibility labels are read and the
                    // handle is wrapped in a mode-4 handler that draws it inside a tappable box.
                    // The two branches open groups with different keys, so the composer can tell
                    // them apart.
                    if (dragHandle != null) {
                        composerImpl.startGroup(1352934765)
                        val collapseLabel = Strings.get(R.string.m3c_bottom_sheet_collapse_description, composer)
                        val dismissLabel = Strings.get(R.string.m3c_bottom_sheet_dismiss_description, composer)
                        val expandLabel = Strings.get(R.string.m3c_bottom_sheet_expand_description, composer)
                        SheetChrome.provide(
                            ComposableLambdas.remember(
                                2000500644, composer,
                                EffectHandler(sheetState, onDismiss, scope, dismissLabel, expandLabel, collapseLabel, dragHandle)
                            ),
                            composer, 54
                        )
                    } else {
                        composerImpl.startGroup(1334817869)
                    }
                    // Closes the handle group opened in either branch above, keeping the group
                    // structure balanced before the content is composed.
                    composerImpl.end(false)
                    // The caller's content is composed last, inside the column, with the column
                    // scope as its receiver.
                    content.invoke(ColumnContent.INSTANCE, composer, 6)
                    // Closes the column node started above.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipRest()
                }
                return Unit
            }
            // Bottom sheet drag handle box
            4 -> {
                // Mode 4 is created only by branch 3 through the drag-handle constructor. It emits
                // a box that dismisses the sheet on tap and carries the three labels for
                // accessibility.
                val sheetState = sender as SheetState
                val onDismiss = callback as Function0<*>
                val scope = launcher as Scope
                val dismissLabel = store as String
                val expandLabel = urlOpener as String
                val collapseLabel = state as String
                val content = router as BinaryFunction
                val composer = receiver as ComposerApi
                val changed = argument as Int
                val needsCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerCore
                if (composerImpl.shouldCompose(changed and 1, needsCompose)) {
                    // The dismiss action is rebuilt when the sheet state, the dismiss callback or
                    // the scope changes. The checks are combined with or rather than ||, so every
                    // check runs regardless of earlier results.
                    val dismissChanged = composerImpl.changed(sheetState) or composerImpl.changed(onDismiss) or
                        composerImpl.changedInstance(scope)
                    var dismissAction = composerImpl.cachedValue()
                    if (dismissChanged || dismissAction === empty) {
                        dismissAction = SheetDismissAction(sheetState, onDismiss, scope)
                        composerImpl.updateCachedValue(dismissAction)
                    }
                    val onTap = dismissAction as Function0<*>
                    // Tapping the box runs the remembered dismiss action.
                    val tappable = Modifiers.withPointer(emptyModifier, TapCallback(4, onTap))
                    // A constant true is passed through changedBoolean, so it is part of the key
                    // set of the semantics block along with the labels, sheet state, dismiss
                    // callback and scope.
                    val flagChanged = composerImpl.changedBoolean(true)
                    val labelsChanged = composerImpl.changed(sheetState) or flagChanged or
                        composerImpl.changed(dismissLabel) or composerImpl.changed(onDismiss) or
                        composerImpl.changed(expandLabel) or composerImpl.changedInstance(scope) or
                        composerImpl.changed(collapseLabel)
                    var semanticsBlock = composerImpl.cachedValue()
                    if (labelsChanged || semanticsBlock === empty) {
                        // The semantics block receives the sheet state, all three labels, the
                        // dismiss callback and the scope. It is rebuilt whenever any of its keys
                        // changes.
                        val block = MultiCallback(sheetState, dismissLabel, expandLabel, collapseLabel, onDismiss, scope, 2)
                        composerImpl.updateCachedValue(block)
                        semanticsBlock = block
                    }
                    val described = SemanticsModifiers.describe(tappable, true, semanticsBlock as Function1<*, *>)
                    // The handle content is placed at the top-start of this box.
                    val boxPolicy = Boxes.policy(Alignments.TOP_START, false)
                    val hash = Composables.currentHash(composer)
                    val locals = composerImpl.currentLocals()
                    val materialized = Modifiers.materialize(described, composer)
                    val factory = NodeOps.CREATE
                    composerImpl.startNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.update(boxPolicy, NodeOps.SET_POLICY, composer)
                    Composables.update(locals, NodeOps.SET_LOCALS, composer)
                    val setHash = NodeOps.SET_HASH
                    if (composerImpl.inserting || composerImpl.cachedValue() != hash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(hash, composerImpl, hash, setHash)
                    }
                    Composables.update(materialized, NodeOps.SET_MODIFIER, composer)
                    // The drag-handle content is composed inside the box after the node is fully
                    // configured, with a change mask of 0.
                    content.invoke(composer, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipRest()
                }
                return Unit
            }
            // Event page effects
            5 -> {
                // Mode 5 handles event-page effects using the navigators, opener, website URL and
                // page state stored by its constructor.
                val backNavigator = sender as BackNavigator
                val tracker = store as Tracker
                val systemNavigator = state as SystemNavigator
                val modalNavigator = launcher as ModalNavigator
                val opener = urlOpener as UrlOpener
                val websiteUrl = callback as String
                val pageState = router as ValueHolder<*>
                val scope = receiver as Scope
                val effect = argument as EventPageEffect
                when {
                    effect == EventPageActions.BACK -> {
                        backNavigator.back()
                    }
                    // The event id is read from the page state at dispatch time, not from the
                    // effect. Details open only when that state holds an event with a non-null id;
                    // otherwise the effect has no result.
                    effect is ShowEventDetails -> {
                        val event = (pageState.value as EventPageState).event
                        if (event != null) {
                            val eventId = event.id
                            if (eventId != null) {
                                val data = EventDetailsModalData(eventId)
                                val args = ModalArgs(data, EventDetailsModalData.serializer())
                                modalNavigator.open(EventDetailsRoute(args))
                            }
                        }
                    }
                    effect == EventPageActions.OPEN_SYSTEM_SETTINGS -> {
                        tracker.track(SystemSettingsClick)
                        systemNavigator.openSettings()
                    }
                    effect is OpenEventPasses -> {
                        val passId = effect.passId
                        val origin = effect.origin
                        modalNavigator.open(PassRoute(4, passId, origin))
                    }
                    // Ignores anything carried by the effect and always opens the website URL
                    // given at construction.
                    effect is OpenWebsite -> {
                        opener.open(websiteUrl, false)
                    }
                    // Opens the purchase route without arguments, whereas the home screen passes a
                    // URL built from product and placement.
                    effect == EventPageActions.OPEN_PURCHASE -> {
                        modalNavigator.open(PurchaseRoute())
                    }
                    // These four tracking actions only record analytics and navigate nowhere.
                    effect == EventPageActions.TRACK_TIMING -> {
                        tracker.track(TimingClick)
                    }
                    effect == EventPageActions.TRACK_RESULTS -> {
                        tracker.track(ResultsClick)
                    }
                    effect == EventPageActions.TRACK_SCHEDULE -> {
                        tracker.track(ScheduleClick)
                    }
                    effect == EventPageActions.TRACK_STANDINGS -> {
                        tracker.track(StandingsClick)
                    }
                    effect == EventPageActions.OPEN_LOGIN -> {
                        modalNavigator.open(LoginRoute(false))
                    }
                    effect == EventPageActions.OPEN_SETTINGS -> {
                        modalNavigator.open(SettingsRoute())
                    }
                    effect is OpenEventContent -> {
                        val contentId = effect.id
                        modalNavigator.open(ContentRoute(contentId, 2))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            // Alarm popup laid out with a constraint set
            6 -> {
                // Mode 6 lays out the alarm popup. The event, holders and callbacks are passed
                // through unchanged to the content lambda.
                val onDismiss = callback as Function0<*>
                val event = sender as EventItem
                val alarmState = launcher as MutableHolder<*>
                val pendingValue = store as Ref.ObjectRef<*>
                val selectionState = urlOpener as MutableHolder<*>
                val popupState = state as MutableHolder<*>
                val onAlarmSet = router as Function1<*, *>
                val composer = receiver as ComposerApi
                val changed = argument as Int
                val needsCompose = (changed and 3) != 2
                val composerImpl = composer as ComposerCore
                if (composerImpl.shouldCompose(changed and 1, needsCompose)) {
                    // The six constraint ids are listed in a fixed order and read back by index,
                    // so ids[0] is the close button and ids[5] is the set-alarm button. Both
                    // content lambdas receive the ids in this same order.
                    val ids = Lists.of(
                        arrayOf(
                            "close_button_id", "title_id", "line_id", "tree_id",
                            "explanation_id", "set_alarm_button_id"
                        )
                    )
                    val closeButtonId = ids[0] as String
                    val titleId = ids[1] as String
                    val lineId = ids[2] as String
                    val treeId = ids[3] as String
                    val explanationId = ids[4] as String
                    val setAlarmButtonId = ids[5] as String
                    // The constraint-set builder is rebuilt only when an id changes or on first
                    // composition. Since the ids are literals, it is reused after the first
                    // composition.
                    val idsChanged = composerImpl.changed(closeButtonId) or composerImpl.changed(titleId) or
                        composerImpl.changed(lineId) or composerImpl.changed(treeId) or
                        composerImpl.changed(explanationId) or composerImpl.changed(setAlarmButtonId)
                    var specBuilder = composerImpl.cachedValue()
                    if (idsChanged || specBuilder === empty) {
                        specBuilder = MultiCallback(closeButtonId, titleId, lineId, treeId, explanationId, setAlarmButtonId, 3)
                        composerImpl.updateCachedValue(specBuilder)
                    }
                    val builder = specBuilder as Function1<*, *>
                    val constraintSpec = ConstraintSpec(builder)
                    // The popup fills the width at a height of 290 and is painted with the surface
                    // colour of the local palette. It is then clipped to corners rounded by 20.
                    val popupModifier = ShapeModifiers.clip(
                        Backgrounds.background(
                            Sizing.height(Sizing.fillWidth(emptyModifier, 1.0f), 290),
                            (composerImpl.consume(Palettes.LOCAL) as Palette).surface,
                            Graphics.RECTANGLE
                        ),
                        Corners.rounded(20)
                    )
                    // This group wraps the remembered layout state. The end(false) after both
                    // layout branches closes it, so both branches must stay inside it.
                    composerImpl.startGroup(-1998673515)
                    // Created once with 0 on first composition and reused on every later one.
                    var timestampSlot = composerImpl.cachedValue()
                    if (timestampSlot === empty) {
                        timestampSlot = LongState(0L)
                        composerImpl.updateCachedValue(timestampSlot)
                    }
                    val timestamp = timestampSlot as LongState
                    var remeasureSlot = composerImpl.cachedValue()
                    if (remeasureSlot === empty) {
                        // The remeasure holder is created once with Unit and the NEVER_EQUAL
                        // policy. The same holder goes to the layout policy and, in the measured
                        // branch, to the content lambda.
                        val policy = Markers.NEVER_EQUAL
                        val holder = MutableValue(Unit, policy)
                        composerImpl.updateCachedValue(holder)
                        remeasureSlot = holder
                    }
                    val remeasureState = remeasureSlot as MutableHolder<*>
                    val density = composerImpl.consume(CompositionLocals.DENSITY) as DensityScale
                    var measurerSlot = composerImpl.cachedValue()
                    // The measurer is built from the current density only while its slot is empty,
                    // so a later density change does not rebuild it.
                    if (measurerSlot === empty) {
                        measurerSlot = Measurer(density)
                        composerImpl.updateCachedValue(measurerSlot)
                    }
                    val measurer = measurerSlot as Measurer
                    // The layout policy is rebuilt when the measurer instance or the constraint
                    // spec changes. The constant 257 also goes through changedInt as part of the
                    // key set.
                    val policyChanged = composerImpl.changedInstance(measurer) or composerImpl.changed(constraintSpec) or
                        composerImpl.changedInt(257)
                    var policySlot = composerImpl.cachedValue()
                    if (policyChanged || policySlot === empty) {
                        policySlot = ConstraintPolicy(remeasureState, measurer, constraintSpec, 5)
                        composerImpl.updateCachedValue(policySlot)
                    }
                    val layoutPolicy = policySlot as LayoutPolicy
                    // A non-NaN forcedSize takes the first branch: the popup gets that size and is
                    // wrapped in an extra box node. A NaN forcedSize keeps the popup's own sizing
                    // and uses the measured content variant.
                    if (!measurer.forcedSize.isNaN()) {
                        composerImpl.startGroup(-1997256040)
                        val size = measurer.forcedSize
                        // Passes forcedSize as both dimensions on top of the popup's width,
                        // height, background and clip.
                        val sizedModifier = ShapeModifiers.sized(popupModifier, size, size)
                        val boxPolicy = Boxes.policy(Alignments.TOP_START, false)
                        val hash = Composables.currentHash(composer)
                        val locals = composerImpl.currentLocals()
                        // The wrapping box itself gets the plain modifier; sizing, background and
                        // clip go on the inner layout.
                        val materialized = Modifiers.materialize(emptyModifier, composer)
                        val factory = NodeOps.CREATE
                        composerImpl.startNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory)
                        } else {
                            composerImpl.useNode()
                        }
                        Composables.update(boxPolicy, NodeOps.SET_POLICY, composer)
                        Composables.update(locals, NodeOps.SET_LOCALS, composer)
                        val setHash = NodeOps.SET_HASH
                        if (composerImpl.inserting || composerImpl.cachedValue() != hash) {
                            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(hash, composerImpl, hash, setHash)
                        }
                        Composables.update(materialized, NodeOps.SET_MODIFIER, composer)
                        val measurerChanged = composerImpl.changedInstance(measurer)
                        var semanticsSlot = composerImpl.cachedValue()
                        if (measurerChanged || semanticsSlot === empty) {
                            // The forced-size branch uses semantics variant 14 and the measured
                            // branch uses variant 15. Each is rebuilt only when the measurer
                            // instance changes.
                            semanticsSlot = MeasurerSemantics(measurer, 14)
                            composerImpl.updateCachedValue(semanticsSlot)
                        }
                        // Lays out the popup with the shared layout policy. The content lambda is
                        // remembered under a fixed key and receives all six ids plus the event,
                        // holders and callbacks.
                        Layouts.layout(
                            SemanticsModifiers.describe(sizedModifier, false, semanticsSlot as Function1<*, *>),
                            ComposableLambdas.remember(
                                1131308473, composer,
                                AlarmPopupContent(
                                    closeButtonId, onDismiss, titleId, lineId, treeId, explanationId,
                                    setAlarmButtonId, event, alarmState, pendingValue, selectionState,
                                    popupState, onAlarmSet
                                )
                            ),
                            layoutPolicy, composer, 48
                        )
                        // Closes the box node first and then the forced-size group, keeping the
                        // groups balanced.
                        composerImpl.end(true)
                        composerImpl.end(false)
                    } else {
                        composerImpl.startGroup(-1996827620)
                        val measurerChanged = composerImpl.changedInstance(measurer)
                        var semanticsSlot = composerImpl.cachedValue()
                        if (measurerChanged || semanticsSlot === empty) {
                            semanticsSlot = MeasurerSemantics(measurer, 15)
                            composerImpl.updateCachedValue(semanticsSlot)
                        }
                        // Without a forced size, the measured content variant also receives the
                        // remeasure holder, ahead of the ids.
                        Layouts.layout(
                            SemanticsModifiers.describe(popupModifier, false, semanticsSlot as Function1<*, *>),
                            ComposableLambdas.remember(
                                -207512644, composer,
                                AlarmPopupMeasuredContent(
                                    remeasureState, closeButtonId, onDismiss, titleId, lineId, treeId,
                                    explanationId, setAlarmButtonId, event, alarmState, pendingValue,
                                    selectionState, popupState, onAlarmSet
                                )
                            ),
                            layoutPolicy, composer, 48
                        )
                        // Closes only the measured group, since this branch opened no extra node.
                        composerImpl.end(false)
                    }
                    // Closes the outer group opened before the remembered state.
                    composerImpl.end(false)
                } else {
                    composerImpl.skipRest()
                }
                return Unit
            }
            // Debug menu effects
            else -> {
                // Debug branch: the title is in sender, the activity in state and the debug state
                // holder in callback, as stored by the debug constructor.
                val navigator = router as Navigator
                val modalNavigator = launcher as ModalNavigator
                val title = sender as String
                val opener = urlOpener as UrlOpener
                val tracker = store as Tracker
                val activity = state as HostActivity?
                val debugState = callback as ValueHolder<*>
                val scope = receiver as Scope
                val effect = argument as DebugEffect
                when {
                    effect == DebugEffects.OPEN_DEV_OPTIONS -> {
                        navigator.navigate(DevOptionsScreen, false)
                    }
                    effect == DebugEffects.OPEN_DEBUG_SETTINGS -> {
                        val settingsMode = SettingsMode.DEBUG
                        modalNavigator.open(SettingsRoute(settingsMode))
                    }
                    effect == DebugEffects.OPEN_WEB_VIEW -> {
                        // The web view opens the URL currently held in the debug state, with a
                        // null URL passed on as an empty string. The title is the one given at
                        // construction.
                        val url = (debugState.value as DebugState).url
                        val pageUrl = url ?: ""
                        val data = WebViewModalData(title, pageUrl)
                        val args = ModalArgs(data, WebViewModalData.serializer())
                        modalNavigator.open(WebViewRoute(args))
                    }
                    effect == DebugEffects.OPEN_TEST_ARTICLE -> {
                        // Opens an article route with a fixed title and URL.
                        modalNavigator.open(
                            ArticleRoute(
                                "News article with embeddable widgets",
                                "https://web.test.example/en/news/2022/10/25/news-article-with-embeddable-widgets/162290"
                            )
                        )
                    }
                    effect is OpenSourceUrl -> {
                        val source = effect.source
                        tracker.track(SourceClick(source))
                        val url = effect.url
                        opener.open(url, false)
                    }
                    effect is OpenVideo -> {
                        val videoId = effect.videoId
                        val videoTitle = effect.title
                        modalNavigator.open(VideoRoute(videoId, videoTitle))
                    }
                    // Purchase and offers both record a SourceClick, with PURCHASE or OFFERS as
                    // the source. They open the purchase route or the purchase sheet route
                    // respectively.
                    effect == DebugEffects.OPEN_PURCHASE -> {
                        val source = PurchaseSource.PURCHASE
                        tracker.track(SourceClick(source))
                        modalNavigator.open(PurchaseRoute())
                    }
                    effect == DebugEffects.OPEN_OFFERS -> {
                        val source = PurchaseSource.OFFERS
                        tracker.track(SourceClick(source))
                        modalNavigator.open(PurchaseSheetRoute())
                    }
                    effect == DebugEffects.OPEN_PASSES -> {
                        // Opens the pass route with no pass id and no origin.
                        modalNavigator.open(PassRoute(7, null, null))
                    }
                    // Builds the offer link as a URL and passes it as in-app data to the purchase
                    // sheet, unlike OPEN_OFFERS, which opens the sheet without arguments.
                    effect == DebugEffects.OPEN_OFFER_LINK -> {
                        val url = OfferLink.create().toString()
                        val data = InAppModalData(url)
                        val args = ModalArgs(data, InAppModalData.serializer())
                        modalNavigator.open(PurchaseSheetRoute(args))
                    }
                    effect == DebugEffects.OPEN_LOGIN -> {
                        // Passes true to the login route, where the home and event-page branches
                        // pass false.
                        modalNavigator.open(LoginRoute(true))
                    }
                    effect == DebugEffects.OPEN_PRIVACY_CENTER -> {
                        // Shows the SDK preference center like the More screen's cookie settings,
                        // but without tracking a screen view first.
                        val sdk = OTPublishersHeadlessSDK(activity)
                        sdk.showPreferenceCenterUI(activity as BaseComponentActivity)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
        }
    }
}
