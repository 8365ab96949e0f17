/*
 * Wraps a captured target and an integer kind in a one-argument function, and runs one of many
 * small, unrelated behaviours chosen by that kind. Each branch casts the target, and the argument
 * where it uses one, to the types it expects, then either returns a new immutable state, mutates
 * the target, or returns Unit. The secondary constructor captures only a pager host and fixes the
 * kind to the page-settling branch. The drag branches for list and grid scroll states share one
 * algorithm: accumulate the drag into pendingScroll, move the layout by whole units once more than
 * half a unit is pending, and report back how much of the drag was used.
 */
package app.coroutine3

import brand.BrandLogoState
import brand.BrandViewModel
import cache.JournalCache
import checks.Errors
import com.ixsafen.fenrinex.features.moments.players.ui.IxneRenActivity
import com.ixsafen.fenrinex.features.stories.widgets.grid.BlazeStoriesWidgetGridView
import com.ixsafen.fenrinex.features.stories.widgets.row.BlazeStoriesWidgetRowView
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import config.RemoteSettings
import content.ContentModel
import descriptordsl.DescriptorDsl
import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import effects.EffectHandle
import errors.LoadError
import extras.ExtraScreens
import filtering.Matcher
import filters.DetailedFilterSection
import filters.FilterScreenState
import filters.SimpleFilterSection
import gridscroll.GridItemProvider
import gridscroll.GridLayout
import gridscroll.GridScrollState
import handlers.CompletionCallback
import handlers.HandlerState
import header.HeaderLogoState
import header.HeaderViewModel
import java.io.IOException
import jobs.Cancellations
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.SerialDescriptor
import listscroll.ListItemProvider
import listscroll.ListLayout
import listscroll.ListScrollState
import modal.DetailArgs
import modal.ExtraArgs
import modal.OverviewArgs
import modalcontent.ModalScreens
import moments.MomentEntry
import navigation.GraphBuilder
import navutil.Routes
import okhttp3.internal.cache.DiskLruCache
import options.FilterOptions
import paging.PagerHost
import params.ParamMaps
import prefs.PrefState
import primitives.StringDescriptors
import progress.ProgressProvider
import ranges.FloatSpan
import reporting.ErrorReporter
import routing.Origin
import routing.PrimaryRoute
import routing.RouteState
import routing.SecondaryRoute
import runtime.ChangeRecorder
import runtime.IntCell
import runtime.LoopState
import runtime.Precondition
import runtime.RecomposeLoop
import runtime.SubscriptionTracker
import app.mvi.ScreenState
import scrolling.ScrollConfig
import semantics.PropertyKeys
import semantics.PropertyReceiver
import semantics.RangeInfo
import serial.BaseTypeSerializer
import sets.ObjectSet
import settings.ChoiceState
import settings.ToggleState
import sheets.SheetArgs
import sheets.SheetScreens
import text.TextValues

/**
 * Single-argument callback; [kind] selects which behaviour runs on [target].
 */
