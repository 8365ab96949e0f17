/*
 * Runs one of several bodies on the captured values promo and onPromoClicked, with the body picked
 * by the arity fixed at construction: cases 0 to 18 each have their own branch, and any other
 * value falls to the final one. Most branches cast p2 to the composer and p3 to an Int change
 * mask, cast the two captured values to the types that branch needs, and then either emit UI or
 * call R. Case 2 forwards to another function, case 4 applies a typeface span, case 13 computes a
 * Float, and cases 6 and 17 return the result they build. Across branches, callbacks follow one
 * pattern: the value read by L is reused unless a change check on its inputs is true or L returned
 * the empty marker, in which case a new instance is built and handed to i0. A caller that pairs an
 * arity with the wrong argument types gets a ClassCastException from the first failing `as` cast.
 */
package app.welrolix

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.common.actions.ClickAction
import app.common.button.Buttons
import app.common.callbacks.FunctionCallback
import app.common.compose.ComposeErrors
import app.common.header.SectionHeaders
import app.common.state.StateToggle
import app.common.tabs.TabPager
import app.common.text.TextResources
import app.common.ui.ThemeColor
import app.common.ui.TickerEffect
import app.common.widgets.ImpressionEffects
import app.common.widgets.SsoDebugPanel
import app.content4.ContentItem
import app.content.card.CardStyle
import app.content.card.LargeContentCards
import app.dorrolin.DorroLinWidget
import app.dorrolin.NamWidgetContent
import app.dorrolin.model.DorroLinWidgetData
import app.dorrolin.model.NamPromoData
import app.home.event.EventCard
import app.home.widgets.EventUi
import app.home.widgets.ui.EventWidgets
import app.listing.ListingLoader
import app.listing.ListingScreenState
import app.listing.ListingTabContent
import app.listing.model.ListingPage
import app.more.MoreUiState
import app.more.subscribe.SubscribeOptions
import app.nam.widget.EventWidgetData
import app.results.ResultsScreenState
import app.results.ResultsTabContent
import app.standings.StandingsScreenState
import app.standings.StandingsTabContent
import app.theme.AppColors
import app.util.AppUtils
import app.util.ImageClickAction
import app.video.VideoCarouselItem
import app.video.VideoListItem
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.SubscriptionStatus
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import d0.q1_2
import l0.j2_2
import l0.r1_2
import app.coroutine3.q5_2
import r1.l2_2
import kotlin.math.abs
import kotlin.math.min

/**
 * Three-argument function that runs one of several composable bodies, chosen by [arity],
 * on the two captured values [promo] and [onPromoClicked].
 */
