/*
 * Bundles ten function bodies behind one (Any?) -> Any object: each constructor stores a selector
 * in kind, a boolean in flag and two captured values in first and second, and invoke casts those
 * values and its argument to the types its branch expects. The branches build lazy-list content,
 * derive screen states from view models, register semantics actions, set constraint-layout
 * anchors, add default HTTP request headers and show or hide video player controls. A kind must be
 * paired with matching first, second and argument types, because a mismatch only surfaces as a
 * ClassCastException when invoke runs. Kinds 2 to 4 return a state object and every other branch
 * returns Unit.
 */
package app.filter

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.widget.ConstraintSet
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerButtonStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerButtonsStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerHeadingTextStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerSeekBarStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import kotlinx.datetime.Month
import app.coroutine3.ScheduleTiming
import app.cta.CtaModelHelper
import app.events.ui.ComposeLambdaHolder
import app.events.ui.RacingTabScreenState
import app.events.ui.SeasonScreens
import app.notifications.GetStartedScreenState
import app.notifications.GetStartedViewModel
import app.notifications.LocationPermissionsScreenState
import app.notifications.LocationPermissionsViewModel
import app.notifications.NotificationPermissionsScreenState
import app.notifications.NotificationPermissionViewModel
import app.event.EventEntity
import app.event.EventMonth
import ce.VideoPlayerBinding
import app.player.ui2.ActionEvent
import app.player.ui2.CtaConfig
import app.player.ui2.PlayerSourceConfig
import app.player.ui2.PlayerStyleUtils
import app.sdk.internal.CoroutineUtils
import app.sdk.internal.VisibilityMode
import story.model.CtaModel
import ui.animation.AnimationController
import app.ui.animation.AnimationLambda
import app.ui.helpers.ViewUtils
import app.ui.material.DismissActions
import app.ui.material.DismissTarget
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

/** Several lambda bodies in one class; [kind] selects the one that [invoke] runs. */
class ContentLambda : (Any?) -> Any {
    /**
     * Branch selector read by invoke. Three constructors fix it at 1, 7 or 8, and the other two
     * take it from the caller, so any value outside 0 to 8 falls through to the video-controls
     * branch.
     */
    @JvmField val kind: Int
    /**
     * Each branch reads this boolean in its own way: which builder runs for 0, the flag copied
     * into the new state for 2 to 4, the polite live region for 5, vertical or horizontal paging
     * for 6, the lower anchor for 7, the JSON content type for 8 and clearing the progress text in
     * the last branch.
     */
    @JvmField val flag: Boolean
    /**
     * Its type depends on kind, for example the event callback for 1 and 8, the view model for 2
     * to 4 or the upper reference for 7.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(initialTabIndex: RacingTabScreenState, initialShowFavorites: Boolean, onEvent: (Any?) -> Unit) {
        // Fits branch 1 only: the callback goes to first and the screen state to second, matching
        // that branch's casts.
        kind = 1
        flag = initialShowFavorites
        first = onEvent
        second = initialTabIndex
    }

    /**
     * The caller chooses kind, and the two values land in first and second in the order given, so
     * the caller must pick values whose types match that branch's casts.
     */
    constructor(onNavigateToFullStats: Any, onNavigateToFullSessionResults: Any, showFilterModal: Boolean, i: Int) {
        flag = showFilterModal
        kind = i
        first = onNavigateToFullStats
        second = onNavigateToFullSessionResults
    }

    /**
     * Fits branch 7 only: the first reference is the anchor above the constrained item and the
     * second is the optional anchor below it.
     */
    constructor(onAddClick: ConstrainedLayoutReference, onShareEvent: Boolean, onCalendarClick: ConstrainedLayoutReference) {
        kind = 7
        flag = onShareEvent
        first = onAddClick
        second = onCalendarClick
    }

    /**
     * Takes the boolean first, but fills kind, first and second in the same roles as the other
     * kind-taking constructor.
     */
    constructor(navigateToFullPodiumStandings: Boolean, onNavigateToRankings: Any, onNavigateToEventRankings: Any, i: Int) {
        kind = i
        flag = navigateToFullPodiumStandings
        first = onNavigateToRankings
        second = onNavigateToEventRankings
    }

    /**
     * Fits branch 8 only: the string becomes the Referrer header value, and onEvent runs last on
     * the request builder.
     */
    constructor(showSaveNotification: Boolean, onKeyEvent: String, onEvent: (Any?) -> Unit) {
        kind = 8
        flag = showSaveNotification
        first = onEvent
        second = onKeyEvent
    }

