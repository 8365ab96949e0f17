/*
 * Packs about thirty unrelated callbacks into one function object: `caseId` picks a branch of
 * `invoke`, `first`, `second` and `third` hold the values that branch captured, and the `invoke`
 * argument carries the per-call input. The branches cover lazy-list item building, login and
 * back-press registration, LiveData bridging, WebView loading, text selection and context menus,
 * scroll and drag animation steps, permission and location results, story ad insertion, sheet
 * drawing and constraint layout. Every branch casts its slots with unchecked `as`, so a lambda
 * built with the wrong case number for its captures fails with a ClassCastException only when
 * invoked. The secondary constructors only reorder their parameters into the three slots and fix
 * the case number where it is implied. Some branches return Unit, others return a disposable
 * handle, a controller or a computed value, so callers must know which case they built.
 */
package app.welrolix

import actions.ActionLambda
import activity.BackCallback
import activity.ResultLauncher
import adcache.AdCache
import adjustment.SelectionAdjustment
import alignment.HorizontalAlignment
import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import animation.AnimationFrame
import auth.CallbackRegistry
import app.sorting.UnexpectedResultException
import authimpl.CallbackRegistryImpl
import canvas.CanvasHolder
import cards.EventWidgetData2
import cards.PlaylistWidgetData3
import app.nam.widget.SponsorLogoWidgetData
import app.nam.widget.TitledWidgetData
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection
import com.ixsafen.fenrinex.custom_views.BlazeTextWithIconButton
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import compare.ValueComparator
import composable.ComposableContent
import consent.ConsentChangeCallback
import constraints.ConstraintReference
import constraints.ConstraintScope
import constraints.DimensionSpec
import constraints.VerticalAnchor
import constraints.Visibility
import dispatch.BackDispatcher
import dispose.DisposeAction
import draggable.DraggableOffsetNode
import draggable.SettleJob
import draw.DrawingScope
import drawing.DrawingContext
import effects.ActionHolder
import app.bridge.DisposableAdapter
import eventrail.EventRail
import functions.SizeProvider
import geometry.PackedSize
import gestures.AnimationTarget
import gestures.Axis
import gestures.PopupJob
import gestures.ScrollAnimationSpec
import gestures.ScrollDispatcher
import gestures.ScrollHandler
import gestures.ScrollNode
import handlers.MenuClickHandler
import input.TapOffset
import insets.HorizontalInsets
import intents.IntentRequest
import io.ktor.client.plugins.cache.HttpCacheKt
import io.ktor.http.content.OutgoingContent
import jsbridge.JsBridge
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random
import app.nam.widgets.BulletDescriptionData
import app.nam.widgets.CircleLabelListData
import app.nam.widgets.LabelListData
import launch.ScopedLauncher
import layout.LayoutMeasureScope
import layout.LayoutPlaceable
import app.layout.PlacementScope
import lazylist.ListScope
import app.privatra.SelriTiaEntity
import livedata.ObserverDisposable
import livedata.StateObserver
import app.fonts.LocationEnabledState
import app.fonts.LocationServicesDenied
import app.fonts.LocationServicesGranted
import app.fonts.LocationServicesRequest
import app.fonts.LocationSettingsResult
import location.LocationType
import location.Resolution
import banner.ui.DispatchingObserver
import login.LoginHandler
import matches.MatchesViewModel
import app.mvi.ScreenState
import menu.MenuBuilder
import menu.MenuItem
import menu.MenuKeys
import menu.MenuSeparator
import app.permission.Granted
import app.permission.PermissionGroup
import permissions.PermissionState
import playables.PlayableContent
import playlist.PlayableItem
import playables.StoryPlaylist
import player.OverlayAction
import player.PlayerOverlay
import pointer.PointerChange
import app.listing.ui.ItemsLambda
import app.collections3.CollectionRailEntity
import app.collections3.GpRailEntity
import rendering.RailCardRenderer
import rendering.RailItemRenderer
import requestcodes.computeOffset
import app.event.CategoryEntity
import app.event.ResultLastSessionEntity
import app.event.ResultsEventEntity
import selection.SelectionAction
import selection.SelectionActionJob
import selection.SelectionManager
import semantics.ActionKeys
import semantics.LabeledAction
import semantics.SemanticsReceiver
import sheet.BottomSheetController
import sheet.PopupController
import sheet.SheetCompletionHandler
import sheet.SheetPosition
import sheet.SheetTokens
import stories.player.StoryPlayerViewModel
import tasks.Task
import tasks.TaskScope
import tasks.cancelTask
import tasks.launchTask
import text.isCollapsed
import text.rangeLength
import textfield.MenuAction
import textgestures.SelectionGestureHandler
import transform.PasswordTransformation
import app.webview.HtmlData
import webview.Url
import app.webview.WebViewController
import app.webview.WebViewViewModel
import webview.normalizeUrl
import widgetlist.ItemKeyProvider
import widgetlist.addEventItems
import widgetlist.addPlaylistItems
import widgets.EventWidgetData
import widgets.PlaylistWidgetData
import app.cms.nam.PlaylistRailWidgetData
import app.cms.nam.PromoWidgetData

