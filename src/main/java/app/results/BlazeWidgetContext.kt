/*
 * Packs many small lambdas into one Function1, where the integer kind picks the branch that runs.
 * The target and arg fields are the captured values, and p1 is the call's argument, each cast to
 * the type its branch expects. Several branches are state reducers: they only type-check p1 and
 * return a copy of the view model's currentState() with one or two fields replaced from the
 * captured event or result. Other branches add items to the list scope passed as p1, register
 * accessibility listeners on resume, repack scaled coordinates, or forward all three values to a
 * helper. A kind paired with a target, arg or p1 of the wrong type fails with ClassCastException
 * at the first cast.
 */
package app.results

import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import broadcast.BroadcastAvailable
import broadcast.BroadcastUnavailable
import calendar.CalendarFilterChip
import calendar.CalendarFilterKey
import calendar.CalendarState
import calendar.CalendarViewModel
import callbacks.ComposableContent
import classification.ClassificationEmpty
import classification.ClassificationLoaded
import com.fennovex.officialmotogp.sso_domain.entity.SsoUser
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import eventdetail.EventDetailState
import eventdetail.EventDetailViewModel
import eventdetail.EventState
import eventdetail.EventViewModel
import filters.FilterKey
import filters.FiltersState
import filterui.FilterChipContent
import java.io.IOException
import keys.IndexedKey
import listitems.ItemContentType
import menu.MenuEvent
import menu.MenuState
import menu.MenuTabSelected
import menu.MenuViewModel
import navigation.NavigationTab
import okhttp3.internal.cache.DiskLruCache
import profile.AccountEntry
import profile.FooterEntry
import profile.HeaderEntry
import profile.MenuEntry
import profile.ProfileEvent
import profile.ProfileState
import profile.ProfileTabSelected
import profile.ProfileViewModel
import profile.WidgetItemContent
import profile.WidgetsState
import racing.RaceEvent
import racing.SessionStatus
import result.Failure
import app.orientation.mode.Success
import riders.RiderFilterKey
import riders.RiderFiltersState
import session.DisplayModeSelected
import session.LiveActionContent
import session.SessionEvent
import session.SessionListItems
import session.SessionSectionContent
import session.SessionState
import app.eventdetails.SessionViewModel
import sessionui.SessionHeaderContent
import sessionui.classificationItems
import shared.ListItemKey
import standingsfilter.StandingsFilterEvent
import standingsfilter.StandingsFilterSelected
import standingsfilter.StandingsFilterState
import standingsfilter.StandingsFilterViewModel
import timingui.TimingListItems
import timingui.TimingRowContent

/**
 * Shared function object; [kind] selects which body runs on [target] and [arg].
 */