class ActionDispatcher(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * The config argument is not stored; only the host is kept, with kind 22, so invoke always
     * runs the branch that converts a drag value into a target page.
     */
    constructor(host: PagerHost, config: ScrollConfig) : this(host, 22)

    /**
     * A target or argument of the wrong type for the chosen kind throws ClassCastException. Any
     * kind not matched below, including negative values and anything above 28, falls through to
     * the watch-set branch at the end.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val origin = target as Origin
                // The origin is filled in only for primary or secondary routes that have no origin
                // yet. Routes that already carry an origin, and routes of any other type, come
                // back in an unchanged state.
                var state = arg as RouteState
                val route = state.route
                if (route is PrimaryRoute) {
                    if (route.origin == null) {
                        // Returning here means the secondary-route check below only ever sees
                        // routes that are not primary.
                        return state.copy(route = PrimaryRoute(route.name, origin, route.extras))
                    }
                }
                if (route is SecondaryRoute) {
                    if (route.origin == null) {
                        state = state.copy(route = SecondaryRoute(route.name, origin, route.extras))
                    }
                }
                state
            }
            1 -> {
                val viewModel = target as BrandViewModel
                // The logo path is the remote assets_path value with a fixed suffix appended, so
                // "/assets" becomes "/assets/brand/mgp-logo-on-light.svg".
                BrandLogoState(
                    (viewModel.settings as RemoteSettings).values.getString("assets_path") + "/brand/mgp-logo-on-light.svg"
                )
            }
            2 -> {
                val options = target as FilterOptions
                val screen = arg as FilterScreenState
                // Every section is rebuilt. Detailed and simple sections get their filter lists
                // replaced from the options and are marked loaded. Sections of any other type keep
                // their filters. All sections come back collapsed.
                val sections = screen.sections.map { section ->
                    var updated = section
                    if (updated is DetailedFilterSection) {
                        val filters = options.detailedOptions.map { option ->
                            val id = option.id
                            // A blank short name falls back to the full name, so short name " "
                            // with name "Alpha" gives the label "Alpha".
                            var label = option.shortName
                            if (label.isBlank()) {
                                label = option.name
                            }
                            val title = TextValues.of(label)
                            val subtitle = TextValues.of(option.subtitle)
                            val image = option.image
                            MotoGpFilter(id, title, subtitle, image)
                        }
                        updated = updated.copy(filters = filters, isLoaded = true)
                    } else if (updated is SimpleFilterSection) {
                        val filters = options.simpleOptions.map { option ->
                            MotoGpFilter(option.id, TextValues.of(option.label))
                        }
                        updated = updated.copy(filters = filters, isLoaded = true)
                    }
                    updated.withExpanded(false)
                }
                screen.copy(sections = sections)
            }
            3 -> {
                val provider = target as ListItemProvider
                provider.itemAt(arg as Int, provider.source)
            }
            4 -> {
                val state = target as ListScrollState
                var consumed = 0.0f
                // The drag is negated on the way in and the amount used is negated on the way out.
                // A fully used drag therefore returns its input, and a refused drag returns zero.
                var delta = -(arg as Float)
                // The drag goes ahead only if the state can scroll in its direction: a negative
                // delta needs forward scrolling and a positive delta needs backward scrolling. A
                // zero delta always passes.
                if ((!(delta < 0.0f) || state.canScrollForward()) && (!(delta > 0.0f) || state.canScrollBackward())) {
                    // A new drag must start with less than half a unit left over from the previous
                    // one.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Errors.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.dragStarted = true
                    state.pendingScroll += delta
                    // Smaller amounts stay in pendingScroll and build up across calls until they
                    // exceed half a unit.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        // Rounds to the nearest whole unit, so 2.7 pending moves the layout by 3.
                        val rounded = Math.round(pending)
                        var result: ListLayout? = null
                        // Tries to move the current layout by the rounded amount without a full
                        // remeasure; null means it cannot. When an approach layout exists, it must
                        // also shift successfully; otherwise result stays null and the fallback
                        // path below is taken.
                        val shifted: ListLayout? = (state.layoutInfo.value as ListLayout).shiftedBy(rounded, !state.isLookingAhead)
                        if (shifted != null) {
                            val approach = state.approachLayout
                            if (approach != null) {
                                val shiftedApproach = approach.shiftedBy(rounded, true)
                                if (shiftedApproach != null) {
                                    state.approachLayout = shiftedApproach
                                    result = shifted
                                }
                            } else {
                                result = shifted
                            }
                        } else {
                            result = shifted
                        }
                        // On success the shifted layout is applied and remeasureTrigger is
                        // written; otherwise the node is invalidated. Either way, prefetch is told
                        // the difference between the pending amount before the attempt and what is
                        // left in pendingScroll afterwards.
                        if (result != null) {
                            state.applyLayout(result, state.isLookingAhead, true)
                            state.remeasureTrigger.value = Unit
                            state.notifyPrefetch(pending - state.pendingScroll, result)
                        } else {
                            state.node?.invalidate()
                            state.notifyPrefetch(pending - state.pendingScroll, state.currentLayout())
                        }
                    }
                    // A leftover of more than half a unit counts as unused: it is taken off delta
                    // and discarded. For example, delta 10 with 4 left over reports 6 as used.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            5 -> EffectHandle(target as PanelState, 10)
            6 -> target as BlazeStoriesWidgetGridView
            7 -> {
                val viewModel = target as HeaderViewModel
                HeaderLogoState(
                    (viewModel.settings as RemoteSettings).values.getString("assets_path") + "/brand/mgp-logo-on-light.svg"
                )
            }
            8 -> {
                // Clears the loading flag and the error, and installs the model as the screen's
                // content.
                val model = target as ContentModel
                (arg as ScreenState).copy(isLoading = false, error = null, content = model)
            }
            9 -> (target as GridItemProvider).itemAt(arg as Int)
            10 -> {
                // Runs the same drag algorithm as kind 4 on a grid state, but leaves dragStarted
                // untouched and rounds with roundToInt.
                val state = target as GridScrollState
                var consumed = 0.0f
                var delta = -(arg as Float)
                if ((!(delta < 0.0f) || state.canScrollForward()) && (!(delta > 0.0f) || state.canScrollBackward())) {
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        Errors.illegalState("entered drag with non-zero pending scroll")
                    }
                    state.pendingScroll += delta
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val pending = state.pendingScroll
                        val rounded = pending.roundToInt()
                        var result: GridLayout? = null
                        val shifted: GridLayout? = (state.layoutInfo.value as GridLayout).shiftedBy(rounded, !state.isLookingAhead)
                        if (shifted != null) {
                            val approach = state.approachLayout
                            if (approach != null) {
                                val shiftedApproach = approach.shiftedBy(rounded, true)
                                if (shiftedApproach != null) {
                                    state.approachLayout = shiftedApproach
                                    result = shifted
                                }
                            } else {
                                result = shifted
                            }
                        } else {
                            result = shifted
                        }
                        if (result != null) {
                            state.applyLayout(result, state.isLookingAhead, true)
                            state.remeasureTrigger.value = Unit
                            state.notifyPrefetch(pending - state.pendingScroll, result)
                        } else {
                            state.node?.invalidate()
                            state.notifyPrefetch(pending - state.pendingScroll, state.currentLayout())
                        }
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        delta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                    consumed = delta
                }
                -consumed
            }
            11 -> {
                val provider = target as ProgressProvider
                val receiver = arg as PropertyReceiver
                // Range info is set only for a positive progress. The provider is invoked a second
                // time to get the value stored, and FloatSpan(1.0f) is used as the range.
                if (provider.invoke() > 0.0f) {
                    val info = RangeInfo(provider.invoke(), FloatSpan(1.0f))
                    receiver.set(PropertyKeys.rangeInfo, info)
                }
                Unit
            }
            12 -> target as BlazeStoriesWidgetRowView
            // Passes the cache and the exception to the static helper j and returns whatever it
            // returns.
            13 -> DiskLruCache.j(target as DiskLruCache, arg as IOException)
            14 -> {
                val args = target as OverviewArgs
                val builder = arg as GraphBuilder
                // Registers the overview screen, using Routes.withDefault to pair the given args
                // with a default OverviewArgs(). It then registers the sheet screens with fixed
                // SheetArgs.
                com.bumptech.glide.d_2.p0(builder, Routes.withDefault(args, OverviewArgs()), ModalScreens.overview)
                SheetScreens.register(builder, SheetArgs(0, 127, 0L, null, false))
                Unit
            }
            15 -> {
                val args = target as DetailArgs
                val builder = arg as GraphBuilder
                // Registers the detail screen in the same way, with a default DetailArgs, then
                // adds the extra screens using a fresh ExtraArgs().
                com.bumptech.glide.d_2.p0(
                    builder,
                    Routes.withDefault(args, DetailArgs(-1L, "", "", "", 8, 10, 4, true, false)),
                    ModalScreens.detail
                )
                ExtraScreens.register(builder, ExtraArgs())
                Unit
            }
            16 -> {
                val args = target as ExtraArgs
                val builder = arg as GraphBuilder
                ExtraScreens.register(builder, args)
                Unit
            }
            17 -> target as ToggleState
            18 -> target as ChoiceState
            19 -> EffectHandle(target as HandlerState, 11)
            20 -> {
                // A null matcher accepts every argument.
                val matcher = target as Matcher?
                if (matcher != null) matcher.matches(arg) else true
            }
            21 -> target as PrefState
            22 -> {
                val host = target as PagerHost
                val value = arg as Float
                val pager = host.pager
                // Converts the value into whole pages. For example, 250 with a page span of 100
                // gives 2.5, which rounds to 3. A zero span gives an offset of 0 instead of
                // dividing by zero.
                val offset = (if (pager.pageSpan() != 0) value / pager.pageSpan() else 0.0f).roundToInt()
                // The target is the current page plus the offset, kept in range by clampPage.
                val page = pager.clampPage((pager.position.page as IntCell).intValue() + offset)
                pager.targetPage.set(page)
                Unit
            }
            23 -> {
                val cache = target as JournalCache
                // Only marks that a write failed; no other cache state changes here.
                cache.hadWriteError = true
                Unit
            }
            24 -> {
                val activity = target as IxneRenActivity
                // Does nothing when c0 is null.
                activity.c0?.update()
                Unit
            }
            25 -> {
                val moment = target as MomentEntry
                val error = arg as LoadError
                // Builds a report carrying the error's message and a one-entry map of momentId to
                // the moment's id, then hands it to ErrorReporter.
                val result: com.ixsafen.fenrinex.shared.results.d0_2 = com.ixsafen.fenrinex.shared.results.k_2()
                result.f = error.message
                result.g = ParamMaps.single("momentId", moment.momentId)
                ErrorReporter.report(result)
                Unit
            }
            26 -> {
                val serializer = target as BaseTypeSerializer
                val builder = arg as DescriptorBuilder
                // Describes two elements: a string element "type", and a contextual element
                // "value" whose serial name embeds the base class's simple name. For example, a
                // base class named Shape gives kotlinx.serialization.Polymorphic<Shape>.
                builder.element("type", StringDescriptors.descriptor, false)
                builder.element(
                    "value",
                    DescriptorDsl.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        ContextualKind.instance,
                        arrayOf<SerialDescriptor>()
                    ),
                    false
                )
                // Annotations on the built descriptor are replaced with an empty list.
                builder.annotations = emptyList()
                Unit
            }
            // Records the argument on the change recorder and discards any result.
            27 -> {
                (target as ChangeRecorder).record(arg)
                Unit
            }
            28 -> {
                val loop = target as RecomposeLoop
                // The cancellation wraps the completion cause, which may be null.
                val cause = arg as Throwable?
                val cancellation = Cancellations.create("Recomposer effect job completed", cause)
                // Both outcomes are decided under stateLock. With a running job, the state flow
                // moves towards ShuttingDown, the job is cancelled, the pending work continuation
                // is cleared, and a completion callback is registered to finish once the job
                // completes. Without a job, the cancellation is stored as closeCause and the state
                // flow moves straight towards ShutDown.
                synchronized(loop.stateLock) {
                    val job = loop.runnerJob
                    if (job != null) {
                        loop.stateFlow.compareAndUpdate(null, LoopState.ShuttingDown)
                        job.cancel(cancellation)
                        loop.workContinuation = null
                        job.invokeOnCompletion(CompletionCallback(11, loop, cause))
                    } else {
                        loop.closeCause = cancellation
                        loop.stateFlow.compareAndUpdate(null, LoopState.ShutDown)
                    }
                }
                Unit
            }
            else -> {
                val tracker = target as SubscriptionTracker
                // The !! throws NullPointerException when no subscription is set. The field is
                // then read again, and Precondition.fail is called if the second read differs from
                // the first.
                val subscription = tracker.subscription!!
                if (tracker.subscription != subscription) {
                    Precondition.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val watchSet = tracker.watchSet
                val sole = tracker.soleWatched
                // Watched objects are held in one of three states: nothing, a single object in
                // soleWatched, or a set with soleWatched null. A null argument stored in the empty
                // slot leaves the slot null, so the next argument is treated as the first.
                if (watchSet == null) {
                    if (sole == null) {
                        tracker.soleWatched = arg
                    } else {
                        // a second watched object switches from the single slot to a set
                        val set = ObjectSet<Any?>()
                        set.add(sole)
                        set.add(arg)
                        tracker.watchSet = set
                        tracker.soleWatched = null
                    }
                } else {
                    if (sole != null) {
                        // Once a set exists, every further object must go into it and the single
                        // slot must stay empty.
                        Precondition.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(arg)
                }
                Unit
            }
        }
    }
}
