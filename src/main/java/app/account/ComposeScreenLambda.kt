/*
 * Runs one of thirty branches each time it is called with two arguments, chosen by a fixed integer
 * kind (0 to 28, plus a fallback for any other value), after casting up to three stored values to
 * the types that branch expects. Most branches pass the stored values and p1 to a screen or widget
 * function. Branches 0 and 27 take an effect from p2 and turn it into analytics dispatches,
 * navigation calls or an activity launch. Branch 7 moves a shared float offset using a number in
 * p1. Branches 4, 6, 9, 11, 16 and 17 build their content themselves: they read p2 as an Int of
 * flags, run their body only when the composer's O call returns true and call R otherwise.
 * Callbacks built inside those bodies are stored in the composer and rebuilt only when their
 * inputs change.
 */
package app.account

import app.effects.ActionCallback
import app.analytics3.EventDispatcher
import analytics.EventDispatcherLocals
import analyticsevents.AnalyticsEvent
import analyticsevents.ExtraToggleEvent
import analyticsevents.FifthCategoryToggleEvent
import analyticsevents.FirstCategoryToggleEvent
import analyticsevents.FourthCategoryToggleEvent
import analyticsevents.ThirdCategoryToggleEvent
import analyticsevents.ToggleAllEvent
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.event.BroadcastEntity
import broadcastdialog.RaceBroadcastDialogContentKt
import buttons.ButtonsKt
import callbacks.EventCallback
import callbacks.StateModifierBlock
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity
import d0.l1_2
import defaultlist.DefaultListContent
import app.dropdown.DropDownMenuData
import dropdown.DropDownMenuItem
import dropdownstyle.DropDownStyle
import environmentactions.ChangeEnvironmentAction
import environmentcallbacks.EnvironmentSelectionCallback
import environmenthost.EnvironmentSwitcherHostKt
import app.environment2.EnvironmentSwitcherScreenState
import environmentswitcher.EnvironmentSwitcherScreenKt
import app.orientation.mode.ErrorInfo
import fallback.FallbackScreenContent
import app.coroutine2.n2_2
import app.coroutine2.p2_2
import home.HomeMixItemKt
import home.MyUpdatesSectionKt
import app.home.model.HomeMixContentEntity
import app.home.model.UserFavouritesContentEntity
import kotlin.jvm.internal.Ref
import l0.a2_2
import l0.e1_2
import l0.j2_2
import app.browse.config.CollectionListingScreenState
import app.browse.config.GpCollectionListingScreenState
import app.browse.config.GpDetailScreenState
import listing.ListingScreenComposableKt
import locals.NavControllerLocals
import locals.UrlProviderLocals
import app.coroutine3.a3_2
import app.coroutine3.r3_2
import app.coroutine3.r4_2
import app.coroutine3.u1_2
import app.coroutine3.y5
import app.modal.feature.ActivityLauncher
import app.modal.feature.NavStackController
import p2.y_2
import nam.widget.ParamsWidgetData
import bravator.CloseAndOpen
import app.paywall.ConfirmWallScreenState
import bravator.BravaTorEffect
import bravator.BravaTorEffects
import bravator.BravaTorScreenKt
import app.paywall.BravaTorScreenState
import bravator.model.ConfirmationWallUIData
import bravator.model.BravaTorUIData
import player.PlayerBottomSheetComposableKt
import privacy.NamPrivacyContentState
import racecategory.RaceCategoryData
import racing.RacingFooterKt
import racing.RacingLoading
import app.events.ui.RacingScreenState
import relatedvideo.PlayerRelatedVideoKt
import sections.HomeScreenSectionItemKt
import sections.NamPrivacyKt
import app.tabs.TabDestination
import app.state2.TimingMode
import app.tabs2.TabsKt
import text.UiTexts
import timing.ShowMoreCardComposableKt
import app.video.player.PlayerRelatedVideoEntity
import videoplayer.VideoPlayerScreenKt
import weblinks.WebLinkHandler
import weblinks.WebLinkLocals
import app.webview2.WebViewFallbackData
import app.widget.ExtendedRailWidgetData
import widgetdata.NamPrivacyWidgetData
import widgets.CollectionWidgetKt
import widgets.NamPrivacyWidgetContentKt