class BlazeWidgetContext(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor fixes kind to 15, so invoke runs the coordinate-scaling branch with
     * scale as target and offset as arg; source is accepted but not stored.
     */
    constructor(source: m1.m5_2, scale: d0.h1, offset: r1.v0_2) :
            this(
                15,
                scale,
                offset,
            )

    /**
     * Each branch's last expression is the return value; any kind outside 0 to 28 falls into the
     * else branch, which expects target to be a p0.i1.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val viewModel = this.target as CircuitModeViewModel
                val event = this.arg as ScreenEvent
                // The cast of p1 only checks the incoming state type; the copy is built from
                // currentState(), so the new tab index from TabSelected lands on the view model's
                // latest state.
                p1 as ResultsStandingsScreenState
                (viewModel.currentState() as ResultsStandingsScreenState).copy(currentIndex = (event as TabSelected).index)
            }
            1 -> {
                val node = this.target as l0.m1_2
                val path = this.arg as g3.g1_2
                val scope = p1 as g3.f1_2
                // Both calls get the same path and pass node.N and node.O through scope.H; node.P
                // alone decides which call is made.
                if (node.P) {
                    g3.f1_2.o(scope, path, scope.H(node.N), scope.H(node.O))
                } else {
                    scope.i(path, scope.H(node.N), scope.H(node.O), 0.0f)
                }
                Unit
            }
            // Same logic as kind 1, but for l0.o1_2, whose deciding flag is R instead of P.
            2 -> {
                val node = this.target as l0.o1_2
                val path = this.arg as g3.g1_2
                val scope = p1 as g3.f1_2
                if (node.R) {
                    g3.f1_2.o(scope, path, scope.H(node.N), scope.H(node.O))
                } else {
                    scope.i(path, scope.H(node.N), scope.H(node.O), 0.0f)
                }
                Unit
            }
            3 -> {
                val holder = this.target as l0.w2_2
                val view = this.arg as View
                p1 as r1.a0_2
                // Runs holder.a on the captured view first, then returns the result of c2.b_2
                // called with 7 and the same holder and view.
                holder.a(view)
                c2.b_2(7, holder, view)
            }
            4 -> {
                val widgetsState = this.target as WidgetsState
                val onEvent = this.arg as Function1<Any?, Unit>
                val scope = p1 as n0.j_2
                // Widgets whose data is NamWidgetDataType.Empty are dropped, so the count, keys,
                // content types and content all index the same filtered list; e.g. five widgets
                // with two empty give size 3.
                val visibleWidgets = ArrayList<Any?>()
                for (widget in widgetsState.widgets) {
                    if ((widget as NamWidgetData).data !is NamWidgetDataType.Empty) {
                        visibleWidgets.add(widget)
                    }
                }
                val keySelector = KeySelector(6)
                val size = visibleWidgets.size
                val key = IndexedKey(6, keySelector, visibleWidgets)
                val contentType = bg0.c0_2(visibleWidgets, 3)
                val content = WidgetItemContent(visibleWidgets, onEvent, widgetsState, visibleWidgets)
                // One call to scope.r adds size items, with the key, content type and wrapped
                // content all built from visibleWidgets.
                scope.r(size, key, contentType, b2.g_2(content, true, 2039820996))
                Unit
            }
            5 -> {
                val viewModel = this.target as ProfileViewModel
                val event = this.arg as ProfileEvent
                p1 as ProfileState
                (viewModel.currentState() as ProfileState).copy(selectedIndex = (event as ProfileTabSelected).index)
            }
            6 -> {
                val viewModel = this.target as ProfileViewModel
                val user = this.arg as SsoUser
                p1 as ProfileState
                val current = viewModel.currentState() as ProfileState
                // The tab index is read from the current state and passed back unchanged, so only
                // items is rebuilt when the user changes.
                val selectedIndex = (viewModel.currentState() as ProfileState).selectedIndex
                // AccountEntry receives the negation of isLoggedIn, so a logged-in user gives
                // false and a logged-out user gives true.
                val accountEntry = AccountEntry(!user.isLoggedIn())
                // The rebuilt menu holds exactly three entries in this order: header, account,
                // footer.
                current.copy(
                    selectedIndex = selectedIndex,
                    items = listOf<MenuEntry>(HeaderEntry, accountEntry, FooterEntry),
                )
            }
            7 -> {
                val sheetState = this.target as m1.i4_2
                val progress = this.arg as d0.d_2
                val layer = p1 as p2.l0_2
                val offset = (sheetState.c.j as r1.a1_2).k()
                // Height is the float whose bits sit in the low 32 bits of layer.Q.
                val height = Float.fromBits((layer.Q and 0xffffffffL).toInt())
                // The guard skips every layer update when offset or height is NaN or height is
                // zero, which keeps the division below from dividing by zero; e.g. offset -100 and
                // height 400 pass 0.75 to p2.y_2.h.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    // The progress value is read once and the same fraction goes to both m1.l2_2.e
                    // and m1.l2_2.f.
                    val fraction = (progress.d() as Number).toFloat()
                    layer.p(m1.l2_2.e(layer, fraction))
                    layer.s(m1.l2_2.f(layer, fraction))
                    layer.x(p2.y_2.h(0.5f, (offset + height) / height))
                }
                Unit
            }
            8 -> {
                val holder = this.target as n1.m0_2
                val previous = this.arg as l0.v2_2
                val next = p1 as l0.v2_2
                // The previous value is fixed at construction, so every call computes the change
                // from that same captured value to the incoming next one, then publishes it
                // through holder.a.value.
                val change = l0.f0_2(previous, next)
                holder.a.value = change
                Unit
            }
            9 -> {
                val sessionState = this.target as SessionState
                val onEvent = this.arg as Function1<Any?, Unit>
                val scope = p1 as n0.j_2
                // Header and footer items are added on every call, even when event or session is
                // null, so the list always has at least two items.
                n0.j_2.q(scope, null, SessionListItems.header, 3)
                val event = sessionState.event
                val status = sessionState.status
                val session = sessionState.session
                // Everything between the header and the footer requires both event and session.
                if (event != null && session != null) {
                    val header = SessionHeaderContent(session, 1)
                    n0.j_2.q(scope, null, b2.g_2(header, true, -1839219984), 3)
                    if (sessionState.showBroadcast) {
                        val broadcast = sessionState.broadcast
                        // Only BroadcastAvailable adds content, followed by a divider;
                        // BroadcastUnavailable and null add nothing, and any other value throws
                        // NoWhenBranchMatchedException.
                        if (broadcast is BroadcastAvailable) {
                            val broadcastContent = ComposableContent(12, broadcast, onEvent)
                            n0.j_2.q(scope, null, b2.g_2(broadcastContent, true, -753202237), 3)
                            n0.j_2.q(scope, null, SessionListItems.divider, 3)
                        } else if (broadcast != BroadcastUnavailable && broadcast != null) {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (sessionState.showStatus) {
                        // Only a Live status adds the status section; null and every other status
                        // add nothing.
                        when (status) {
                            null -> Unit
                            SessionStatus.Live -> {
                                val statusContent = SessionSectionContent(sessionState, onEvent, 0)
                                n0.j_2.q(scope, null, b2.g_2(statusContent, true, -613805638), 3)
                            }
                            else -> Unit
                        }
                    }
                    // Live action content needs both the showLiveAction flag and a Live status; it
                    // does not depend on showStatus.
                    if (sessionState.showLiveAction && status == SessionStatus.Live) {
                        val liveContent = LiveActionContent(onEvent, 0)
                        n0.j_2.q(scope, null, b2.g_2(liveContent, true, 922127518), 3)
                    }
                    // This section is added whenever event and session exist, built with the same
                    // state and callback as the status section but with 1 in place of 0.
                    val sectionContent = SessionSectionContent(sessionState, onEvent, 1)
                    n0.j_2.q(scope, null, b2.g_2(sectionContent, true, -599807577), 3)
                    // Display mode ordinal 0 shows timing rows, 1 shows classification, and any
                    // other ordinal throws.
                    when (sessionState.displayMode.ordinal) {
                        0 -> {
                            val timing = sessionState.timing
                            // With no timing data, nothing is added for this mode.
                            if (timing != null) {
                                val hasMore = sessionState.hasMore
                                val isLoadingMore = sessionState.isLoadingMore
                                // Both callbacks wrap the same onEvent and differ only by tag, 11
                                // for row events and 12 for loading more.
                                val onTimingEvent = EventCallback(onEvent, 11)
                                val onLoadMore = EventCallback(onEvent, 12)
                                val entries = timing.entries
                                val keyFactory = ListItemKey(13)
                                val size = entries.size
                                val key = IndexedKey(1, keyFactory, entries)
                                val contentType = ItemContentType(entries, 1)
                                val rowContent = TimingRowContent(entries, timing, onTimingEvent, 0)
                                // One call adds one row per timing entry, keyed and typed from the
                                // same entries list.
                                scope.r(size, key, contentType, b2.g_2(rowContent, true, 802480018))
                                // The loading indicator and the load-more item never appear
                                // together: loading shows the indicator, hasMore without loading
                                // shows the load-more item, and neither flag set adds nothing.
                                if (isLoadingMore) {
                                    n0.j_2.q(scope, null, TimingListItems.loadingIndicator, 3)
                                }
                                if (hasMore && !isLoadingMore) {
                                    val loadMoreContent = ComposableContent(5, onLoadMore, timing)
                                    n0.j_2.q(scope, null, b2.g_2(loadMoreContent, true, 1162218172), 3)
                                }
                            }
                        }
                        1 -> {
                            val classification = sessionState.classification
                            // Loaded rows go through classificationItems; ClassificationEmpty and
                            // null add nothing, and any other value throws.
                            if (classification is ClassificationLoaded) {
                                scope.classificationItems(classification.rows)
                            } else if (classification != ClassificationEmpty && classification != null) {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                n0.j_2.q(scope, null, SessionListItems.footer, 3)
                Unit
            }
            10 -> {
                val viewModel = this.target as SessionViewModel
                val event = this.arg as SessionEvent
                // Throws ClassCastException if the captured event is not DisplayModeSelected.
                p1 as SessionState
                (viewModel.currentState() as SessionState).copy(displayMode = (event as DisplayModeSelected).mode)
            }
            11 -> {
                val filtersState = this.target as FiltersState
                val onEvent = this.arg as Function1<Any?, Unit>
                val scope = p1 as n0.j_2
                // Adds one chip per option, so the item count follows filtersState.options; kind
                // 19 does the same for rider filters with chip variant 5 instead of 4.
                val size = filtersState.options.size
                val key = FilterKey(filtersState, 0)
                val chip = FilterChipContent(4, filtersState, onEvent)
                n0.j_2.s(scope, size, key, b2.g_2(chip, true, -1556503052), 4)
                Unit
            }
            12 -> {
                val calendarState = this.target as CalendarState
                val onEvent = this.arg as Function1<Any?, Unit>
                val scope = p1 as n0.j_2
                // Adds one chip per calendar filter, keyed and drawn from the same calendarState.
                val size = calendarState.filters.size
                val key = CalendarFilterKey(calendarState, 0)
                val chip = CalendarFilterChip(calendarState, onEvent, 1)
                n0.j_2.s(scope, size, key, b2.g_2(chip, true, -701578401), 4)
                Unit
            }
            13 -> {
                val viewModel = this.target as CalendarViewModel
                val items = this.arg as ArrayList<*>
                // The loaded items and isLoading = false go into a single copy, so the list and
                // the loading flag change in one state update.
                p1 as CalendarState
                (viewModel.currentState() as CalendarState).copy(items = items, isLoading = false)
            }
            14 -> {
                val listener = this.target as n1.g0_2
                val manager = this.arg as AccessibilityManager
                // Only ON_RESUME does anything; every other lifecycle event returns Unit without
                // touching the manager.
                if (p1 as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
                    val enabled = manager.isEnabled
                    // The current value is stored before the listener is registered, so the state
                    // matches the manager even if no change callback ever fires.
                    listener.a.value = enabled
                    manager.addAccessibilityStateChangeListener(listener)
                    val touchListener = listener.b
                    // Touch exploration tracking is skipped when listener.b is null.
                    if (touchListener != null) {
                        val touchExplorationEnabled = manager.isTouchExplorationEnabled
                        touchListener.a.value = touchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is set up only on API level 33 and above, and only
                    // when listener.c is not null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = listener.c
                        if (servicesListener != null) {
                            servicesListener.a.value = n1.g0_2.b(manager)
                            servicesListener.b.value = n1.g0_2.c(manager)
                            n1.d0_2.a(manager, ky.p0_2.k(servicesListener))
                        }
                    }
                }
                Unit
            }
            15 -> {
                val scale = this.target as r1.l2_2
                val offsetState = this.arg as r1.v0_2
                val size = p1 as o2.e_2
                // Both coordinates are multiplied by the current scale value read at call time.
                val factor = (scale.value as Number).toFloat()
                // Both coordinates are packed as float bits into one long.
                val x = Float.fromBits((size.a shr 32).toInt()) * factor
                val y = Float.fromBits((size.a and 0xffffffffL).toInt()) * factor
                // The state is written only when either coordinate differs from the stored one;
                // e.g. size (100, 50) at factor 2 stores (200, 100), and a repeat call with the
                // same inputs writes nothing.
                if (Float.fromBits(((offsetState.value as o2.e_2).a shr 32).toInt()) != x
                    || Float.fromBits(((offsetState.value as o2.e_2).a and 0xffffffffL).toInt()) != y
                ) {
                    // Puts x in the high 32 bits and y in the low 32; masking y stops the sign
                    // extension of a negative float's bits from overwriting x's half.
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = o2.e_2(packed)
                }
                Unit
            }
            16 -> {
                val shape = this.target as p2.o0_2
                val state = this.arg as m1.l5_2
                val cacheScope = p1 as m2.c_2
                // The outline is computed from the shape using the cache scope's values and layout
                // direction, then captured by a kind 17 instance, so it is reused each time that
                // instance draws.
                val outline = shape.a(cacheScope.a.e(), cacheScope.a.layoutDirection, cacheScope)
                val draw = BlazeWidgetContext(17, outline, state)
                cacheScope.a(c0.w0_2(draw, 6))
            }
            // Calls p2.y_2.m with the draw argument, the captured outline and state.a(), which is
            // read on every call rather than captured.
            17 -> {
                val outline = this.target as p2.h0_2
                val state = this.arg as m1.l5_2
                p2.y_2.m(p1 as r2.d_2, outline, state.a())
                Unit
            }
            // Forwards target, arg and p1 unchanged to n70.b_2.d and returns its result.
            18 -> n70.b_2.d(
                this.target as com.onesignal.inAppMessages.internal.a_2,
                this.arg as com.onesignal.inAppMessages.internal.g_2,
                p1 as m70.a_2,
            )
            19 -> {
                val ridersState = this.target as RiderFiltersState
                val onEvent = this.arg as Function1<Any?, Unit>
                val scope = p1 as n0.j_2
                val size = ridersState.options.size
                val key = RiderFilterKey(ridersState, 0)
                val chip = FilterChipContent(5, ridersState, onEvent)
                // Adds one chip per rider option, using chip variant 5.
                n0.j_2.s(scope, size, key, b2.g_2(chip, true, -971955643), 4)
                Unit
            }
            20 -> {
                val viewModel = this.target as StandingsFilterViewModel
                val event = this.arg as StandingsFilterEvent
                p1 as StandingsFilterState
                (viewModel.currentState() as StandingsFilterState).copy(selectedFilter = (event as StandingsFilterSelected).selection)
            }
            21 -> {
                val spanLayout = this.target as o0.t_2
                val constraints = this.arg as com.lansano.otpublishers.headless.Internal.Event.b_2
                val line = spanLayout.b(p1 as Int)
                // Item indexes start at line.a and rise by one per span.
                var itemIndex = line.a
                val spans = line.b
                val lines = ArrayList<Pair<Int, f4.a_2>>(spans.size)
                val size = spans.size
                var offset = 0
                for (i in 0 until size) {
                    val span = (spans[i] as o0.b_2).a.toInt()
                    val index: Int = itemIndex
                    // Each item gets constraints from constraints.a(offset, span), where offset is
                    // the sum of all earlier spans; e.g. spans 2, 1, 3 starting at item 10 give
                    // (10, a(0,2)), (11, a(2,1)), (12, a(3,3)).
                    val spanConstraints = constraints.a(offset, span)
                    lines.add(Pair(index, f4.a_2(spanConstraints)))
                    itemIndex++
                    offset += span
                }
                // Returns one (item index, constraints) pair per span, in line order.
                lines
            }
            22 -> {
                val constraints = this.target as com.lansano.otpublishers.headless.Internal.Event.b_2
                val itemProvider = this.arg as o0.l_2
                val index = p1 as Int
                // Requires constraints.e to hold an o0.t_2; the item is passed to itemProvider.E
                // with offset 0 and constraints built from its own span.
                val spanLayout = constraints.e as o0.t_2
                val span = spanLayout.e(index)
                itemProvider.E(index, 0, span, constraints.a(0, span), itemProvider.d)
            }
            // Forwards the cache, editor and exception to DiskLruCache.Editor.a and returns its
            // result.
            23 -> DiskLruCache.Editor.a(
                this.target as DiskLruCache,
                this.arg as DiskLruCache.Editor,
                p1 as IOException,
            )
            24 -> {
                val viewModel = this.target as MenuViewModel
                val event = this.arg as MenuEvent
                val receiver = p1 as MenuState
                val current = viewModel.currentState() as MenuState
                // The menu comes from the receiver p1, while the rest of the state comes from
                // currentState().
                val menu = receiver.menu
                val index = (event as MenuTabSelected).index
                // An index that matches no NavigationTab ordinal, such as -1, gives a null
                // selectedTab instead of throwing.
                val tab = NavigationTab.values().firstOrNull { it.ordinal == index }
                current.copy(menu = menu.copy(selectedTab = tab))
            }
            25 -> {
                val viewModel = this.target as EventViewModel
                val success = this.arg as Success
                // The data is cast to RaceEvent, and error and isLoading are cleared in the same
                // copy, so a success also removes any earlier failure.
                p1 as EventState
                (viewModel.currentState() as EventState).copy(
                    event = success.data as RaceEvent,
                    error = null,
                    isLoading = false,
                )
            }
            26 -> {
                val viewModel = this.target as EventViewModel
                val failure = this.arg as Failure
                // Only error and isLoading change; any previously loaded event stays in the state.
                p1 as EventState
                (viewModel.currentState() as EventState).copy(error = failure, isLoading = false)
            }
            27 -> {
                val viewModel = this.target as EventDetailViewModel
                val failure = this.arg as Failure
                // Besides storing the failure, this copy sets details to null, so stale details
                // are not shown next to the error.
                p1 as EventDetailState
                (viewModel.currentState() as EventDetailState).copy(error = failure, details = null)
            }
            28 -> {
                val node = this.target as p0.c_2
                val request = this.arg as p0.d_2
                p1 as r3.d_2
                // Each reference is cleared after use, so a second call finds both null and does
                // nothing.
                node.N?.b()
                node.N = null
                request.b?.z(Unit)
                request.b = null
                Unit
            }
            else -> {
                // The fallback branch hands arg to holder.c.i, then returns the result of c2.b_2
                // called with 8, the holder and the same arg.
                val holder = this.target as p0.i1
                p1 as r1.a0_2
                holder.c.i(this.arg)
                c2.b_2(8, holder, this.arg)
            }
        }
    }
}