    /**
     * Every branch casts first, second and p1 without checks, so the result depends entirely on
     * the constructor having set a kind whose types match.
     */
    override fun invoke(p1: Any?): Any {
        val unit = Unit
        when (kind) {
            // Builds lazy-row content: flag picks which of the two stored builders runs on the
            // scope, so exactly one of them adds items.
            0 -> {
                val function = first as (Any?) -> Unit
                val function1 = second as (Any?) -> Unit
                val lazyRow = p1 as LazyListScope
                if (flag) {
                    function(lazyRow)
                } else {
                    function1(lazyRow)
                }
                return unit
            }
            1 -> {
                val m0 = second as RacingTabScreenState
                val function = first as (Any?) -> Unit
                val lazyColumn = p1 as LazyListScope
                var events: Map<EventMonth, List<EventEntity>> = m0.events
                // With no events, sample data is shown instead: an April key for 2023 with two
                // preview events and an April key for 2024 with six, so the list is never empty.
                if (events.isEmpty()) {
                    val month: Month = Month.APRIL
                    val key = EventMonth(month, "", 2023)
                    val list = listOf(SeasonScreens.createPreviewEvent(), SeasonScreens.createPreviewEvent())
                    val key1 = EventMonth(month, "", 2024)
                    val list1 = listOf(SeasonScreens.createPreviewEvent(), SeasonScreens.createPreviewEvent(), SeasonScreens.createPreviewEvent(), SeasonScreens.createPreviewEvent(), SeasonScreens.createPreviewEvent(), SeasonScreens.createPreviewEvent())
                    events = mapOf(Pair(key, list), Pair(key1, list1))
                }
                // Each month adds one sticky header followed by one item per event, so a month
                // with 3 events adds 4 list entries; months appear in the map's iteration order.
                for (entry in events.entries) {
                    val key = entry.key
                    val value = entry.value as List<EventEntity>
                    // The header content receives flag, the month's events and the month key
                    // through this holder.
                    val composeLambdaHolder = ComposeLambdaHolder(flag, value, key)
                    lazyColumn.stickyHeader(content = composableLambdaInstance(-187821729, true, composeLambdaHolder))
                    val itemsCount = value.size
                    // The item content gets flag, the month's events and the callback, and items
                    // calls it for each index from 0 up to value.size.
                    val async = composableLambdaInstance(45939062, true, ActionThunk(flag, value, function))
                    lazyColumn.items(itemsCount, itemContent = async)
                }
                return unit
            }
            // Copies the view model's current state with the stored user status and flag; the
            // incoming state argument is not read.
            2 -> {
                val g = first as GetStartedViewModel
                val d = second as UserStatus
                val state = p1 as GetStartedScreenState
                return g.getState().copy(d, flag)
            }
            // Rebuilds the state field by field: the dialog, permission-request and
            // location-services values come from the view model's current state, while the user
            // status and flag are taken from this object.
            3 -> {
                val g = first as LocationPermissionsViewModel
                val d = second as UserStatus
                val e0 = p1 as LocationPermissionsScreenState
                val e01 = g.getState()
                val state = e01.displayPre13NotificationDialog
                val b1 = e01.requestPermissions
                val c2 = e01.checkLocationServices
                return LocationPermissionsScreenState(state, b1, c2, d, flag)
            }
            // Same pattern as branch 2, with named arguments: userStatus comes from second and
            // isLoading from flag.
            4 -> {
                val g = first as NotificationPermissionViewModel
                val d = second as UserStatus
                val s0 = p1 as NotificationPermissionsScreenState
                return g.getState().copy(userStatus = d, isLoading = flag)
            }
            // Semantics for a dismissable element: when flag is set it becomes a polite live
            // region, so content changes are announced, and the Dismiss action is backed by
            // DismissActions built around the stored target.
            5 -> {
                val s = first as String
                val o4 = second as DismissTarget
                val a0 = p1 as SemanticsPropertyReceiver
                if (flag) {
                    a0.liveRegion = LiveRegionMode.Polite
                }
                val j3 = DismissActions(o4, 2)
                a0[SemanticsActions.Dismiss] = AccessibilityAction(null, j3)
                q3.y_2.d(a0, s)
                return unit
            }
            // Registers paging actions on one axis only: flag true adds PageUp and PageDown
            // (variants 0 and 1), and flag false adds PageLeft and PageRight (variants 2 and 3),
            // all driven by the same controller and timing.
            6 -> {
                val z = first as AnimationController
                val d0 = second as ScheduleTiming
                val a0 = p1 as SemanticsPropertyReceiver
                if (flag) {
                    val m = AnimationLambda(z, d0, 0)
                    a0[SemanticsActions.PageUp] = AccessibilityAction(null, m)
                    val m1 = AnimationLambda(z, d0, 1)
                    a0[SemanticsActions.PageDown] = AccessibilityAction(null, m1)
                } else {
                    val m = AnimationLambda(z, d0, 2)
                    a0[SemanticsActions.PageLeft] = AccessibilityAction(null, m)
                    val m1 = AnimationLambda(z, d0, 3)
                    a0[SemanticsActions.PageRight] = AccessibilityAction(null, m1)
                }
                return unit
            }
            // Places the item under the first reference's bottom with a -2 dp margin, centres it
            // horizontally in the parent, and lets both width and height fill whatever space the
            // constraints leave.
            7 -> {
                val g = first as ConstrainedLayoutReference
                val g1 = second as ConstrainedLayoutReference
                val f = p1 as ConstrainScope
                val c = f.bottom
                f.top.linkTo(g.bottom, (-2).dp)
                val c2 = f.parent
                f.centerHorizontallyTo(c2)
                // The bottom goes to the second reference's top with a -1 dp margin when flag is
                // set, and otherwise to the parent's bottom, so the filled height stretches to
                // whichever anchor is chosen.
                if (flag) {
                    c.linkTo(g1.top, (-1).dp)
                } else {
                    c.linkTo(c2.bottom)
                }
                f.width = Dimension.fillToConstraints
                f.height = Dimension.fillToConstraints
                return unit
            }
            // Adds headers to every request's defaults: a JSON Content-Type only when flag is set,
            // then the client and Referrer headers, and finally the stored callback runs on the
            // same builder.
            8 -> {
                val s = second as String
                val function = first as (Any?) -> Unit
                val builder = p1 as DefaultRequest.DefaultRequestBuilder
                if (flag) {
                    builder.header("Content-Type", ContentType.Application.Json.toString())
                }
                builder.header("x-client", "android")
                builder.header("Referrer", s)
                function(builder)
                return unit
            }
            else -> {
                // Shows or hides the video player controls from the source config. Every change
                // uses a 200 ms animation, and touch exploration forces all three visibility flags
                // on.
                val n1 = first as PlayerSourceConfig
                val a1 = second as ActionEvent
                val q = p1 as VideoPlayerBinding
                val i1 = ActionEvent.initialized
                val p = q.blazeVideosProgressbar
                val playerSourceConfig = q.blazeVideosProgressText
                val fenriNex = FenriNex.application
                val h1: Boolean
                // Without an application instance, touch exploration is treated as inactive.
                if (fenriNex != null) {
                    h1 = ViewUtils.isTouchExplorationActive(fenriNex)
                } else {
                    h1 = false
                }
                // z1 drives most controls, z2 the CTA and z3 the seek bar; each is true when its
                // config flag is set or touch exploration is active.
                val z1 = n1.showControls || h1
                val z2 = n1.showCta || h1
                val z3 = n1.showSeekBar || h1
                val isLiveStream = n1.isEnded
                a1.visibilityState = n1
                // Showing accelerates and hiding decelerates; every fade and visibility animation
                // below uses this one interpolator.
                val accelerateInterpolator = if (z1) AccelerateInterpolator() else DecelerateInterpolator()
                val e = q.blazeVideoShadowOverlay
                CoroutineUtils.fade(e, z1, 200L, accelerateInterpolator)
                val x = q.blazeVideosTopIconsContainer
                CoroutineUtils.fade(x, z1, 200L, accelerateInterpolator)
                val f = q.blazeVideosBottomIconsContainer
                CoroutineUtils.animateVisibility(f, z1, 200L, accelerateInterpolator, VisibilityMode.HIDE)
                CoroutineUtils.fade(playerSourceConfig, z1, 200L, accelerateInterpolator)
                // Each optional control is animated only when the player style exists and marks it
                // visible, so controls hidden by the style are left untouched.
                val style: BlazeVideosPlayerStyle? = a1.getPlayerStyle()
                if (style != null) {
                    val buttons: BlazeVideosPlayerButtonsStyle? = style.getButtons()
                    if (buttons != null) {
                        val previous: BlazeVideosPlayerButtonStyle? = buttons.getPrevious()
                        if (previous != null && previous.isVisible()) {
                            val v = q.blazeVideosSkipPrevButton
                            CoroutineUtils.animateVisibility(v, z1, 200L, accelerateInterpolator, VisibilityMode.HIDE)
                        }
                    }
                }
                val style1: BlazeVideosPlayerStyle? = a1.getPlayerStyle()
                if (style1 != null) {
                    val buttons: BlazeVideosPlayerButtonsStyle? = style1.getButtons()
                    if (buttons != null) {
                        val next: BlazeVideosPlayerButtonStyle? = buttons.getNext()
                        if (next != null && next.isVisible()) {
                            val u = q.blazeVideosSkipNextButton
                            CoroutineUtils.animateVisibility(u, z1, 200L, accelerateInterpolator, VisibilityMode.HIDE)
                        }
                    }
                }
                val style2: BlazeVideosPlayerStyle? = a1.getPlayerStyle()
                if (style2 != null) {
                    val headingText: BlazeVideosPlayerHeadingTextStyle? = style2.getHeadingText()
                    if (headingText != null && headingText.isVisible()) {
                        val k = q.blazeVideosHeadingText
                        CoroutineUtils.fade(k, z1, 200L, accelerateInterpolator)
                    }
                }
                val style3: BlazeVideosPlayerStyle? = a1.getPlayerStyle()
                if (style3 != null) {
                    val seekBar: BlazeVideosPlayerSeekBarStyle? = style3.getSeekBar()
                    if (seekBar != null && seekBar.isVisible()) {
                        val q1 = q.blazeVideosSeekBar
                        // The seek bar follows z3 instead of z1, so it can appear while the other
                        // controls stay hidden.
                        CoroutineUtils.fade(q1, z3, 200L, accelerateInterpolator)
                    }
                }
                val style4: BlazeVideosPlayerStyle? = a1.getPlayerStyle()
                if (style4 != null) {
                    val buttons: BlazeVideosPlayerButtonsStyle? = style4.getButtons()
                    if (buttons != null) {
                        val playPause: BlazeVideosPlayerButtonStyle? = buttons.getPlayPause()
                        if (playPause != null && playPause.isVisible()) {
                            // A visibility of 0 is View.VISIBLE, so play/pause and replay are only
                            // animated while the progress bar is not showing.
                            if (p.getVisibility() != 0) {
                                val n2 = q.blazeVideosPlayPause
                                // Play/pause is shown only with the controls on and isEnded false,
                                // while replay below needs isEnded true, so at most one of the two
                                // buttons is shown.
                                val z4 = if (z1 && !isLiveStream) true else false
                                CoroutineUtils.animateVisibility(n2, z4, 200L, accelerateInterpolator, VisibilityMode.HIDE)
                            }
                        }
                    }
                }
                val style5: BlazeVideosPlayerStyle? = a1.getPlayerStyle()
                if (style5 != null) {
                    val buttons: BlazeVideosPlayerButtonsStyle? = style5.getButtons()
                    if (buttons != null) {
                        val replay: BlazeVideosPlayerButtonStyle? = buttons.getReplay()
                        if (replay != null && replay.isVisible()) {
                            if (p.getVisibility() != 0) {
                                val h2 = q.blazeVideosControllerReplayButton
                                val z4 = if (z1 && isLiveStream) true else false
                                CoroutineUtils.animateVisibility(h2, z4, 200L, accelerateInterpolator, VisibilityMode.HIDE)
                            }
                        }
                    }
                }
                // The CTA is faded with z2 only when the video has an actionable CTA and the CTA
                // config enables it.
                val c2 = a1.videoModel
                if (c2 != null) {
                    val i2: CtaModel? = c2.cta
                    if (i2 != null && CtaModelHelper.isActionable(i2)) {
                        val e1: CtaConfig? = a1.ctaConfig
                        if (e1 != null && PlayerStyleUtils.isCtaEnabled(e1)) {
                            val i3 = q.blazeVideosCta
                            CoroutineUtils.fade(i3, z2, 200L, accelerateInterpolator)
                            if (z2) {
                                val a3 = a1.binding
                                // Edits a copy of the root's current constraints and applies it
                                // back, changing only the CTA's bottom anchor; side ids 4 and 3
                                // are ConstraintSet.BOTTOM and ConstraintSet.TOP.
                                val set = ConstraintSet()
                                val a4 = a3.root
                                val i4 = a3.blazeVideosCta
                                set.clone(a4)
                                // Keeps the CTA above the progress text while the controls are shown.
                                if (z1) {
                                    set.connect(i4.id, 4, a3.blazeVideosProgressText.id, 3)
                                } else {
                                    // With the controls hidden, the CTA's bottom is pinned to the
                                    // root's bottom edge.
                                    set.connect(i4.id, 4, a4.id, 4)
                                }
                                set.applyTo(a4)
                            }
                        }
                    }
                }
                // The seeking text shows only when the seek bar is visible and the other controls
                // are not, for example z3 true with z1 false; touch exploration sets both, so the
                // seeking text stays hidden while it is active.
                val z4 = if (z3 && !z1 && true) true else false
                val r = q.blazeVideosSeekingTextView
                CoroutineUtils.fade(r, z4, 200L, accelerateInterpolator)
                // Clears the progress text after its fade has already been started above.
                if (flag) {
                    playerSourceConfig.setText("")
                }
                return unit
            }
        }
    }
}