/**
 * One function object shared by several composable bodies, recomposition restarts and
 * effect handlers; [kind] picks the branch and the captured values are its arguments.
 */
class ComposeScreenLambda : Function2<Any?, Any?, Unit> {
    /**
     * Chooses the branch in invoke. It is set once in a constructor and never reassigned, so an
     * instance always takes the same branch. No constructor checks the value, so anything outside
     * 0 to 28 reaches the VideoPlayerScreen branch.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning and type of the three captured fields depend on kind. invoke casts them with
     * unchecked `as`, so a value of the wrong type fails with ClassCastException only when the
     * instance is invoked, not when it is built.
     */
    @JvmField
    val captured1: Any?

    @JvmField
    val captured2: Any?

    @JvmField
    val captured3: Any?

    /** The first argument is not used. */
    constructor(ignored: Int, kind: Int, captured1: Any?, captured2: Any?, captured3: Any?) {
        // All four values are copied through without any check. A kind that does not match a
        // branch is not caught here.
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Does the same as the five-argument constructor but takes kind last and has no leading
     * ignored argument.
     */
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, kind: Int) {
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * Fixes kind to 27. The launcher is stored in captured1 and the navigation controller in
     * captured2, which is the reverse of the parameter order; branch 27 reads them back in that
     * same layout.
     */
    constructor(navController: t9.f0_2, launcher: ActivityLauncher, navStack: NavStackController) {
        kind = 27
        captured2 = navController
        captured1 = launcher
        captured3 = navStack
    }

    /**
     * p1 and p2 mean different things in each branch. Composable branches take p1 as the composer,
     * and those that build content themselves also take p2 as an Int of flags. Branches 0 and 27
     * ignore p1 and read the effect from p2. Branch 7 reads p1 as a Float and ignores p2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Callback caching below compares the value returned by L against empty by identity. When
        // they are the same object, a new callback is built and stored with i0.
        val empty = r1.k_2.a
        val baseModifier = i2.p_2.a
        when (kind) {
            0 -> {
                val launcher = captured1 as ActivityLauncher
                val launchRequest = captured2 as g.g_2
                val dispatcher = captured3 as EventDispatcher
                // p1 is never read here. Any effect type not handled below throws
                // NoWhenBranchMatchedException instead of being silently dropped.
                val effect = p2 as SettingsEffect
                when (effect) {
                    LaunchRequested -> launcher.launch(launchRequest)
                    is AllToggled -> dispatcher.dispatch(ToggleAllEvent(effect.enabled))
                    is CategoryToggled -> {
                        val enabled = effect.enabled
                        // Only some categories have a matching analytics event
                        val event: AnalyticsEvent? = when (effect.category.ordinal) {
                            0 -> FirstCategoryToggleEvent(enabled)
                            2 -> ThirdCategoryToggleEvent(enabled)
                            3 -> FourthCategoryToggleEvent(enabled)
                            4 -> FifthCategoryToggleEvent(enabled)
                            else -> null
                        }
                        if (event != null) {
                            dispatcher.dispatch(event)
                        }
                    }
                    is ExtraToggled -> dispatcher.dispatch(ExtraToggleEvent(effect.enabled))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Each single-call branch passes the stored values in a fixed order and uses p1 as the
            // composer, then passes an Int built by r1.f_2.G. p2 is not read, and the number given
            // to G changes from target to target.
            1 -> HomeMixItemKt.NamPrivacyContent(captured1 as NamPrivacyContentState, captured2 as Function1<Any?, Unit>, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(9))
            2 -> HomeMixItemKt.HomeMixItem(captured1 as HomeMixContentEntity, captured2 as Function1<Any?, Unit>, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(9))
            3 -> MyUpdatesSectionKt.MyUpdatesSection(captured1 as UserFavouritesContentEntity, captured2 as TabDestination, captured3 as TabDestination, p1 as r1.l_2, r1.f_2.G(9))
            4 -> {
                val navController = captured1 as t9.f0_2
                val activity = captured2 as WebViewFallBackActivity
                val data = captured3 as WebViewFallbackData
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                // forceRun is false only when the two low bits of changed equal 2. For example,
                // changed 2 gives false, while 3 or 0 gives true. The lowest bit is passed to O as
                // a separate argument.
                val forceRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, forceRun)) {
                    // Four values are built here: the navigation controller, a WebLinkHandler, an
                    // EventDispatcher that uses the activity's analytics provider, and the
                    // activity's URL provider. They go to r1.f_2.b as one array together with the
                    // fallback content.
                    val navControllerValue = NavControllerLocals.LocalNavController.a(navController)
                    val webLinkLocal = WebLinkLocals.LocalWebLinkHandler
                    // The Context is read from LocalContext on every run of this body. Because of
                    // that, the WebLinkHandler and EventDispatcher are built again on each run
                    // rather than being stored in the composer.
                    val context = composerImpl.j(LocalContext) as Context
                    val webLinkValue = webLinkLocal.a(WebLinkHandler(context, activity.analyticsProvider, activity.urlProvider))
                    val dispatcherLocal = EventDispatcherLocals.LocalEventDispatcher
                    val dispatcherValue = dispatcherLocal.a(EventDispatcher(activity.analyticsProvider))
                    val urlLocal = UrlProviderLocals.LocalUrlProvider
                    r1.f_2.b(
                        arrayOf(navControllerValue, webLinkValue, dispatcherValue, urlLocal.a(activity.urlProvider)),
                        b2.h_2.e(-813535661, composer, FallbackScreenContent(data, activity)),
                        composer,
                        56
                    )
                } else {
                    // When O returns false, no providers or content are built and R is called
                    // instead. The other content-building branches end the same way.
                    composerImpl.R()
                }
            }
            // The stored values are passed out of order here: captured3 goes first, followed by
            // captured1 as the list and captured2 as the callback.
            5 -> PlayerBottomSheetComposableKt.BottomSheet(r1.f_2.G(385), captured3 as i2.s_2, captured1 as List<Any?>, captured2 as Function1<Any?, Unit>, p1 as r1.l_2)
            6 -> {
                val state = captured1 as RacingScreenState
                val pagerState = captured2 as q0.z_2
                val onEvent = captured3 as Function1<Any?, Unit>
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val forceRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, forceRun)) {
                    // Starts the same node sequence as branches 9, 11 and 16: compute the modifier
                    // and policy, call b0, create the node with k when S is true or call l0
                    // otherwise, apply the values with E, v and A, emit the children, then finish
                    // with p(true). Keep these steps together and in this order when editing.
                    val rowModifier = f0.o.e(baseModifier, (composerImpl.j(m1.m0_2.a) as m1.l0_2).p, y_2.b)
                    val verticalAlignment = i2.d_2.J
                    val rowPolicy = a2_2.a(l0.k_2.a, verticalAlignment, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(rowModifier, composer)
                    val nodeFactory = i3.g_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(rowPolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    r1.f_2.v(composer, keyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(materialized, i3.g_2.d, composer)
                    if (!(1.0f > 0.0)) {
                        m0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = l0.i1(1.0f, true)
                    val tabs = state.tabs
                    val selectedTab = state.selectedTab
                    // The tab callback is cached. A new EventCallback(onEvent, 17) is built and
                    // stored with i0 only when f(onEvent) returns true or L returned empty;
                    // otherwise the stored instance is reused.
                    val onEventChanged = composerImpl.f(onEvent)
                    var onTabSelected = composerImpl.L()
                    if (onEventChanged || onTabSelected === empty) {
                        onTabSelected = EventCallback(onEvent, 17)
                        composerImpl.i0(onTabSelected)
                    }
                    TabsKt.TabStrip(tabs, selectedTab, pagerState, weight, 0L, 0L, false, 0L, 0L, 0L, 0L, onTabSelected as Function1<Any?, Unit>, composer, 0, 0, 2032)
                    // The footer's loading flag is true only while loadState is RacingLoading.
                    // Every other load state passes false.
                    val isLoading = state.loadState is RacingLoading
                    // The footer callback is cached in its own slot under the same condition as
                    // the tab callback. It is built as ActionCallback(onEvent, 4) and has the type
                    // Function0, not Function1.
                    val onEventChangedAgain = composerImpl.f(onEvent)
                    var onFooterClick = composerImpl.L()
                    if (onEventChangedAgain || onFooterClick === empty) {
                        onFooterClick = ActionCallback(onEvent, 4)
                        composerImpl.i0(onFooterClick)
                    }
                    RacingFooterKt.RacingFooter(384, l0.f_2.D(baseModifier, 16f, 0.0f, 2), onFooterClick as Function0<Unit>, composer, isLoading)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            7 -> {
                // offset keeps the amount already applied between calls, so value minus
                // offset.element is only the new part. That part goes through d and h, then into
                // logic.c along with logic.k, and the result comes back through g and d. For
                // example, offset 10 and value 25 give a raw difference of 15. If all of it is
                // consumed, offset becomes 25, and a repeated call with 25 then passes 0.
                val offset = captured1 as Ref.FloatRef
                val scrollingLogic = captured2 as p2_2
                val scope = captured3 as n2_2
                val value = p1 as Float
                val delta = scrollingLogic.h(scrollingLogic.d(value - offset.element))
                val logic = scope.a
                val consumed = scrollingLogic.d(scrollingLogic.g(logic.c(logic.k, delta, 1)))
                // The FloatRef is mutated in place, so every holder of the same ref sees the new
                // offset, and the next invocation measures from it.
                offset.element += consumed
            }
            // The TimeToggle call receives the value 385 from G, the same number the BottomSheet
            // branch uses.
            8 -> ShowMoreCardComposableKt.TimeToggle(captured1 as TimingMode, captured2 as Function1<Any?, Unit>, captured3 as i2.s_2, p1 as r1.l_2, r1.f_2.G(385))
            9 -> {
                val modifier = captured1 as i2.s_2
                val scrollState = captured2 as f0.c2_2
                val content = captured3 as b2.g_2
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val forceRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, forceRun)) {
                    val paddedModifier = l0.f_2.D(modifier, 0.0f, u1_2.d, 1)
                    val intrinsicMin = e1_2.Min
                    // scrollState is attached through f0.o.q with true. The padded modifier first
                    // goes through l0.f_2.J, and only then is scrolling added on top of it.
                    val scrollModifier = f0.o.q(l0.f_2.J(paddedModifier), scrollState, true)
                    val columnPolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composer, 0)
                    val keyHash = r1.f_2.t(composer)
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(scrollModifier, composer)
                    val nodeFactory = i3.g_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(columnPolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    val setKeyHash = i3.g_2.g
                    // Unlike branches 6 and 16, this branch takes the key hash from r1.f_2.t. It
                    // writes the hash through g_2.s only when S is true or the value returned by L
                    // differs from it.
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    r1.f_2.E(materialized, i3.g_2.d, composer)
                    // content runs after the node has been set up and before p(true), so whatever
                    // it emits is placed inside this node. It receives l0.y_2.a and the Int 6.
                    content.invoke(l0.y_2.a, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            10 -> m1.s_2.l(captured1 as r4_2, captured2 as i2.s_2, captured3 as Function3<Any?, Any?, Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            11 -> {
                val fieldState = captured1 as l1_2
                val content = captured2 as b2.g_2
                val scope = captured3 as y5
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val forceRun = (changed and 3) != 2
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, forceRun)) {
                    // fieldState reaches the node only through StateModifierBlock(fieldState, 13),
                    // wrapped around baseModifier by i2.a_2.a.
                    val boxModifier = i2.a_2.a(baseModifier, StateModifierBlock(fieldState, 13))
                    val boxPolicy = l0.q_2.d(i2.d_2.a, false)
                    val keyHash = r1.f_2.t(composer)
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(boxModifier, composer)
                    val nodeFactory = i3.g_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(boxPolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    val setKeyHash = i3.g_2.g
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    r1.f_2.E(materialized, i3.g_2.d, composer)
                    // Unlike branch 9, content receives the captured scope object, not l0.y_2.a.
                    content.invoke(scope, composer, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            // Branches 12 and 16 both end up in EnvironmentSwitcherContent. Here the stored menu
            // data and captured2 are passed in, while branch 16 builds the menu data itself and
            // passes null in that position.
            12 -> EnvironmentSwitcherScreenKt.EnvironmentSwitcherContent(captured1 as DropDownMenuData, captured2 as i2.s_2, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(9))
            13 -> NamPrivacyWidgetContentKt.NamPrivacyWidgetContent(captured1 as NamPrivacyWidgetData, captured2 as Function3<Any?, Any?, Any?, Unit>, captured3 as nf0.p_2, p1 as r1.l_2, r1.f_2.G(9))
            14 -> CollectionWidgetKt.CollectionWidgetPreview(captured1 as ExtendedRailWidgetData, captured2 as nf0.r_2, captured3 as nf0.r_2, p1 as r1.l_2, r1.f_2.G(9))
            15 -> EnvironmentSwitcherHostKt.EnvironmentSwitcherScreen(captured1 as androidx.lifecycle.y_2, captured2 as Function1<Any?, Unit>, captured3 as Function0<Unit>, p1 as r1.l_2, r1.f_2.G(1))
            16 -> {
                val state = captured1 as EnvironmentSwitcherScreenState
                val onEvent = captured2 as Function1<Any?, Unit>
                val context = captured3 as Context
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val forceRun = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipBit, forceRun)) {
                    // The first argument to j2_2.d is the same 1.0f value that is also used for
                    // the button width modifier further down.
                    val columnModifier = j2_2.d(baseModifier, 1.0f)
                    val horizontalAlignment = i2.d_2.M
                    val columnPolicy = l0.w_2.a(l0.k_2.c, horizontalAlignment, composer, 48)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(columnModifier, composer)
                    val nodeFactory = i3.g_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(columnPolicy, i3.g_2.f, composer)
                    r1.f_2.E(localMap, i3.g_2.e, composer)
                    r1.f_2.v(composer, keyHash, i3.g_2.g)
                    r1.f_2.A(composer, i3.g_2.h)
                    r1.f_2.E(materialized, i3.g_2.d, composer)
                    l0.f_2.g(j2_2.e(baseModifier, 16f), composer)
                    val options = state.options
                    // Each environment becomes one DropDownMenuItem, with its displayName used for
                    // both text arguments and the Plain style. The items keep the order of the
                    // environments list.
                    val items = options.environments.map { environment ->
                        val label = environment.displayName
                        DropDownMenuItem(label, label, DropDownStyle.Plain)
                    }
                    val locked = options.isLocked
                    val selected = options.selected
                    // The selected environment's ordinal is used as the item index, and having no
                    // selection gives 0, which is the first item. For example, a selection with
                    // ordinal 2 points at the third item, which is correct only while environments
                    // lists the values in ordinal order.
                    val selectedIndex = selected?.ordinal ?: 0
                    val menuData = DropDownMenuData(items, selectedIndex, locked)
                    val onEventChanged = composerImpl.f(onEvent)
                    var onSelect = composerImpl.L()
                    if (onEventChanged || onSelect === empty) {
                        onSelect = EnvironmentSelectionCallback(onEvent, 16)
                        composerImpl.i0(onSelect)
                    }
                    // Passes null where branch 12 passes captured2, and passes 8 as the last flag.
                    EnvironmentSwitcherScreenKt.EnvironmentSwitcherContent(menuData, null, onSelect as Function1<Any?, Unit>, composer, 8)
                    l0.f_2.g(j2_2.e(baseModifier, 32f), composer)
                    // While not loading, this shows a button that is enabled only when options are
                    // not locked. While loading, r3_2.a is called instead. Each path starts with X
                    // and its own key and ends with p(false).
                    if (!state.isLoading) {
                        composerImpl.X(-1521514886)
                        val label = UiTexts.fromResource(R.string.change_environment_cta)
                        val buttonModifier = l0.f_2.D(j2_2.d(baseModifier, 1.0f), 24f, 0.0f, 2)
                        val enabled = !state.options.isLocked
                        // The click action uses both onEvent and context, so it is rebuilt when
                        // either f(onEvent) or h(context) is true. The non-short-circuit `or`
                        // means both checks always run.
                        val clickInputsChanged = composerImpl.f(onEvent) or composerImpl.h(context)
                        var onClick = composerImpl.L()
                        if (clickInputsChanged || onClick === empty) {
                            onClick = ChangeEnvironmentAction(8, onEvent, context)
                            composerImpl.i0(onClick)
                        }
                        ButtonsKt.PrimaryButton(label, buttonModifier, enabled, null, null, onClick as Function0<Unit>, composer, 48, 56)
                        composerImpl.p(false)
                    } else {
                        composerImpl.X(-1521121744)
                        r3_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                } else {
                    composerImpl.R()
                }
            }
            17 -> {
                val list = captured1 as List<Any?>
                val onSelect = captured2 as Function1<Any?, Unit>
                val onAction = captured3 as Function1<Any?, Unit>
                val composer = p1 as r1.l_2
                val changed = p2 as Int
                val forceRun = (changed and 3) != 2
                val skipBit = changed and 1
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(skipBit, forceRun)) {
                    // list, onSelect and onAction are wrapped in DefaultListContent with 6, and
                    // then passed through b2.h_2.e as the content of a3_2.a. The color comes from
                    // surfaceColor, applied to the value read from m1.m0_2.a.
                    a3_2.a(
                        j2_2.b(baseModifier, 0.0f, 0, 1),
                        EnvironmentSwitcherScreenKt.surfaceColor(composerImpl.j(m1.m0_2.a) as m1.l0_2),
                        0L,
                        0.0f,
                        null,
                        b2.h_2.e(-1747891373, composer, DefaultListContent(list, onSelect, onAction, 6)),
                        composer,
                        196614
                    )
                } else {
                    composerImpl.R()
                }
            }
            18 -> RaceBroadcastDialogContentKt.RaceBroadcastDialogContent(captured1 as BroadcastEntity, captured2 as Function1<Any?, Unit>, captured3 as Function0<Unit>, p1 as r1.l_2, r1.f_2.G(9))
            19 -> PlayerRelatedVideoKt.PlayerRelatedVideo(captured1 as i2.s_2, captured2 as PlayerRelatedVideoEntity, captured3 as Function0<Unit>, p1 as r1.l_2, r1.f_2.G(65))
            20 -> ListingScreenComposableKt.ListingScreenComposable(captured1 as CollectionListingScreenState, captured2 as cg0.m_2, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            21 -> ListingScreenComposableKt.GpCollectionListingComposable(captured1 as GpCollectionListingScreenState, captured2 as cg0.m_2, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            22 -> ListingScreenComposableKt.DetailScreenComposable(captured1 as GpDetailScreenState, captured2 as cg0.m_2, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            // This target takes a String first, followed by the category data and a no-argument
            // callback.
            23 -> HomeScreenSectionItemKt.RaceCategorySection(captured1 as String, captured2 as RaceCategoryData, captured3 as Function0<Unit>, p1 as r1.l_2, r1.f_2.G(1))
            24 -> NamPrivacyKt.NamPrivacy(captured1 as ParamsWidgetData, captured2 as Function3<Any?, Any?, Any?, Unit>, captured3 as Function2<Any?, Any?, Unit>, p1 as r1.l_2, r1.f_2.G(9))
            25 -> BravaTorScreenKt.GlassBackground(captured1 as i2.s_2, captured2 as ErrorInfo, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            26 -> BravaTorScreenKt.ConfirmationWallContent(captured1 as ConfirmWallScreenState, captured2 as ConfirmationWallUIData, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            27 -> {
                // The reads mirror the three-argument constructor, with the navigation controller
                // in captured2 and the launcher in captured1.
                val navController = captured2 as t9.f0_2
                val launcher = captured1 as ActivityLauncher
                val navStack = captured3 as NavStackController
                val effect = p2 as BravaTorEffect
                when {
                    // Close and Finish are matched by equality and CloseAndOpen by type.
                    // CloseAndOpen calls t first and only then opens effect.destination through
                    // the launcher. Finish calls finish on navStack and leaves navController
                    // alone. Any other effect throws.
                    effect == BravaTorEffects.Close -> navController.t()
                    effect is CloseAndOpen -> {
                        navController.t()
                        launcher.open(effect.destination)
                    }
                    effect == BravaTorEffects.Finish -> navStack.finish()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Any kind not matched above, including negative values and values above 28, falls
            // through to the VideoPlayerScreen call after this branch.
            28 -> BravaTorScreenKt.BravaTorOptionsContent(captured1 as BravaTorScreenState, captured2 as BravaTorUIData, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(1))
            else -> VideoPlayerScreenKt.VideoPlayerScreen(captured1 as r1.v0_2, captured2 as cg0.m_2, captured3 as Function1<Any?, Unit>, p1 as r1.l_2, r1.f_2.G(7))
        }
    }
}