/**
 * All four fields are read-only and set once at construction, so one instance always runs the same
 * branch with the same captures.
 */
class SwitchLambda private constructor(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds a case 12 scroll step, storing node, job and dispatcher in first, second and
     * third, which is the order that branch casts them in.
     */
    constructor(
        node: ScrollNode?,
        animationSpec: ScrollAnimationSpec?,
        job: Task?,
        dispatcher: ScrollDispatcher?,
    ) : this(12, node, job, dispatcher)

    /**
     * Keeps the three captures in the order given and takes the case number last.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseId: Int) : this(caseId, first, second, third)

    /**
     * Moves the callback into third and the second value into second, so a branch that reads its
     * function from third receives the callback there.
     */
    constructor(first: Any?, callback: Function1<*, *>?, second: Any?, caseId: Int) :
        this(caseId, first, second, callback)

    /**
     * Always builds case 15: group goes to first, permission to second and callback to third,
     * matching that branch's casts.
     */
    constructor(callback: Function1<*, *>?, group: PermissionGroup?, permission: String?) :
        this(15, group, permission, callback)

    /**
     * Always builds case 13: previousValue, handler and velocity fill the three slots, and the
     * animation frame arrives later as the invoke argument.
     */
    constructor(
        previousValue: Ref.FloatRef?,
        handler: ScrollHandler?,
        velocity: Ref.FloatRef?,
        target: AnimationTarget?,
    ) : this(13, previousValue, handler, velocity)

    /**
     * The expected type of argument depends on the branch, so one instance must only ever be
     * called with the input its case expects.
     */
    override fun invoke(argument: Any?): Any? {
        when (caseId) {
            // Turns the loader's widgets into lazy-list items, one or more per widget type, and
            // returns Unit once the scope has been filled.
            0 -> {
                val widgetLoader = first as WidgetLoader
                val widgetClickListener = second as ConsentChangeCallback
                val logEvents = third as ((Any?) -> Unit)
                val scope = argument as ListScope

                // Empty widgets are dropped before indexing, so index counts only the kept
                // widgets. For example, [A, Empty, B] gives B index 1, which feeds the keys built
                // for label lists below.
                widgetLoader.widgets
                    .filter { (it as NamWidgetData).data !is NamWidgetDataType.Empty }
                    .forEachIndexed { index, item ->
                        when (val widget = item as NamWidgetData) {
                            is EventWidgetData -> {
                                // An event widget without an event_id property adds no item at
                                // all, rather than an item with a missing id.
                                val eventId = widget.coreData.properties["event_id"] as String?
                                if (eventId != null) {
                                    val content = Continuation2(widget, widgetClickListener, logEvents, eventId, 0)
                                    scope.item(content = ComposableContent(content, true, 39650600))
                                }
                            }
                            is PromoWidgetData -> {
                                // Promo and playlist-rail widgets add their own items through
                                // scope helpers instead of one item each, and each gets logEvents
                                // wrapped in its own EventForwarder.
                                scope.addEventItems(widget, EventForwarder(logEvents, 0))
                            }
                            is PlaylistRailWidgetData ->
                                scope.addPlaylistItems(widget, EventForwarder(logEvents, 1), EventForwarder(logEvents, 2))
                            is PlaylistWidgetData -> {
                                scope.item(
                                    content = ComposableContent(PromoItemContent(widget, logEvents, 0), true, 1415515668),
                                )
                            }
                            is SponsorLogoWidgetData -> {
                                scope.item(
                                    content = ComposableContent(CardItemContent(widget, 0), true, 384054451),
                                )
                            }
                            is TitledWidgetData -> {
                                scope.item(
                                    content = ComposableContent(ItemContent(0, widget, logEvents), true, -647406766),
                                )
                            }
                            is EventWidgetData2 -> {
                                scope.item(
                                    content = ComposableContent(CardItemContent(widget, 1), true, -1678867983),
                                )
                            }
                            is PlaylistWidgetData3 -> {
                                scope.item(
                                    content = ComposableContent(ItemContent(1, widget, logEvents), true, 1584638096),
                                )
                            }
                            is LabelListData -> {
                                // Only the two label-list branches pass explicit keys. Joining
                                // uiId with the index keeps keys distinct when two kept widgets
                                // share a uiId.
                                scope.item(
                                    key = "${widget.uiId}-$index",
                                    content = ComposableContent(ItemLambda(widget, logEvents, 0), true, 553176879),
                                )
                            }
                            is CircleLabelListData -> {
                                scope.item(
                                    key = "${widget.uiId}-$index",
                                    content = ComposableContent(ItemSheetLambda(widget, logEvents, 0), true, -478284338),
                                )
                            }
                            is BulletDescriptionData -> {
                                scope.item(
                                    content = ComposableContent(BulletItemContent(widget, logEvents, 0), true, -1319720106),
                                )
                            }
                        }
                    }

                return Unit
            }
            1 -> {
                // Registers a login observer in the callback registry under a computed request
                // code and returns a handle tied to both.
                val loginHandler = first as LoginHandler
                val callbackManager = second as CallbackRegistry
                val state = third as ActionHolder
                // Only CallbackRegistryImpl exposes the callbacks map this branch writes to, so
                // any other registry throws before anything is registered.
                if (callbackManager !is CallbackRegistryImpl) {
                    throw UnexpectedResultException("Unexpected CallbackManager, please use the provided Factory.")
                }
                val requestCode = computeOffset(1)
                // Storing under the same request code replaces any observer already registered
                // there, so only the latest login handler receives results.
                callbackManager.callbacks[requestCode] = DispatchingObserver(loginHandler, state)
                return DisposableAdapter(loginHandler, callbackManager)
            }
            // Adds one lazy item per list element. Count and keys both come from the same list, so
            // they stay in step as long as the list is not changed between calls.
            2 -> {
                val list = first as List<*>
                val rail = second as EventRail
                val logEvents = third as ((Any?) -> Unit)
                val scope = argument as ListScope
                scope.items(
                    count = list.size,
                    key = ItemKeyProvider(list, 0),
                    itemContent = ComposableContent(ItemsLambda(list, rail, logEvents, 1), true, 284185331),
                )
                return Unit
            }
            3 -> {
                // Mirrors a LiveData into compose state and returns ObserverDisposable, which
                // holds the same LiveData and observer instance, so whoever disposes it deals with
                // exactly this subscription.
                val liveData = first as LiveData<Any?>
                val owner = second as LifecycleOwner
                val state = third as MutableState<Any?>
                val observer = StateObserver(state, 0)
                // Observing with an owner ties the subscription to that lifecycle: updates reach
                // state only while the owner is at least started.
                liveData.observe(owner, observer)
                return ObserverDisposable(0, liveData, observer)
            }
            4 -> {
                // Chooses which category to show from a list. A match on sportId wins outright;
                // after that the category of the last session wins, then the category with id 3,
                // then the first category.
                val sportId = first as Int?
                val eventLive = second as ResultsEventEntity?
                val sessionLive = third as ResultLastSessionEntity?
                fun List<CategoryEntity>.findLiveCategory(): CategoryEntity? {
                    var tempCategory: CategoryEntity? = null
                    var countryCategory: CategoryEntity? = null
                    var lastSessionCategory: CategoryEntity? = null
                    forEachIndexed { index, category ->
                        if (sportId != null && category.id == sportId) {
                            // Returning here ends the search at once, so later categories are
                            // never examined once sportId matches.
                            return category
                        }
                        if (index == 0) {
                            // Remembers the first category as the last-resort choice.
                            tempCategory = category
                        }
                        val eventShortName = eventLive?.shortName
                        val sessionShortName = sessionLive?.eventEntity?.shortName
                        // The session only counts when its event's short name equals the live
                        // event's short name. Both being null also counts as equal, provided
                        // sessionLive itself is present.
                        if (eventShortName == sessionShortName && sessionLive != null) {
                            val sessionCategory = sessionLive.categoryEntity
                            if (sessionCategory != null && category.id == sessionCategory.id) {
                                // This is reassigned on every match, so if several categories
                                // qualify the last one in the list wins. The same holds for the id
                                // 3 match below.
                                lastSessionCategory = category
                            }
                        }
                        if (category.id == 3) {
                            countryCategory = category
                        }
                    }

                    return lastSessionCategory ?: countryCategory ?: tempCategory
                }

                return (argument as List<CategoryEntity>).findLiveCategory()
            }
            5 -> {
                // Loads the view model's content into the WebView, exposes a JavaScript bridge and
                // copies the back and forward state into the controller.
                val viewModel = first as WebViewViewModel
                val callback = third as ((Any?) -> Unit)
                val controller = second as WebViewController
                val view = argument as WebView

                val content = viewModel.content()
                if (content is Url) {
                    val normalizedUrl = content.normalizeUrl()
                    // An empty normalised URL, or one equal to what the view already shows, is
                    // skipped. Repeated invocations therefore do not reload the same page.
                    if (normalizedUrl.isNotEmpty() && normalizedUrl != view.url) {
                        view.loadUrl(normalizedUrl, content.additionalHttpHeaders.toMap())
                    }
                } else {
                    // Content that is neither a Url nor HtmlData ends in
                    // NoWhenBranchMatchedException.
                    if (content !is HtmlData) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The HTML is loaded with its own normalised URL as base, a null MIME type and
                    // UTF-8 encoding, so relative links resolve against that URL.
                    view.loadDataWithBaseURL(content.normalizeUrl(), content.data, null, "utf-8", null)
                }

                // The bridge gets a placeholder callback until it is registered, then the real one.
                val jsBridge = JsBridge()
                jsBridge.callback = io.ktor.network.sockets.b_2(21)
                // The WebView exposes the bridge to page scripts as a global named
                // AppClickInterface, so page code must use that exact name.
                view.addJavascriptInterface(jsBridge, "AppClickInterface")
                jsBridge.callback = callback
                // Both flags are read straight after the load call, so they reflect the navigation
                // history at that moment.
                controller.canGoBack.value = view.canGoBack()
                controller.canGoForward.value = view.canGoForward()

                return Unit
            }
            6 -> {
                // Extends the text selection as the pointer moves and marks the change consumed
                // when it does.
                val gestureHandler = first as SelectionGestureHandler
                val adjustment = second as SelectionAdjustment
                val consumed = third as Ref.BooleanRef
                val change = argument as PointerChange
                val position = change.position
                val manager = gestureHandler.manager as SelectionManager
                val started: Boolean
                val state = manager.state
                // The update runs only if the selection manager is enabled, the text is not empty
                // and both state and layout result exist. Otherwise the pointer change is left
                // unconsumed for other handlers.
                if (manager.isEnabled() && manager.currentValue().annotatedString.text.length != 0 &&
                    state != null && state.layoutResult() != null
                ) {
                    // The pointer's current position is passed with the given adjustment, so how
                    // far the selection snaps is decided by the adjustment and not by this branch.
                    gestureHandler.updateSelection(manager.currentValue(), position, false, adjustment)
                    started = true
                } else {
                    started = false
                }
                if (started) {
                    change.consume()
                    // The shared BooleanRef lets the caller know a drag step was used, because
                    // this lambda returns only Unit.
                    consumed.element = true
                }
                return Unit
            }
            7 -> {
                // Builds the text context menu: cut, copy, paste, select all and autofill between separators.
                val manager = first as SelectionManager
                val scope = second as TaskScope
                val context = third as Context
                val builder = argument as MenuBuilder
                val items = builder.items
                val separator = MenuSeparator.Default
                // The same separator is added first and again at the end, so the menu entries are
                // framed on both sides. Entries appear in the order added: cut, copy, paste,
                // select all, autofill.
                items.add(separator)

                // Cut needs a non-empty selection, an editable field, no password transformation
                // and a clipboard. Copy below uses the same rule minus editability.
                val canCut = !isCollapsed(manager.currentValue().selection) && manager.isEditable() &&
                    manager.visualTransformation !is PasswordTransformation && manager.clipboard != null
                // The launcher and click handler are built even when the entry is hidden, but they
                // only take effect when the item is added.
                val cutLauncher = ScopedLauncher(scope, SelectionActionJob(manager, null, 1))
                val cutResources = context.resources
                val cutClick = MenuClickHandler(4, cutLauncher, null)
                if (canCut) {
                    val label = cutResources.getString(android.R.string.cut)
                    items.add(MenuItem(MenuKeys.Cut, label, android.R.attr.actionModeCutDrawable, cutClick))
                }

                val canCopy = !isCollapsed(manager.currentValue().selection) &&
                    manager.visualTransformation !is PasswordTransformation && manager.clipboard != null
                val copyLauncher = ScopedLauncher(scope, SelectionActionJob(manager, null, 2))
                val copyResources = context.resources
                val copyClick = MenuClickHandler(4, copyLauncher, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    items.add(MenuItem(MenuKeys.Copy, label, android.R.attr.actionModeCopyDrawable, copyClick))
                }

                // Paste depends on the cached hasClipboardText state, not on reading the clipboard
                // here, and that state must hold a Boolean or the cast throws.
                val canPaste = manager.isEditable() && (manager.hasClipboardText.value as Boolean) &&
                    manager.clipboard != null
                val pasteLauncher = ScopedLauncher(scope, SelectionActionJob(manager, null, 3))
                val pasteResources = context.resources
                val pasteClick = MenuClickHandler(4, pasteLauncher, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    items.add(MenuItem(MenuKeys.Paste, label, android.R.attr.actionModePasteDrawable, pasteClick))
                }

                // Select all is hidden when the selection already spans the full text length. For
                // example, five characters with selection 0 to 5 hide it, and empty text with a
                // collapsed selection, 0 equal to 0, hides it too.
                val canSelectAll = rangeLength(manager.currentValue().selection) !=
                    manager.currentValue().annotatedString.text.length
                val selectAllAction = SelectionAction(manager, 0)
                val selectAllCloseAction = SelectionAction(manager, 1)
                val selectAllResources = context.resources
                // Unlike the other entries, select all's handler gets two actions: the one passed
                // first is built with 1 and the one passed second with 0.
                val selectAllClick = MenuClickHandler(4, selectAllCloseAction, selectAllAction)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    items.add(
                        MenuItem(MenuKeys.SelectAll, label, android.R.attr.actionModeSelectAllDrawable, selectAllClick)
                    )
                }

                val autofill = MenuAction.Autofill
                // Autofill is offered only with a caret, meaning a collapsed selection, in an
                // editable field. It is the only entry whose label and icon come from MenuAction
                // rather than android.R.
                val canAutofill = manager.isEditable() && isCollapsed(manager.currentValue().selection)
                val autofillAction = SelectionAction(manager, 2)
                val autofillResources = context.resources
                val autofillClick = MenuClickHandler(4, autofillAction, null)
                if (canAutofill) {
                    val key = autofill.key
                    val label = autofillResources.getString(autofill.labelRes)
                    val icon = autofill.iconAttr
                    items.add(MenuItem(key, label, icon, autofillClick))
                }
                items.add(separator)
                return Unit
            }
            8 -> {
                // Registers an entry under a key in the state registry and returns a DisposeAction
                // holding the registry, key and entry.
                val registry = first as StateRegistry
                val entry = third as RegistryEntry
                val key = second
                val registries = registry.registries

                // Each key may be registered only once while it is live, and a second registration
                // throws before any state changes.
                if (registries.containsKey(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any saved state for the key is dropped once the entry is registered, so the
                // stored value is not kept alongside the live entry.
                registry.savedStates.remove(key)
                registries.set(key, entry)
                return DisposeAction(registry, key, entry, 1)
            }
            9 -> {
                // Adds the back callback to the dispatcher bound to owner's lifecycle and returns
                // a DisposableAdapter wrapping the callback.
                val dispatcher = first as BackDispatcher
                val owner = second as LifecycleOwner
                val callback = third as BackCallback
                dispatcher.addCallback(owner, callback)
                return DisposableAdapter(callback, 4)
            }
            10 -> {
                // Places the draggable content at its offset along the node's axis.
                val measureScope = first as LayoutMeasureScope
                val node = second as DraggableOffsetNode
                val placeable = third as LayoutPlaceable
                val placementScope = argument as PlacementScope

                // During lookahead the anchor position of the target value is used, so the final
                // layout is known before the animation gets there. The normal pass uses the live
                // offset, which requireOffset demands be set.
                val value = if (measureScope.isLookingAhead()) {
                    node.state.anchors().positionOf(node.state.targetValue.value)
                } else {
                    node.state.requireOffset()
                }
                val orientation = node.orientation
                // Only the axis matching the orientation gets the offset and the other stays 0.
                // For example, vertical with value 12.6 is placed at (0, 13) after rounding.
                val xOffset = if (orientation == Axis.Horizontal) value else 0f
                val yOffset = if (orientation != Axis.Vertical) 0f else value
                placementScope.place(placeable, xOffset.roundToInt(), yOffset.roundToInt())
                return Unit
            }
            11 -> {
                // Pushes argument into the LiveData only when it differs from the current value by
                // the comparator's judgement.
                val data = first as MutableLiveData<Any?>
                val firstTime = second as Ref.BooleanRef
                val comparator = third as ValueComparator

                val previous = data.value
                // The first call always writes, even if the comparator finds it equal to the
                // initial value, and then clears the flag. After that, previous 5 and argument 5
                // with an equality comparator skip the write.
                if (firstTime.element || !(comparator.invoke(previous, argument) as Boolean)) {
                    firstTime.element = false
                    data.value = argument
                }
                return Unit
            }
            12 -> {
                // Applies one animation step's delta through the scroll dispatcher and cancels the
                // animation job when the delta is not fully consumed.
                val node = first as ScrollNode
                val job = second as Task
                val dispatcher = third as ScrollDispatcher
                val delta = argument as Float

                // The sign flips the delta before dispatch and the consumed amount is multiplied
                // by the same sign afterwards, so both compare in the caller's direction. Not
                // reversed with delta 10 dispatches -10, and if -4 comes back, consumed is 4.
                val sign = if (node.reverseDirection) 1f else -1f
                val scaledDelta = sign * delta
                val scrollLogic = node.scrollLogic
                val offset = scrollLogic.reverseIfNeeded(scrollLogic.toOffset(scaledDelta))
                val dispatchLogic = dispatcher.logic
                val consumed = scrollLogic.toFloat(
                    scrollLogic.reverseIfNeeded(dispatchLogic.dispatchScroll(dispatchLogic.scrollScope, offset, 1))
                ) * sign
                // Stop the animation once the scrollable no longer takes the whole delta.
                if (abs(consumed) < abs(delta)) {
                    cancelTask(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                        null,
                        job,
                    )
                }
                return Unit
            }
            13 -> {
                // Feeds each animation frame into the scroll handler as the change since the
                // previous frame, and records the frame's velocity.
                val previousValue = first as Ref.FloatRef
                val handler = second as ScrollHandler
                val velocity = third as Ref.FloatRef
                val frame = argument as AnimationFrame

                // previousValue holds the last animated value, so each frame scrolls only by the
                // difference. For example, 100 then 130 gives a delta of 30.
                val delta = (frame.animatedValue.value as Number).toFloat() - previousValue.element
                val consumed = handler.scrollBy(delta)
                // Both refs are updated before the consumption check, so after a cancel the caller
                // still holds the last position and velocity reached.
                previousValue.element = (frame.animatedValue.value as Number).toFloat()
                velocity.element = (frame.animation.velocityConverter.invoke(frame.velocityVector) as Number).toFloat()

                // A shortfall over half a pixel stops the animation. Delta 30 with 29.7 consumed
                // continues, while 20 consumed cancels.
                if (abs(delta - consumed) > 0.5f) frame.cancelAnimation()

                return Unit
            }
            14 -> {
                // Routes the button press through the overlay's interaction handling for this
                // playable.
                val overlay = first as PlayerOverlay
                val item = second as PlayableItem
                val button = third as BlazeTextWithIconButton

                overlay.handleInteraction(item, OverlayAction(button, overlay, item, 2))
                return Unit
            }
            15 -> {
                // Reports the state of every permission in the group after one permission request
                // returns.
                val callback = third as Function1<Any?, Unit>
                val group = first as PermissionGroup
                val permission = second as String
                val isGranted = argument as Boolean
                // The requested permission takes the fresh result and every other permission keeps
                // its current Granted status. For example, CAMERA requested and denied yields
                // CAMERA false beside the others' existing states. Duplicate names keep the last
                // entry.
                val result = (group.permissions as Iterable<PermissionState>).associate {
                    it.permission to if (it.permission == permission) {
                        isGranted
                    } else {
                        it.status == Granted
                    }
                }
                callback.invoke(result)
                return Unit
            }
            16 -> {
                // Handles a location-settings result: it launches the resolution dialog or runs
                // the pending request's callbacks, then resets the pending request.
                val launcher = first as ResultLauncher
                val cachedError = second as MutableState<Pair<LocationServicesRequest, Int>>
                val owner = third as MutableState<LocationEnabledState>
                val event = argument as LocationSettingsResult

                when (event) {
                    is Resolution -> {
                        // A Resolution launches the status's intent sender through the result
                        // launcher and runs neither callback here.
                        val resolution = event.exception.status.resolution
                        val intentSender = resolution.intentSender
                        launcher.launch(IntentRequest(intentSender, null, 0, 0), null)
                    }
                    is LocationServicesGranted -> cachedError.value.first.onGranted.invoke()
                    is LocationServicesDenied -> cachedError.value.first.onDenied.invoke()
                    else -> throw NoWhenBranchMatchedException()
                }
                // The pending request is reset to NONE after every event, including Resolution.
                // The random number usually makes the new Pair differ from the old one even when
                // the request is the same.
                cachedError.value = Pair(LocationServicesRequest(LocationType.NONE), Random.nextInt())
                // The last result is recorded in owner's state whatever branch ran above.
                owner.value = owner.value.copy(result = event)

                return Unit
            }
            17 -> {
                return HttpCacheKt.a(
                    first as OutgoingContent,
                    third as ((Any?) -> Any?),
                    second as ((Any?) -> Any?),
                    argument as String,
                )
            }
            18 -> {
                // Puts an updated ad playable into the displayed playlists, or caches the ad when it is out of reach.
                val viewModel = first as StoryPlayerViewModel
                // criteria is the playable being replaced or positioned, and playlist is the
                // playlist the ad belongs to.
                val criteria = second as PlayableItem
                val playlist = third as StoryPlaylist
                val updatedAd = argument as PlayableItem?
                if (updatedAd != null) {
                    // The view model learns of the new playable before any playlist list is
                    // rebuilt.
                    viewModel.updatePlayable(updatedAd)

                    // Only the outer list is copied. The playlists in it are the same objects, so
                    // assigning playables below changes them in place before setPlaylists
                    // publishes the copy.
                    val updatedPlaylists = (viewModel.displayedPlaylists as Collection<StoryPlaylist>).toMutableList()
                    val playlistIndex = updatedPlaylists.indexOfFirst { it.id == playlist.id }.takeIf { it >= 0 }
                    if (playlistIndex != null) {
                        val displayedPlaylist = updatedPlaylists[playlistIndex]
                        val playableIndex = displayedPlaylist.playables
                            .indexOfFirst { it.id == criteria.id }
                            .takeIf { it >= 0 }
                        if (playableIndex != null) {
                            // The current position is taken before the replacement, because
                            // afterwards the old playable is no longer in the list to be found.
                            val currentPlayableIndex =
                                viewModel.currentPlaylist()?.playables?.indexOf(viewModel.currentPlayable())
                            displayedPlaylist.playables = displayedPlaylist.playables.toMutableList().apply {
                                this[playableIndex] = updatedAd
                            }
                            viewModel.setPlaylists(updatedPlaylists)
                            // Playback jumps to the ad only if the viewer is on exactly the
                            // replaced slot of the same playlist.
                            if (viewModel.currentPlaylistIndex() == playlistIndex &&
                                currentPlayableIndex == playableIndex
                            ) {
                                viewModel.playPlayable(updatedAd, EventNavigationDirection.FORWARD)
                            }
                            return Unit
                        }

                        // If the playlist lacks criteria, the ad goes before the first playable
                        // with a higher order, or at the end. For example, orders [1, 3, 5] with
                        // criteria order 4 insert at index 2.
                        val nextPlayableIndex = displayedPlaylist.playables
                            .indexOfFirst { it.order > criteria.order }
                            .takeIf { it >= 0 } ?: displayedPlaylist.playables.size
                        displayedPlaylist.playables = displayedPlaylist.playables.toMutableList().apply {
                            add(nextPlayableIndex, updatedAd)
                        }
                        viewModel.setPlaylists(updatedPlaylists)
                        return Unit
                    }

                    // If the playlist is not displayed, a new one is inserted before the first
                    // playlist with a higher order, or at the end.
                    val insertPlaylistItemAt = updatedPlaylists
                        .indexOfFirst { it.order > playlist.order }
                        .takeIf { it >= 0 } ?: updatedPlaylists.size

                    // If the insertion point is at or before the last seen playlist, the ad is
                    // cached instead of inserted. For example, lastSeenPlaylistIndex 2 with
                    // insertion at 1 caches it. Content that is not an ad is dropped without
                    // caching.
                    if (viewModel.lastSeenPlaylistIndex >= insertPlaylistItemAt) {
                        val ad = (updatedAd.content as? PlayableContent.Ad)?.ad ?: return Unit
                        // The cache key is the hash of the playlist's adInfo, with a fixed
                        // fallback when adInfo is null, so playlists without ad info share one
                        // slot.
                        AdCache.ads.put(playlist.adInfo?.hashCode() ?: 123456, ad)
                        return Unit
                    }

                    updatedPlaylists.add(
                        insertPlaylistItemAt,
                        playlist.copy(
                            playables = listOf(updatedAd)
                        )
                    )
                    viewModel.setPlaylists(updatedPlaylists)
                }
                return Unit
            }
            19 -> {
                // Starts the sheet's settle animation with the release velocity and attaches a
                // completion handler built from the controller and onCompleted.
                val scope = first as TaskScope
                val controller = second as BottomSheetController
                val onCompleted = third as (() -> Unit)
                val velocity = argument as Float
                scope.launchTask(block = SettleJob(controller, velocity, null, 1))
                    .invokeOnCompletion(SheetCompletionHandler(controller, onCompleted, 1))
                return Unit
            }
            20 -> {
                // Clips the drawing around the indicator, centred vertically and kept within the container width.
                val sizeProvider = first as SizeProvider
                val insets = second as HorizontalInsets
                val alignment = third as HorizontalAlignment
                val drawScope = argument as DrawingScope
                // The packed size keeps the width's float bits in the high 32 bits and the
                // height's in the low 32. The container width below is unpacked the same way.
                val packedSize = (sizeProvider.invoke() as PackedSize).packedValue
                val indicatorWidth = java.lang.Float.intBitsToFloat((packedSize shr 32).toInt())
                // A zero or negative indicator width draws the content unclipped.
                if (indicatorWidth > 0.0f) {
                    val padding = drawScope.toPx(SheetTokens.indicatorPadding)
                    val canvasScope = drawScope.canvasScope
                    val startInset = drawScope.toPx(insets.start(drawScope.layoutDirection))
                    val endInset = drawScope.toPx(insets.end(drawScope.layoutDirection))
                    // The alignment works inside the width left after the insets, and startInset
                    // is added back to get canvas coordinates. Example: canvas 400, insets 16 and
                    // 16, width 32 and a centring alignment give align(32, 368) = 168, so the
                    // start is 184.
                    val indicatorStart = alignment.align(
                        indicatorWidth.roundToInt(),
                        (java.lang.Float.intBitsToFloat((canvasScope.size() shr 32).toInt()) - startInset - endInset)
                            .roundToInt(),
                        drawScope.layoutDirection,
                    ) + startInset
                    val halfWidth = indicatorWidth / 2f
                    val center = indicatorStart + halfWidth
                    // Continuing the example with 8 px padding gives a centre of 200, left 176 and
                    // right 224. Left is clamped at 0 and right at the container width.
                    val rawLeft = center - halfWidth - padding
                    val left = if (rawLeft < 0.0f) 0.0f else rawLeft
                    val rawRight = center + halfWidth + padding
                    val containerWidth = java.lang.Float.intBitsToFloat((canvasScope.size() shr 32).toInt())
                    val right = if (rawRight > containerWidth) containerWidth else rawRight
                    val indicatorHeight = java.lang.Float.intBitsToFloat((packedSize and 0xffffffffL).toInt())
                    // The vertical range spans half the indicator height on either side of y = 0.
                    val top = -indicatorHeight / 2f
                    val bottom = indicatorHeight / 2f

                    val drawContext = canvasScope.drawContext
                    val previousSize = drawContext.currentSize()
                    // The canvas is saved before the clip. The finally block receives drawContext
                    // and the size captured before drawing, and it runs even if drawContent
                    // throws.
                    drawContext.canvas().save()
                    try {
                        ((drawContext.transformHost as CanvasHolder).context as DrawingContext).canvas()
                            .clipRect(left, top, right, bottom, 0)
                        drawScope.drawContent()
                    } finally {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.w(drawContext, previousSize)
                    }
                } else {
                    drawScope.drawContent()
                }
                return Unit
            }
            21 -> {
                // Creates a new BottomSheetController for each position passed in, wiring the
                // open, close and value-change callbacks.
                val onOpen = first as (() -> Any?)
                val onClose = second as (() -> Any?)
                val onValueChange = third as ((Any?) -> Any?)
                val position = argument as SheetPosition
                return BottomSheetController(onOpen, onClose, position, onValueChange)
            }
            22 -> {
                // Same pattern as case 2, with the rail renderer and collection entity passed to
                // each item, and its own key variant.
                val list = first as List<*>
                val renderer = second as RailItemRenderer
                val entity = third as CollectionRailEntity
                val scope = argument as ListScope
                scope.items(
                    count = list.size,
                    key = ItemKeyProvider(list, 5),
                    itemContent = ComposableContent(ItemsLambda(list, renderer, entity, 3), true, -567231130),
                )
                return Unit
            }
            23 -> {
                // Constrains an element above the reference. When not expanded it is also linked
                // to the parent's start and end with 16 margins, and its visibility follows the
                // visible state.
                val reference = first as ConstraintReference
                val expanded = second as State<*>
                val visible = third as State<*>
                val scope = argument as ConstraintScope

                if (!(expanded.value as Boolean)) {
                    val parent = scope.parent
                    val margin = 16f
                    scope.linkTo(parent.start, parent.end, margin, margin, 0.0f)
                }
                // The bottom always sits 13 above the reference's top, whatever the expanded
                // state.
                scope.bottom.linkTo(reference.top, 13f)
                // Width is set to preferWrap, and visibility to Gone whenever the visible state is
                // false.
                scope.setWidth(DimensionSpec(null, "preferWrap"))
                scope.setVisibility(if (visible.value as Boolean) Visibility.Visible else Visibility.Gone)

                return Unit
            }
            24 -> {
                // Fills the space from the barrier to the parent's end, starting at the parent
                // top.
                val barrier = first as VerticalAnchor
                val reference = second as ConstraintReference
                val expanded = third as State<*>
                val scope = argument as ConstraintScope

                val bottom = scope.bottom
                scope.start.linkTo(barrier)
                val end = scope.end
                val parent = scope.parent
                end.linkTo(parent.end)
                scope.top.linkTo(parent.top)
                // When expanded, the bottom stops at the reference's top. Otherwise it reaches the
                // parent's bottom.
                if (expanded.value as Boolean) {
                    bottom.linkTo(reference.top)
                } else {
                    bottom.linkTo(parent.bottom)
                }
                // Both dimensions are spread, so the element stretches to whatever its links
                // allow.
                scope.setWidth(DimensionSpec(null, "spread"))
                scope.setHeight(DimensionSpec(null, "spread"))
                return Unit
            }
            25 -> {
                // Same pattern as case 2, with the card renderer and GP rail entity, and another
                // key variant.
                val list = first as List<*>
                val renderer = second as RailCardRenderer
                val entity = third as GpRailEntity
                val scope = argument as ListScope
                scope.items(
                    count = list.size,
                    key = ItemKeyProvider(list, 6),
                    itemContent = ComposableContent(ItemsLambda(list, renderer, entity, 4), true, 917093515),
                )
                return Unit
            }
            26 -> {
                // Builds the next screen state: the new list goes in front of the existing posts
                // and the page is marked as the last. For example, list [a] with posts [b, c]
                // gives [a, b, c].
                val viewModel = first as MatchesViewModel
                val entity = second as SelriTiaEntity
                val list = third as List<*>
                // Every other field is copied unchanged from the view model's current state, which
                // must be a ScreenState.
                return (viewModel.currentState() as ScreenState).copy(
                    details = entity.withPosts(
                        list + entity.posts
                    ),
                    isLastPage = true
                )
            }
            27 -> {
                // Adds an event observer built from onEvent to owner's lifecycle and returns a
                // DisposeAction holding onDispose, owner and observer.
                val owner = first as LifecycleOwner
                val onEvent = third as ((Any?) -> Unit)
                val onDispose = second as (() -> Unit)

                val observer = com.lansano.otpublishers.headless.UI.TVUI.fragments.d0_2(onEvent, 5)
                owner.lifecycle.addObserver(observer)
                return DisposeAction(onDispose, owner, observer, 2)
            }
            28 -> {
                // Starts a popup task at the tap position with the shared state and controller.
                val scope = first as TaskScope
                val state = second as MutableState<Any?>
                val controller = third as PopupController
                val offset = argument as TapOffset

                scope.launchTask(block = PopupJob(offset, state, controller, null, 8))
                return Unit
            }
            else -> {
                // Every caseId not matched above lands here, so first must be a String, second a
                // TaskScope and third a PopupController, or the casts throw.
                val label = first as String
                val scope = second as TaskScope
                val controller = third as PopupController
                val receiver = argument as SemanticsReceiver
                val action = ActionLambda(28, scope, controller)
                // Sets the click action with the given label on the semantics receiver, built as
                // ActionLambda 28 from the same scope and controller.
                receiver.set(ActionKeys.ClickAction, LabeledAction(label, action))
                return Unit
            }
        }
    }
}
