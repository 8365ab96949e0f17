/*
 * Packs many small zero-argument callbacks into one class. A call site builds an instance with a
 * branch number and two captured values, and invoke casts those values to the types that branch
 * expects before running it. The branches remove a LiveData observer, search a composition's slot
 * table, inflate layouts into view bindings, update mutable UI state, launch coroutines, and build
 * navigation or filter actions. An instance keeps nothing beyond its three constructor values.
 * Passing a value of the wrong type for a branch fails with a ClassCastException at the cast.
 */
package app.sdk.internal

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ixsafen.fenrinex.custom_views.BlazeTextView
import com.ixsafen.fenrinex.custom_views.BlazeTextWithIconButton
import com.ixsafen.fenrinex.extentions.blazeDeepCopy
import com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer
import com.ixsafen.fenrinex.features.stories.widgets.base.BlazeBaseStoryWidget
import com.ixsafen.fenrinex.first_time_slide.ui.FirstTimeSlideCustomView
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.ixsafen.fenrinex.widgets.skeletons.SkeletonItemCustomView
import com.fennovex.officialmotogp.R
import com.google.gson.reflect.TypeToken
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import app.inspection.ObservedState
import app.inspection.ScopeHolder
import app.inspection.SlotLocation
import app.runtime.MutableState
import app.runtime.RememberedHolder
import app.slots.SlotLayout
import app.nodes.NodeCollector
import draneren.HubViewModel
import draneren.DraneRenScreenState
import app.material.AnimationConfig
import app.coroutine3.CoroutineHost
import app.material.SharedFlowHolder
import app.material.SheetAnchor
import app.material.SnackbarEntry
import app.coroutine3.SuspendBlock
import app.event.ScheduleOptionsEntity
import app.blaze.widgets.BlazeWidgetAdapter
import app.blaze.widgets.FirstTimeSlideBinding
import app.blaze.widgets.SkeletonBinding
import app.notifications.ComposeLambda
import app.notifications.IncreaseLocationRequestCount
import app.notifications.GetStartedViewModel
import app.notifications.OnEnableLocationCtaClick
import app.modal.feature.ModalNavigator
import app.modal.feature.NavigateLambda
import app.modal.feature.NavRoute
import app.standings2.RiderRow
import story.model.LanguageOption
import app.fonts.LocationEnabledState
import app.fonts.MultiplePermissionsData
import app.fonts.FontSettings
import app.fonts.PermissionRequestResult
import app.results2.BaseAction
import app.results2.OpenWebView
import app.results2.OnRiderRowTapped
import app.results2.ResultsViewModel
import app.results2.RiderUtils
import app.results2.OpenFilterBottomSheet as ResultsOpenFilterBottomSheet
import app.ui.widgets.AccessibilityHelper
import app.ui.widgets.ViewCallbacks
import app.ui.widgets.WidgetSuspendBlock
import app.compat.ListenerCompat
import app.util7.SafetyUtil
import app.stories2.StoriesViewModel
import results.ResultsStandingsFilters
import melvalor.core.EventTask
import melvalor.core.ServiceLocator
import app.callbacks.ObserverLambda
import app.collections3.CollectionRailEntity
import app.collections3.GpRailEntity
import app.widgets.WidgetThumbnailUpdater
import rennovan.VideoFilter
import rennovan.TypeFilter
import rennovan.YearFilter
import rennovan.EventFilter
import rennovan.CategoryFilter
import rennovan.ToggleFilterAction
import app.rennovan.OpenFilterBottomSheet as DraneRenOpenFilterBottomSheet
import app.sorting.UnexpectedResultException
import interactions.status.HtmlInteractionView
import interactions.status.InteractionsBaseDelegate
import app.json.JsonConverter
import app.state2.TimingMode

/**
 * Zero-argument action shared by several call sites. The [kind] selects which
 * body runs; [first] and [second] are the values it captured.
 */
class SwitchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * The result depends on the branch. Many return Unit, some return a built object such as a
     * binding, an action or an ObservedState, 16 and 28 return true, and 7 returns null when no
     * permission result is stored. Any kind outside 0..28, including a negative one, runs the
     * skeleton branch at the end.
     */
    override fun invoke(): Any? = when (kind) {
        // Calling this again once the observer is gone does nothing more, because LiveData ignores
        // removal of an observer it does not hold.
        0 -> { (first as LiveData<Any?>).removeObserver(second as Observer<Any?>) }
        // Finds where the captured value sits in the composition's slot table, then reports the
        // nodes collected from that spot together with the composition's own nodes.
        1 -> {
            val composition = (first as ScopeHolder).composition
            val slots = composition.slotTable
            // The search reader is closed in finally, so a cast or index error inside the loop
            // still releases it before the second reader is opened.
            val reader1 = slots.openReader()
            var parent: SlotLocation? = null
            try {
                var group = 0
                // Finds the first group whose node, or one of whose slots, holds [second] directly or wrapped.
                search@ while (group < slots.groupsSize) {
                    // A match on a group's node records that group with a null slot, and
                    // NodeCollector later receives this as found.slot.
                    if (reader1.isNode(group)) {
                        val node = reader1.node(group)
                        // Matching uses identity (===), so an equal but distinct object does not
                        // count as a match.
                        if (node === second || (node as? RememberedHolder)?.wrapped === second) {
                            parent = SlotLocation(group, null)
                            break@search
                        }
                    }
                    val groups = reader1.groups
                    val dataStart = SlotLayout.dataIndex(group, groups)
                    val next = group + 1
                    // The slot count runs from this group's data index up to the value at offset 4
                    // of the next group's five-int record, or up to slotsSize for the last group.
                    // For example, dataStart 10 and a next value of 13 give slots 0, 1 and 2.
                    val slotCount = (if (next < reader1.groupsSize) groups[next * 5 + 4] else reader1.slotsSize) - dataStart
                    for (slot in 0 until slotCount) {
                        val value = reader1.groupGet(group, slot)
                        if (value === second || (value as? RememberedHolder)?.wrapped === second) {
                            parent = SlotLocation(group, slot)
                            break@search
                        }
                    }
                    // Groups are scanned in index order, so the earliest match wins. If nothing
                    // matches, parent stays null.
                    group = next
                }
            } finally {
                reader1.close()
            }
            val found = parent
            // When no match is found, values is an empty list, not the composition's own nodes
            // alone. Otherwise the composition's nodes come first, followed by those collected
            // from the match.
            val collected = if (found != null) {
                // A fresh reader is used for collection and is closed in finally, separately from
                // the search reader.
                val reader2 = slots.openReader()
                val nodes = try {
                    NodeCollector.collect(reader2, found.group, found.slot)
                } finally {
                    reader2.close()
                }
                composition.nodes() + nodes
            } else {
                emptyList()
            }
            ObservedState(
                values = collected,
                hasChanges = composition.hasPendingChanges,
            )
        }
        // Branches 2, 8, 9, 10 and 12 only cast the captured pair and return whatever the named
        // helper returns.
        2 -> BlazeIxneRenContainer.b(first as androidx.lifecycle.y_2, second as androidx.lifecycle.f_2)
        3 -> {
            val navigator = first as ModalNavigator
            // Navigates to the captured route's path and passes a NavigateLambda over the same
            // navigator. The explicit Unit gives the branch a value for the Any? result.
            navigator.router.navigate((second as NavRoute).path(), NavigateLambda(navigator, 0))
            Unit
        }
        4 -> {
            (first as GetStartedViewModel).sendAction(IncreaseLocationRequestCount((second as OnEnableLocationCtaClick).count))
            Unit
        }
        // Branches 5 and 6 hand the callback only the inner model of the tapped row or option, not
        // the wrapper itself.
        5 -> {
            (first as (Any?) -> Unit).invoke((second as RiderRow).riderEntity)
            Unit
        }
        6 -> {
            (first as (Any?) -> Unit).invoke((second as LanguageOption).languageModel)
            Unit
        }
        7 -> {
            val permissionsSnap = first as Ref.ObjectRef<MultiplePermissionsData?>
            val state = second as MutableState<LocationEnabledState>
            // The result is read through the ref when this runs, not when the action was built. If
            // nothing has been stored yet, the state is left unchanged and null is returned.
            val result = permissionsSnap.element
            if (result == null) {
                null
            } else {
                // permissionsResult becomes GRANTED when every permission is granted, and
                // otherwise a PermissionRequestResult that wraps the data.
                // permissionsDisabledPreviously is null when the previous state had no result.
                // Otherwise it is true only when everything is now granted and prev.hasNoResults
                // is false. For example, with a previous result, all permissions granted and
                // hasNoResults false, the value is true.
                val prev = state.value
                state.value = prev.copy(
                    permissionsResult = if (result.areAllPermissionsGranted()) FontSettings.GRANTED else PermissionRequestResult(result),
                    permissionsDisabledPreviously = if (prev.permissionsResult != null) {
                        if (!result.areAllPermissionsGranted() || prev.hasNoResults) false else true
                    } else {
                        null
                    },
                )
                Unit
            }
        }
        8 -> OkHttpEngineKt.a(first as CoroutineContext, second as OutgoingContent)
        9 -> Url.b(first as List<String>, second as Url)
        10 -> WebSocketExtensionsConfig.b(first as WebSocketExtensionFactory<*, *>, second as (Any) -> Unit)
        11 -> {
            val ctx = first as Context
            val root = second as FirstTimeSlideCustomView
            // Inflates without attaching (attachToRoot false) and then adds the view. The inflated
            // view is therefore already in root when the lookups below run, and a failed lookup
            // throws after the add.
            val rootView = LayoutInflater.from(ctx).inflate(R.layout.blaze_layout_player_first_time_slide, root, false)
            root.addView(rootView)
            // Required children are checked in this order: CTA button, items list, main title,
            // subtitle. The first missing one throws a NullPointerException that names its
            // resource, and later children are not checked.
            val ctaButton: BlazeTextWithIconButton? =
                ViewBindings.findChildViewById(rootView, R.id.blaze_firstTimeSlideCtaButton)
            if (ctaButton != null) {
                val itemsRV: RecyclerView? = ViewBindings.findChildViewById(rootView, R.id.blaze_firstTimeSlideItemsRV)
                if (itemsRV != null) {
                    val mainTitle: BlazeTextView? =
                        ViewBindings.findChildViewById(rootView, R.id.blaze_firstTimeSlideMainTitle)
                    if (mainTitle != null) {
                        val subTitle: BlazeTextView? =
                            ViewBindings.findChildViewById(rootView, R.id.blaze_firstTimeSlideSubTitle)
                        if (subTitle != null) {
                            // The root view is cast to ConstraintLayout, so a layout whose root is
                            // another type fails with a ClassCastException.
                            FirstTimeSlideBinding(
                                rootView = rootView as ConstraintLayout,
                                ctaButton = ctaButton,
                                itemsRV = itemsRV,
                                mainTitle = mainTitle,
                                subTitle = subTitle,
                            )
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_firstTimeSlideSubTitle)
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_firstTimeSlideMainTitle)
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_firstTimeSlideItemsRV)
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_firstTimeSlideCtaButton)
                )
            }
        }
        12 -> NumberSpanParserOperation.b(first as kotlin.jvm.internal.e0_2, second as NumberSpanParserOperation<*>)
        // Branches 13 and 14 pass the captured value straight to a typed callback.
        13 -> {
            (first as (ScheduleOptionsEntity) -> Unit).invoke(second as ScheduleOptionsEntity)
            Unit
        }
        14 -> {
            (first as (TimingMode) -> Unit).invoke(second as TimingMode)
            Unit
        }
        15 -> {
            val uiState = first as MutableState<DraneRenScreenState>
            val hubViewModel = second as HubViewModel
            // Logging happens only while the screen's hasNoSpoilerOn flag is off and the SDK
            // instance is not shut down. Otherwise no logger is found and nothing is posted.
            if (!uiState.value.hasNoSpoilerOn) {
                val sdk = ServiceLocator.sdkInstance()
                val logger = if (!sdk.isShutdown()) sdk.eventLogger else null
                val resultRef = Ref.ObjectRef<Any?>()
                if (logger != null) {
                    val observer = ObserverLambda(logger, resultRef, hubViewModel, 4)
                    // resultRef is created empty for this call and shared with the observer, which
                    // is wrapped in an EventTask and handed to SafetyUtil.runOnMainThread.
                    SafetyUtil.runOnMainThread(EventTask(2, logger, observer))
                }
            }
            Unit
        }
        16 -> {
            val baseline = first as CoroutineHost
            val scope = second as CoroutineScope
            // The SuspendBlock is launched only if confirmChange accepts PartiallyExpanded. The
            // branch returns true in either case.
            if ((baseline.animationScale.confirmChange as (SheetAnchor) -> Boolean).invoke(SheetAnchor.PartiallyExpanded)) {
                scope.launch(block = SuspendBlock(baseline, null, 7))
            }
            true
        }
        17 -> {
            val key = first as SnackbarEntry
            val node = second as AnimationConfig
            // For an entry other than node.current, items are pruned through removeAll and the
            // scope, if one exists, is invalidated. For the current entry nothing changes.
            if (key != node.current) {
                node.items.removeAll(io.ktor.client.a_2(key, 29))
                node.scope?.invalidate()
            }
            Unit
        }
        18 -> {
            val widget = first as BlazeBaseStoryWidget
            val context = second as Context
            // i() is called on the widget before its properties are read into the adapter. Both
            // the compose factory and the thumbnail updater keep a reference to the widget.
            widget.i()
            BlazeWidgetAdapter(
                containerSizeProvider = widget.containerSizeProviderForAdapter,
                widgetLayout = widget.widgetLayout,
                perItemStyleOverrides = widget.perItemStyleOverrides,
                composeInstance = ComposeLambda(21, widget, context),
                widgetThumbnailUpdater = WidgetThumbnailUpdater(widget, 1),
                accessibilityIdentifierPrefix = widget.accessibilityIdentifierPrefix,
                viewType = widget.viewType,
                widgetLoading = (widget.viewModel as StoriesViewModel).widgetLoading,
            )
        }
        19 -> {
            val widget = first as BlazeBaseStoryWidget
            val style = second as BlazeStoryPlayerStyle
            (widget.viewModel as StoriesViewModel).playerStyle = style.blazeDeepCopy()
            Unit
        }
        20 -> {
            val view = first as HtmlInteractionView
            val resultJs = second as String
            val delegate = InteractionsBaseDelegate()
            // Parses the JSON with the delegate's type token, so the result must cast to a Map. A
            // key or value that is not a String makes the later casts throw.
            val result = JsonConverter().fromJson(resultJs, TypeToken.get(delegate.type)) as Map<*, *>
            // Drops entries whose value is null or the text "null". For example,
            // {"a":"1","b":"null"} passes on {a=1}. The result reaches the callbacks only if the
            // view has any.
            val flattened = result.entries.mapNotNull { entry ->
                val key = entry.key as String
                val value = entry.value as String?
                if (value != null && value != "null") Pair(key, value) else null
            }
            view.callbacks?.onResult(flattened.toMap())
            Unit
        }
        21 -> {
            val fn = first as (Any?, Any?, Any?, Any?) -> Unit
            val entity = second as CollectionRailEntity
            // Branches 21 and 22 spread the entity's fields into the callback's parameters in a
            // fixed order. Reordering the arguments here changes what each parameter receives.
            fn(entity.title, entity.numberOfItemsOnDetail, entity.numberOfItemsOnChildDetail, entity.type)
            Unit
        }
        22 -> {
            val fn = first as (Any?, Any?, Any?, Any?, Any?, Any?) -> Unit
            val entity = second as GpRailEntity
            fn(entity.title, entity.numberOfItemsOnDetail, entity.numberOfItemsOnChildDetail,
                entity.numberOfItemsOnChildRail, entity.childShowMoreArrow, entity.type)
            Unit
        }
        23 -> {
            val action = first as BaseAction
            val vm = second as ResultsViewModel
            // Works only when the action is an OnRiderRowTapped. Any other BaseAction throws a
            // ClassCastException. The rider URL is built with the view model's urlProvider, and
            // the full name is passed alongside it.
            OpenWebView(RiderUtils.buildRiderUrl((action as OnRiderRowTapped).rider, vm.urlProvider), action.rider.fullName)
        }
        24 -> {
            val me = first as ResultsStandingsFilters
            val vm = second as ResultsViewModel
            // The filter title is resolved with the view model's resource provider each time this
            // runs, not when the action was built.
            ResultsOpenFilterBottomSheet(me.items, me.displayFilter, me.title.resolve(vm.resourceProvider))
        }
        25 -> {
            val me = first as VideoFilter
            val cb = second as (ToggleFilterAction) -> Unit
            // Each known filter subtype maps to one toggle action, and the callback runs exactly
            // once. A subtype not listed here throws UnexpectedResultException.
            when (me) {
                is TypeFilter -> cb(ToggleFilterAction.TYPE)
                is YearFilter -> cb(ToggleFilterAction.YEAR)
                is EventFilter -> cb(ToggleFilterAction.EVENT)
                is CategoryFilter -> cb(ToggleFilterAction.CATEGORY)
                else -> throw UnexpectedResultException(11)
            }
            Unit
        }
        26 -> {
            val me = first as VideoFilter
            val titleString = second as String
            // Unlike branch 24, this one takes an already resolved title string.
            DraneRenOpenFilterBottomSheet(me.items, me.filter, titleString)
        }
        27 -> {
            val interactionViewModel = first as ViewCallbacks
            val accessibilityManager = second as AccessibilityManager

            // Removes the object itself as the accessibility state listener, then its
            // touch-exploration listener if one is set.
            accessibilityManager.removeAccessibilityStateChangeListener(interactionViewModel)
            interactionViewModel.touchListener?.let {
                accessibilityManager.removeTouchExplorationStateChangeListener(it)
            }

            // The extra state listener is removed only on API 33 and above, after being converted
            // by ListenerCompat.
            if (Build.VERSION.SDK_INT >= 33) {
                interactionViewModel.stateListener?.let {
                    AccessibilityHelper.removeCallback(accessibilityManager, ListenerCompat.toPlatformListener(it))
                }
            }
            Unit
        }
        28 -> {
            val me = first as CoroutineScope
            val uiState = second as SharedFlowHolder
            // Launches WidgetSuspendBlock in the captured scope and returns true right away,
            // without waiting for the block to finish.
            me.launch(block = WidgetSuspendBlock(uiState, null, 0))
            true
        }
        else -> { // 29
            val ctx = first as Context
            val root = second as SkeletonItemCustomView
            // Inflates the skeleton layout the same way as branch 11. The required views are
            // checked in the order border, image container, title, widget image, and the first
            // missing one throws a NullPointerException naming its resource.
            val rootView = LayoutInflater.from(ctx).inflate(R.layout.blaze_layout_skeleton, root, false)
            root.addView(rootView)
            val border: View? = ViewBindings.findChildViewById(rootView, R.id.blaze_skeleton_border)
            if (border != null) {
                val imageContainer: CardView? =
                    ViewBindings.findChildViewById(rootView, R.id.blaze_skeleton_image_container)
                if (imageContainer != null) {
                    val title: BlazeTextView? = ViewBindings.findChildViewById(rootView, R.id.blaze_skeleton_title)
                    if (title != null) {
                        val widgetImage: CardView? =
                            ViewBindings.findChildViewById(rootView, R.id.blaze_skeleton_widget_image)
                        if (widgetImage != null) {
                            SkeletonBinding(
                                rootView = rootView as ConstraintLayout,
                                border = border,
                                imageContainer = imageContainer,
                                title = title,
                                widgetImage = widgetImage,
                            )
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_skeleton_widget_image)
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_skeleton_title)
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_skeleton_image_container)
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(R.id.blaze_skeleton_border)
                )
            }
        }
    }
}