class SwitchingLambda(
    @JvmField val arity: Int,
    @JvmField val promo: Any?,
    @JvmField val onPromoClicked: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the function first and stores it in onPromoClicked, with the third argument stored as
     * promo, so it can be used for branches whose callback is a one-argument function.
     */
    constructor(function: Function1<*, *>, arity: Int, promo: Any?) : this(arity, promo, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Shared starting modifier, used only by cases 12, 14, 16 and 17.
        val baseModifier = i2.p_2.a
        // Marker returned by the composer for slots that hold no remembered value yet
        val empty = r1.k_2.a
        // Returns Unit for every branch except cases 6, 13 and 17, which return the value they
        // compute.
        return when (arity) {
            0 -> {
                val widget = promo as DorroLinWidgetData
                val onEvent = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                // Bit 0 of changed is passed as is, and the second argument is false only when
                // bits 0 and 4 read exactly 16. For example, changed = 16 gives (16 and 0x11) =
                // 16, so false, while changed = 17 gives 17, so true. When O returns false, R runs
                // and nothing is emitted.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val callbackChanged = composer.f(onEvent)
                    var clickHandler = composer.L()
                    // A new ForwardingCallback is made only when onEvent differs from last time or
                    // no handler is stored yet. Otherwise the stored handler is reused, so the
                    // widget receives the same instance across passes.
                    if (callbackChanged || clickHandler === empty) {
                        // The code 4 is what separates this ForwardingCallback from the one in
                        // case 1, which uses 6 over the same kind of callback.
                        clickHandler = ForwardingCallback(onEvent, 4)
                        composer.i0(clickHandler)
                    }
                    // The handler is cast from Any? back to a one-argument function. This holds
                    // because the only value ever stored in this slot is a ForwardingCallback.
                    DorroLinWidget.WidgetContent(widget, clickHandler as (Any?) -> Unit, composer, 8)
                } else {
                    composer.R()
                }
                Unit
            }
            1 -> {
                val widget = promo as NamPromoData
                val onEvent = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val callbackChanged = composer.f(onEvent)
                    var clickHandler = composer.L()
                    if (callbackChanged || clickHandler === empty) {
                        // Same caching as case 0, but with code 6 and the NamPromoData widget.
                        clickHandler = ForwardingCallback(onEvent, 6)
                        composer.i0(clickHandler)
                    }
                    NamWidgetContent.NamWidget(widget, clickHandler as (Any?) -> Unit, composer, 8)
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                // This branch takes no composer. It passes the callback, the raw promo value and
                // p3, cast to cf0.i_2, straight through, and ignores p1 and p2.
                val onUndelivered = onPromoClicked as (Any?) -> Any?
                fg0.b_2.a(onUndelivered, promo, p3 as cf0.i_2)
                Unit
            }
            3 -> {
                val widget = promo as EventWidgetData
                val onEvent = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val data = widget.data
                    // The widget data has exactly three accepted shapes: Data, Loading and Empty.
                    // Each opens with X under its own key and closes with p(false), so every path
                    // leaves the same pairing. Any other shape throws.
                    if (data is NamWidgetDataType.Data<*>) {
                        composer.X(-397827056)
                        val event = data.value as EventUi
                        // Both impression and tick providers are keyed with h on the event, so a
                        // different event value rebuilds them, while the same event reuses the
                        // stored instances.
                        val impressionKeyChanged = composer.h(event)
                        var impressionCallback = composer.L()
                        if (impressionKeyChanged || impressionCallback === empty) {
                            // EventValueProvider codes 2 and 3 give two distinct providers over
                            // the same event. Code 2 goes to impression tracking, and code 3
                            // supplies the event values used below.
                            impressionCallback = EventValueProvider(event, 2)
                            composer.i0(impressionCallback)
                        }
                        ImpressionEffects.TrackEventImpression(event, impressionCallback as () -> Unit, composer, 8)
                        val tickKeyChanged = composer.h(event)
                        var tickProvider = composer.L()
                        if (tickKeyChanged || tickProvider === empty) {
                            tickProvider = EventValueProvider(event, 3)
                            composer.i0(tickProvider)
                        }
                        val onTick = tickProvider as () -> Any?
                        val expandedKeyChanged = composer.f(event)
                        var expandedHolder = composer.L()
                        if (expandedKeyChanged || expandedHolder === empty) {
                            // Expanded starts false and error starts null. Both are recreated when
                            // the event changes, which resets them for each new event.
                            expandedHolder = r1.f_2.x(false)
                            composer.i0(expandedHolder)
                        }
                        val expanded = expandedHolder as r1.v0_2
                        val errorKeyChanged = composer.f(event)
                        var errorHolder = composer.L()
                        if (errorKeyChanged || errorHolder === empty) {
                            errorHolder = r1.f_2.x(null)
                            composer.i0(errorHolder)
                        }
                        val errorState = errorHolder as r1.v0_2
                        val currentKeyChanged = composer.f(event)
                        var currentHolder = composer.L()
                        if (currentKeyChanged || currentHolder === empty) {
                            // The current-event holder is seeded by calling onTick once, only when
                            // the holder is first created or the event changes. Later updates come
                            // through the ticker below, not through this line.
                            currentHolder = r1.f_2.x(onTick.invoke())
                            composer.i0(currentHolder)
                        }
                        val currentEvent: l2_2 = currentHolder as r1.v0_2
                        val showChanged = composer.f(expanded)
                        var onShow = composer.L()
                        if (showChanged || onShow === empty) {
                            // StateToggle codes 14 and 15 both act on the same expanded holder.
                            // One is passed as the show action and the other as the hide action of
                            // the card.
                            onShow = StateToggle(expanded, 14)
                            composer.i0(onShow)
                        }
                        val showAction = onShow as () -> Unit
                        val hideChanged = composer.f(expanded)
                        var onHide = composer.L()
                        if (hideChanged || onHide === empty) {
                            onHide = StateToggle(expanded, 15)
                            composer.i0(onHide)
                        }
                        // The trailing 8 and 486 are passed through unchanged. Only event and the
                        // two actions are real arguments here, and the remaining slots are null.
                        EventCard.Content(
                            event, null, null, showAction, onHide as () -> Unit, null, null, null, null,
                            composer, 8, 486
                        )
                        // Read after the card is emitted, so the ticker effect below is keyed on
                        // the expanded value of this pass.
                        val isExpanded = expanded.value as Boolean
                        // The ticker is rebuilt if any of its four inputs changes. The `or` here
                        // is non-short-circuit, so all four checks run on every pass in a fixed
                        // order.
                        val tickerChanged = composer.f(expanded) or composer.f(errorState) or
                            composer.f(currentEvent) or composer.f(onTick)
                        var ticker = composer.L()
                        if (tickerChanged || ticker === empty) {
                            // The ticker gets the expanded, error and current holders plus onTick.
                            // It is then run by r1.f_2.h keyed on isExpanded, so toggling expanded
                            // changes that key.
                            ticker = TickerEffect(expanded, errorState, currentEvent, onTick, null, 0)
                            composer.i0(ticker)
                        }
                        r1.f_2.h(isExpanded, ticker as Function2<Any?, Any?, Any?>, composer)
                        // May be null. Its value is whatever the current holder holds, which
                        // starts as the single onTick result.
                        val shownEvent = currentEvent.value as EventUi?
                        val clickChanged = composer.f(onEvent) or composer.h(event)
                        var onClick = composer.L()
                        if (clickChanged || onClick === empty) {
                            onClick = ClickAction(6, onEvent, event)
                            composer.i0(onClick)
                        }
                        EventWidgets.LiveStatusBar(shownEvent, onClick as () -> Unit, composer, 8)
                        composer.p(false)
                    } else if (data == NamWidgetDataType.Loading.INSTANCE) {
                        composer.X(957022457)
                        EventWidgets.LoadingPlaceholder(0, composer)
                        composer.p(false)
                    } else {
                        if (data !is NamWidgetDataType.Empty) {
                            // Any data type other than Data, Loading and Empty fails through
                            // ComposeErrors.noMatchingBranch instead of rendering nothing.
                            throw ComposeErrors.noMatchingBranch(composer, 956996105, false)
                        }
                        // Empty emits nothing, but still opens and closes a group so the structure
                        // matches the other two branches.
                        composer.X(957024212)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            4 -> {
                // Here p1, p2 and p3 are a span style and the start and end offsets, not a
                // composer and change mask. The span is applied to promo, which is a Spannable.
                val spannable = promo as Spannable
                val holder = onPromoClicked as al.k_2
                val spanStyle = p1 as t3.e0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.f
                // Missing attributes get defaults: weight x3.u_2.F, style 0 and synthesis 65535.
                // For example, a style whose style and synthesis fields are both null resolves
                // with style 0 and synthesis 65535.
                val fontWeight = spanStyle.c ?: x3.u_2.F
                val fontStyle = spanStyle.d?.a ?: 0
                val fontSynthesis = spanStyle.e?.a ?: 65535
                val intrinsics = holder.b as b4.c_2
                // The four values go through the resolver kept in intrinsics.e. The shape of the
                // result decides where the Typeface is read from.
                val resolved = (intrinsics.e as x3.l_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                if (resolved !is x3.f0_2) {
                    // Keep the resolved font in the tracker chain so later changes are noticed
                    val tracker = h20.p_2(resolved, intrinsics.I)
                    intrinsics.I = tracker
                    typeface = tracker.d as Typeface
                } else {
                    // An x3.f0_2 result holds the Typeface directly in a, so it is not added to
                    // the tracker chain.
                    typeface = resolved.a as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                // exactly at start or end. The range covers start up to end, exclusive.
                spannable.setSpan(w3.b_2(typeface, 1), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                Unit
            }
            5 -> {
                val loader = promo as ListingLoader
                val page = onPromoClicked as ListingPage
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                // Same mask test as case 0. With changed = 0, (0 and 0x11) = 0, which is not 16,
                // so the button is emitted.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val label = TextResources.fromId(R.string.load_more_listing)
                    // loader is compared with f and page with h. A new ClickAction with code 23 is
                    // built when either differs.
                    val clickChanged = composer.f(loader) or composer.h(page)
                    var onLoadMore = composer.L()
                    if (clickChanged || onLoadMore === empty) {
                        onLoadMore = ClickAction(23, loader, page)
                        composer.i0(onLoadMore)
                    }
                    // The label is a resource reference resolved by TextResources, and the
                    // trailing 0 and 62 are passed as is.
                    Buttons.SecondaryButton(label, null, false, null, null, onLoadMore as () -> Unit, composer, 0, 62)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val targetProvider = promo as () -> Any?
                val modifierFactory = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                // This branch reads no change mask. It opens a group with X and always closes it
                // with p(false) before returning the modifier.
                composer.X(759876635)
                var targetHolder = composer.L()
                // The target holder is created only once from targetProvider and is never rebuilt,
                // even if a different provider is passed later.
                if (targetHolder === empty) {
                    targetHolder = r1.f_2.q(targetProvider)
                    composer.i0(targetHolder)
                }
                val target = targetHolder as l2_2
                var animatableHolder = composer.L()
                if (animatableHolder === empty) {
                    // The animatable is seeded from the target's current offset and built once.
                    // Later target changes reach it only through the animation effect below.
                    val initialOffset = (target.value as o2.b_2).a
                    val initial = o2.b_2(initialOffset)
                    val converter: q1_2 = f1.j0_2.b
                    val threshold = f1.j0_2.c
                    val visibilityThreshold = o2.b_2(threshold)
                    animatableHolder = d0.d_2(initial, converter, visibilityThreshold, 8)
                    composer.i0(animatableHolder)
                }
                val animatable = animatableHolder as d0.d_2
                val animatableChanged = composer.h(animatable)
                var animation = composer.L()
                // The animation is rebuilt only when the animatable instance changes. It is run by
                // r1.f_2.h keyed on Unit, so that key never changes between passes.
                if (animatableChanged || animation === empty) {
                    animation = a1.o(target, animatable, null, 17)
                    composer.i0(animation)
                }
                r1.f_2.h(Unit, animation as Function2<Any?, Any?, Any?>, composer)
                val animatedValue = animatable.c
                val valueChanged = composer.f(animatedValue)
                var positionProvider = composer.L()
                if (valueChanged || positionProvider === empty) {
                    // A new position provider wraps each new animated value read from
                    // animatable.c. The factory then receives this provider instead of the raw
                    // value.
                    positionProvider = f1.i0_2(animatedValue, 0)
                    composer.i0(positionProvider)
                }
                // The factory's result is cast to i2.s_2 and returned, so a factory returning
                // another type throws here.
                val result = modifierFactory.invoke(positionProvider as () -> Any?) as i2.s_2
                composer.p(false)
                result
            }
            7 -> {
                val state = promo as ResultsScreenState
                val pagerState = onPromoClicked as q0.z_2
                val padding = p1 as r1_2
                val composer = p2 as r1.g0_2
                var changed = p3 as Int
                // If bits 1 and 2 of changed are both clear, they are filled from padding: 4 when
                // f reports padding changed, 2 when not. For example, changed = 0 becomes 4 or 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // The mask here is 0x13 and the skip value is 18, so for example changed = 18
                // gives (18 and 0x13) = 18 and R runs, while changed = 20 gives 16 and the pager
                // is emitted.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Padding is applied to the modifier from j2_2.c through l0.f_2.A, and results
                    // tabs go through ResultsTabContent.content. Cases 9 and 10 repeat this with
                    // their own state and content.
                    TabPager.Pager(
                        l0.f_2.A(j2_2.c, padding), false, state.tabs, ResultsTabContent.content, pagerState,
                        composer, 3072, 2
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            8 -> {
                val buildMenu = onPromoClicked as (Any?) -> Any?
                val colors = promo as g0.c_2
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    var scopeHolder = composer.L()
                    // The menu scope is created once and reused on every pass.
                    if (scopeHolder === empty) {
                        scopeHolder = g0.e_2()
                        composer.i0(scopeHolder)
                    }
                    val menuScope = scopeHolder as g0.e_2
                    // The scope is cleared before buildMenu runs. Without this, entries from
                    // earlier passes would stay alongside the new ones.
                    menuScope.a.clear()
                    buildMenu.invoke(menuScope)
                    // Rendering comes after buildMenu, so it sees only the entries added in this
                    // pass, drawn with the given colors.
                    menuScope.a(colors, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            9 -> {
                val state = promo as ListingScreenState
                val pagerState = onPromoClicked as q0.z_2
                val padding = p1 as r1_2
                val composer = p2 as r1.g0_2
                var changed = p3 as Int
                // Same padding bit-fill as case 7, with listing tabs and
                // ListingTabContent.content.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    TabPager.Pager(
                        l0.f_2.A(j2_2.c, padding), false, state.tabs, ListingTabContent.content, pagerState,
                        composer, 3072, 2
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            10 -> {
                val state = promo as StandingsScreenState
                val pagerState = onPromoClicked as q0.z_2
                val padding = p1 as r1_2
                val composer = p2 as r1.g0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // Same flow as cases 7 and 9. Only the trailing values differ: 3120 and 0 here,
                // where those cases pass 3072 and 2.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    TabPager.Pager(
                        l0.f_2.A(j2_2.c, padding), false, state.tabs, StandingsTabContent.content, pagerState,
                        composer, 3120, 0
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            11 -> {
                val layoutDirection = promo as f4.m_2
                val content = onPromoClicked as b2.g_2
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The layout direction goes through j3.l1_2.n.a before being passed with
                    // content to r1.f_2.a. This branch keeps no values of its own.
                    r1.f_2.a(j3.l1_2.n.a(layoutDirection), content, composer, 8)
                } else {
                    composer.R()
                }
                Unit
            }
            12 -> {
                val item = promo as VideoListItem
                val onAction = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Header padding is 16f, with the remaining values left at 0.0f and 2 as
                    // passed.
                    val headerModifier = l0.f_2.D(baseModifier, 16f, 0.0f, 2)
                    // item must be a VideoCarouselItem, or this cast throws before anything is
                    // emitted.
                    val title = (item as VideoCarouselItem).carousel.title
                    val headerChanged = composer.f(onAction)
                    var onHeaderClick = composer.L()
                    if (headerChanged || onHeaderClick === empty) {
                        // Codes 25 and 26 make two FunctionCallback instances over the same
                        // onAction: one for the header click and one for listing impressions. Both
                        // are rebuilt only when onAction changes.
                        onHeaderClick = FunctionCallback(onAction, 25)
                        composer.i0(onHeaderClick)
                    }
                    SectionHeaders.SectionHeader(title, onHeaderClick as () -> Unit, headerModifier, composer, 384)
                    val impressionChanged = composer.f(onAction)
                    var onImpression = composer.L()
                    if (impressionChanged || onImpression === empty) {
                        onImpression = FunctionCallback(onAction, 26)
                        composer.i0(onImpression)
                    }
                    ImpressionEffects.TrackListingImpression(item, onImpression as () -> Unit, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            13 -> {
                // Picks the page bound a pager fling settles on
                val pagerState = promo as q0.z_2
                val layoutDirection = onPromoClicked as f4.m_2
                val velocity = p1 as Float
                var lowerBound = p2 as Float
                val upperBound = p3 as Float
                var isForward = tv.a_2.A(pagerState, velocity)
                if (pagerState.k().e != h0.l1_2.Vertical && layoutDirection != f4.m_2.Ltr) {
                    isForward = !isForward
                }
                val pageSize = pagerState.k().b
                val offsetFraction = if (pageSize == 0) {
                    0.0f
                } else {
                    tv.a_2.q(pagerState) / pageSize
                }
                val fraction = offsetFraction - offsetFraction.toInt()
                val density = pagerState.n
                var direction = 0
                if (!(abs(velocity) < density.p0(i0.k_2.a))) {
                    direction = if (velocity > 0.0f) 1 else 2
                }
                if (direction == 0) {
                    val snapToUpper = if (abs(fraction) > 0.5f) {
                        isForward
                    } else if (abs(offsetFraction) >=
                        abs(min(pagerState.n.p0(q0.c0_2.a), pagerState.m() / 2.0f) / pagerState.m())
                    ) {
                        !isForward
                    } else {
                        !(abs(lowerBound) < abs(upperBound))
                    }
                    if (snapToUpper) {
                        lowerBound = upperBound
                    }
                } else if (direction != 1) {
                    if (direction != 2) {
                        lowerBound = 0.0f
                    }
                } else {
                    lowerBound = upperBound
                }
                lowerBound
            }
            14 -> {
                val imageUrl = promo as String?
                val onClick = onPromoClicked as () -> Any?
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // A null image URL becomes an empty string, so Preview is always called with a
                    // non-null url.
                    val url = imageUrl ?: ""
                    val placeholderColor = AppColors.placeholder
                    val placeholder = ThemeColor(placeholderColor)
                    // The image modifier is the base modifier with its width set from 1.0f and
                    // then given the 0.6666667f ratio through l0.f_2.j. The click is attached
                    // afterwards through f0.o.j.
                    val imageModifier = l0.f_2.j(j2_2.d(baseModifier, 1.0f), 0.6666667f, false)
                    val clickChanged = composer.f(onClick)
                    var onImageClick = composer.L()
                    if (clickChanged || onImageClick === empty) {
                        // ImageClickAction code 7 wraps onClick, and it is rebuilt only when
                        // onClick changes.
                        onImageClick = ImageClickAction(7, onClick)
                        composer.i0(onImageClick)
                    }
                    // Only url, the clickable modifier and the placeholder colour carry values.
                    // Every other slot is null, false or 0 as written, and 1048568 is passed as
                    // the last mask.
                    AppUtils.Preview(
                        url, f0.o.j(imageModifier, false, null, onImageClick as () -> Unit, 15), placeholder,
                        null, null, null, false, false, false, null, null, 0.0f, null, null, null, null,
                        composer, 0, 0, 1048568
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            15 -> {
                val state = promo as MoreUiState
                val onAction = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val subscription = state.subscription
                    val companion = SubscriptionStatus.Companion
                    // The subscription from the state and onAction are the only inputs passed to
                    // the panel.
                    SsoDebugPanel.Content(subscription, onAction, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            16 -> {
                val subscription = promo as SubscriptionStatus?
                val onAction = onPromoClicked as (Any?) -> Any?
                val composer = p2 as r1.g0_2
                val columnModifier = j2_2.d(baseModifier, 1.0f)
                // This branch builds a layout node by hand. Measure policy, composite key hash,
                // local map and materialized modifier are collected first, then set on the node
                // after b0 opens it.
                val measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = i2.a_2.c(columnModifier, composer)
                val nodeFactory = i3.g_2.b
                composer.b0()
                // k with the node factory runs only when composer.S is true, and l0 runs
                // otherwise. Either way, the same five values are then set through i3.g_2.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.l0()
                }
                r1.f_2.E(measurePolicy, i3.g_2.f, composer)
                r1.f_2.E(localMap, i3.g_2.e, composer)
                r1.f_2.v(composer, compositeKeyHash, i3.g_2.g)
                r1.f_2.A(composer, i3.g_2.h)
                r1.f_2.E(materialized, i3.g_2.d, composer)
                // The section title is always emitted, even when subscription is null and no
                // options follow.
                com.bumptech.glide.d_2.o(null, TextResources.fromId(R.string.more_section_subscribe_to), false, composer, 384)
                // The primary option appears only for a non-null subscription without a primary
                // subscription. Each of the three conditional blocks opens X with its own key, or
                // with the shared 1036343617 when skipped, and closes with p(false).
                if (subscription != null && !subscription.hasPrimarySubscription()) {
                    composer.X(1046923390)
                    SubscribeOptions.PrimaryOption(onAction, composer, 0)
                } else {
                    composer.X(1036343617)
                }
                composer.p(false)
                // The spacer of height 5 appears only when both subscriptions are missing, so it
                // separates the two options exactly when both are shown.
                if (subscription != null && !subscription.hasPrimarySubscription() &&
                    !subscription.hasSecondarySubscription()
                ) {
                    composer.X(1047074329)
                    l0.f_2.g(j2_2.e(baseModifier, 5), composer)
                } else {
                    composer.X(1036343617)
                }
                composer.p(false)
                // For example, a subscription with a primary but no secondary shows only the
                // secondary option and no spacer, while a null subscription shows neither.
                if (subscription != null && !subscription.hasSecondarySubscription()) {
                    composer.X(1047200189)
                    SubscribeOptions.SecondaryOption(onAction, composer, 0)
                } else {
                    composer.X(1036343617)
                }
                composer.p(false)
                // Closes the node opened by b0, after the three inner groups have each closed with
                // p(false).
                composer.p(true)
                Unit
            }
            17 -> {
                val callback = promo as dl.c_2
                val interactionSource = onPromoClicked as j0.j_2
                val composer = p2 as r1.g0_2
                composer.X(-102778667)
                var scopeHolder = composer.L()
                // The scope from r1.f_2.o and the null-initialized state holder are created once
                // and kept across passes.
                if (scopeHolder === empty) {
                    scopeHolder = r1.f_2.o(composer)
                    composer.i0(scopeHolder)
                }
                val scope = scopeHolder as zf0.d0_2
                var stateHolder = composer.L()
                if (stateHolder === empty) {
                    stateHolder = r1.f_2.x(null)
                    composer.i0(stateHolder)
                }
                val interactionState = stateHolder as r1.v0_2
                // The callback is wrapped through r1.f_2.C on every pass, so the handler below
                // reads it through currentCallback rather than capturing callback itself.
                val currentCallback = r1.f_2.C(callback, composer)
                val sourceChanged = composer.f(interactionSource)
                var disposer = composer.L()
                // The disposer, a u0.m0_2 with code 1, is rebuilt only when the interaction source
                // changes. It is then run by r1.f_2.d keyed on that source.
                if (sourceChanged || disposer === empty) {
                    disposer = u0.m0_2(1, interactionState, interactionSource)
                    composer.i0(disposer)
                }
                r1.f_2.d(interactionSource, disposer as (Any?) -> Any?, composer)
                // The handler is keyed on scope, source and current callback, so a change to any
                // of them replaces the pointer-input handler.
                val handlerChanged = composer.h(scope) or composer.f(interactionSource) or
                    composer.f(currentCallback)
                var handler = composer.L()
                if (handlerChanged || handler === empty) {
                    handler = u0.b1_2(scope, interactionState, interactionSource, currentCallback)
                    composer.i0(handler)
                }
                // The returned modifier comes from the base modifier, the source and the handler.
                // The group opened by X closes only after it is built.
                val result = c3.k0_2.a(baseModifier, interactionSource, handler as PointerInputEventHandler)
                composer.p(false)
                result
            }
            18 -> {
                val item = promo as ContentItem
                val style = onPromoClicked as CardStyle
                val cardScope = p1 as l0.t_2
                val composer = p2 as r1.g0_2
                var changed = p3 as Int
                // Same bit-fill as case 7, but keyed on the card scope. changed and 0xe then
                // passes only bits 1 to 3 to the body, for example 6 when changed = 6.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(cardScope)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    LargeContentCards.Body(cardScope, item, style, composer, changed and 0xe)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                // Reached for any arity outside 0 to 18, including negative values. Here p1 is the
                // modifier and promo must be a non-null String.
                val text = promo as String
                val style = onPromoClicked as t3.m0_2
                val modifier = p1 as i2.s_2
                val composer = p2 as r1.g0_2
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(modifier)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // The modifier bits are shifted left by 3 and masked with 0x70. For example,
                    // changed = 4 gives 32 and changed = 2 gives 16, which lines the modifier's
                    // bits up with its position as the second argument.
                    q5_2.c(
                        text, modifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer,
                        (changed shl 3) and 0x70, 24960, 110588
                    )
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
