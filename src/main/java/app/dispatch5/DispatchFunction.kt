/*
 * Packs many small callbacks into one Function1. The constructor fixes a case number and two
 * captured values, and each invoke call casts those values and its argument to the types that case
 * expects, then runs that case's body. Cases cover drawing, a search with a shared BooleanRef,
 * removing entries, closing an input source, copying racing screen state, bottom sheet
 * accessibility actions, routing drag and scroll deltas, story sharing and error reporting,
 * permission and location results, and delegation to Ktor helpers. The fields are read-only, so an
 * instance runs the same body on every call, and any case number outside 0..28, negatives
 * included, falls to the player-error body.
 */
package app.dispatch5

import app.sdk.internal.animateAndVibrate
import app.sdk.internal.dispatchOnMain

/**
 * Single-argument callback whose body is chosen by [caseIndex]; [first] and [second]
 * hold the values captured by that body.
 */
class DispatchFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each case casts its captured values and p1 with unchecked casts, so a value of the wrong
     * type fails with ClassCastException before any side effect of that case. Most cases return
     * Unit, the state cases return a copied state object, the search cases return a Boolean, and
     * case 15 returns null.
     */
    override fun invoke(p1: Any?): Any? {
        val index = caseIndex
        val positiveSign = 1.0f
        // flag is local to one call and starts false each time; cases 1, 2 and the default body
        // are the only ones that set it.
        var flag = false
        val none: Any? = null
        val defaultClose = true
        val unit = Unit
        val secondArg = second
        val firstArg = first
        when (index) {
            0 -> {
                val shape = firstArg as app.drawing.DrawingState
                val brush = secondArg as app.drawing.DrawingOwner
                val scope = p1 as app.drawscope.DrawingSurface
                // The content is drawn before the path, so the path is painted on top of it.
                scope.drawContent()
                app.drawutils.DrawingHelper.drawPath(scope, shape.path, brush, 0.0f, null, 60)
                return unit
            }
            1 -> {
                val node = firstArg as app.tree.Pair1
                val matched = secondArg as kotlin.jvm.internal.Ref.BooleanRef
                // matched is shared across calls, so once any call sees a match, every later call
                // also reports a match, even if its own node does not.
                val matches = (p1 as State).matches(node)
                if (matched.element || matches) {
                    flag = true
                }
                matched.element = flag
                // Keep visiting only while nothing has matched.
                return !flag
            }
            2 -> {
                val value = firstArg as app.values.Pair2
                val matched = secondArg as kotlin.jvm.internal.Ref.BooleanRef
                // Same sticky rule as case 1, but it tests a value through matchesValue instead of
                // a node.
                val matches = (p1 as State).matchesValue(value)
                if (matched.element || matches) {
                    flag = true
                }
                matched.element = flag
                return !flag
            }
            3 -> {
                val holder = firstArg as app.holders.Holder3
                val entry = secondArg as app.holders.Holder4
                holder.remove(entry)
                return unit
            }
            4 -> {
                val onClose = firstArg as kotlin.jvm.functions.Function0<*>
                val shouldClose = secondArg as kotlin.jvm.functions.Function0<*>?
                val source = p1 as app.input.InputSource
                // onClose runs on every call, before the close decision is made.
                onClose.invoke()
                // With no shouldClose function the default of true applies, so the source is
                // closed; with one, its Boolean result decides.
                if (if (shouldClose != null) (shouldClose.invoke() as Boolean) else defaultClose) {
                    source.close()
                }
                return unit
            }
            5 -> {
                val placeholder = firstArg as playlist.PlaceholderModel
                val callback = secondArg as kotlin.jvm.functions.Function1<Any?, Unit>
                val item = p1 as playlist.MomentsItem
                // The item is not handled here; it is wrapped with the placeholder and callback
                // into a block that is passed to dispatchOnMain.
                com.ixsafen.fenrinex.shared.FenriNex.dispatchOnMain(block = playlist.DispatchBlock(placeholder, item, callback, null))
                return unit
            }
            6 -> {
                val viewModel = firstArg as app.events.ui.BaseRacingViewModel
                val error = secondArg as app.result.ErrorInfo
                // The error state is built from the view model's current state rather than from
                // p1, and it also clears isLoading.
                return (viewModel.state as app.events.ui.RacingTabScreenState).copy(isLoading = false, error = error)
            }
            7 -> {
                val viewModel = firstArg as app.events.ui.BaseRacingViewModel
                val success = secondArg as app.orientation.mode.Success
                val current = viewModel.state as app.events.ui.RacingTabScreenState
                val events = success.data as Map<String, List<app.event.EventEntity>>
                // Position of the first current or active event, counting one extra row per group.
                var raceIndex = 0
                for (entry in events.entries) {
                    val value = entry.value
                    raceIndex++
                    val iterator = value.iterator()
                    var position = 0
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1
                            break
                        }
                        val event = iterator.next() as app.event.EventEntity
                        // A current event and an event with an active status both stop the scan at
                        // that position.
                        if (event.isCurrent) {
                            break
                        }
                        if (app.event.EventStatus.isActive(event.status)) {
                            break
                        }
                        position = position + 1
                    }
                    if (position != -1) {
                        raceIndex = raceIndex + position
                        break
                    }
                    raceIndex = raceIndex + value.size
                }
                // isGPEvents is filled from usesLiveUpdates, and the grouped events map is stored
                // as it is, next to the computed index.
                return current.copy(isLoading = false, isGPEvents = viewModel.usesLiveUpdates(), liveOrUpcomingRaceIndex = raceIndex, events = events)
            }
            8 -> {
                val viewModel = firstArg as app.events.ui.RacingViewModel
                val action = secondArg as app.events.ui.BaseDialogAction
                // Only a TabSelected action is accepted; any other BaseDialogAction subtype fails
                // the cast.
                return (viewModel.state as app.events.ui.RacingScreenState).copy(currentIndex = (action as app.events.ui.TabSelected).index)
            }
            9 -> {
                val viewModel = firstArg as app.events.ui.RacingViewModel
                val error = secondArg as app.result.ErrorInfo
                val screenState = p1 as app.events.ui.RacingScreenState
                val resources = viewModel.resourceProvider
                // The error is passed to report first, and the screen then shows the generic
                // localized message instead of the error's own text. The copy is made from p1, not
                // from viewModel.state.
                app.compose2.ComposeUtilsKt.report(error)
                return screenState.copy(error = resources.context.getString(com.fennovex.officialmotogp.R.string.general_error_message))
            }
            10 -> {
                val controller = firstArg as ui.draggable.SheetStateController
                val sheetState = controller.state
                val scope = secondArg as app.coroutine3.ActiveScope
                val semantics = p1 as app.compose2.ScopeBuilder
                // No semantics actions are set while the controller is disabled. When it is
                // enabled, dismiss is always added.
                if (controller.isEnabled()) {
                    // The three DispatchFunction2 instances share the controller and scope and
                    // differ only in the case number 0, 1 or 2.
                    val dismiss = ui.draggable.DispatchFunction2(controller, scope, 0)
                    semantics.set(app.compose2.ScopeKeys.dismiss, app.compose2.ScopeAction(null, dismiss))
                    val value = sheetState.currentValueState.value
                    val halfExpanded = ui.draggable.SheetValue.HalfExpanded
                    // A half-expanded sheet gets an expand action. Otherwise a collapse action is
                    // added only when the anchors contain a half-expanded position, so a sheet
                    // without that anchor gets neither.
                    if (value == halfExpanded) {
                        val expand = ui.draggable.DispatchFunction2(controller, scope, 1)
                        semantics.set(app.compose2.ScopeKeys.expand, app.compose2.ScopeAction(null, expand))
                    } else if (sheetState.anchors().positions.containsKey(halfExpanded)) {
                        val collapse = ui.draggable.DispatchFunction2(controller, scope, 2)
                        semantics.set(app.compose2.ScopeKeys.collapse, app.compose2.ScopeAction(null, collapse))
                    }
                }
                return unit
            }
            11 -> {
                val holder = firstArg as app.holder2.TaggedHolder
                val request = secondArg as app.gestures.ActionsRequest
                (holder.target as app.queue.Queue).remove(request)
                return unit
            }
            12 -> {
                val action = firstArg as ui.draggable.SortAction
                val contentState = secondArg as app.gestures.ModalContentState
                val delta = (p1 as app.coroutine2.DataState).delta
                val scaled: Long
                // The delta goes through times with -1.0f when reverseDirection is set and with
                // 1.0f otherwise, before a component is picked.
                if (contentState.reverseDirection) {
                    scaled = app.geometry.DurationValue.times(delta, -1.0f)
                } else {
                    scaled = app.geometry.DurationValue.times(delta, 1.0f)
                }
                val orientation = contentState.orientation
                // Two floats are packed into the long; take the one along the orientation.
                val component = java.lang.Float.intBitsToFloat((if (orientation == app.gestures.LayoutDirection.Vertical) scaled and 0xFFFFFFFF.toLong() else scaled shr 32).toInt())
                // Kind 0 feeds the sheet's offset tracker; every other kind is treated as a pager,
                // so the target must match the kind or the cast fails.
                when (action.kind) {
                    0 -> {
                        val sheet = action.target as ui.draggable.Pair5
                        ui.draggable.Tracker.update(sheet.offsetTracker, sheet.offsetFor(component))
                    }
                    else -> {
                        val pager = action.target as app.carousel.Pair6
                        app.widgets.Widgets.update(pager.widget as app.widgets.Widgets, pager.offsetFor(component))
                    }
                }
                return unit
            }
            13 -> {
                val context = firstArg as app.gestures.ScopeContext
                val callbackScope = secondArg as app.gestures.CallbackScope
                val data = p1 as app.coroutine2.DataState
                // Reversed data flips the sign of the adjusted delta through times.
                val sign = if (data.isReversed) -1.0f else positiveSign
                val delta = data.delta
                // withComponent is called with selector 1 for horizontal and 2 otherwise, and the
                // resulting value, not the raw delta, is dispatched.
                val adjusted = app.geometry.DurationValue.times(if (callbackScope.orientation == app.gestures.LayoutDirection.Horizontal) app.geometry.DurationValue.withComponent(0.0f, 1, delta) else app.geometry.DurationValue.withComponent(0.0f, 2, delta), sign)
                val owner = context.owner
                // source is set to 1 before either branch, because the overscroll branch passes
                // owner.source on.
                owner.source = 1
                val handler = owner.overscrollHandler
                // The overscroll handler is used only when one exists and the scroll state can
                // move in at least one direction; otherwise the delta goes straight to
                // performScroll.
                if (handler != null && (owner.scrollState.canScrollForward() || owner.scrollState.canScrollBackward())) {
                    handler.dispatch(adjusted, owner.source, owner.scrollBlock)
                } else {
                    owner.performScroll(owner.scrollScope, adjusted, 1)
                }
                return unit
            }
            14 -> {
                val holder = firstArg as app.gestures.Holder7
                val onDelta = secondArg as kotlin.jvm.functions.Function1<Float, Unit>
                val pending = holder.pendingDelta
                // The pending delta is cleared before the callback runs, so a delta is delivered
                // once, and anything added during the callback starts from zero.
                holder.pendingDelta = 0.0f
                onDelta.invoke(pending)
                return unit
            }
            15 -> {
                val params = firstArg as app.params.Holder8
                val value = secondArg as String
                val builder = p1 as app.builder.Builder
                builder.put(app.params.Holder8.KEY, value)
                // The value is put under KEY first, then applyTo gets the builder and the value.
                params.applyTo(builder, value)
                return null
            }
            // Cases 16 and 17 return whatever the container's static helpers return.
            16 -> return com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer.e(firstArg as com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer, secondArg as android.content.Context, p1 as app.moments.Lambda)
            17 -> return com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer.c(firstArg as com.ixsafen.fenrinex.features.moments.container.BlazeIxneRenContainer, secondArg as kotlin.jvm.functions.Function1<Any?, Unit>, p1 as android.view.View)
            18 -> {
                val holder = firstArg as app.stories.StoryPlayerViewHolder
                val content = secondArg as playlist.ContentModel
                val view = p1 as android.view.View
                val settings = holder.shareSettings
                // Sharing needs non-null share settings with sharing enabled and shareable
                // content; if any check fails, nothing happens.
                if (settings != null && settings.isShareEnabled && content.isShareable()) {
                    // The feedback runs outside the try, so it happens even if the share action or
                    // analytics call then throws.
                    view.animateAndVibrate()
                    val fragment = holder.fragment as app.stories.StoriesFragment
                    try {
                        (fragment.viewModel as stories.player.StoryPlayerViewModel).handleAction(playlist.ShareRequested, false)
                        app.sdk.internal.Analytics.shareContent(fragment.activity, content)
                    } catch (e: Throwable) {
                        // Any throwable from the share request or analytics goes to the global
                        // catcher and is not rethrown to the caller.
                        com.ixsafen.fenrinex.shared.FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
                return unit
            }
            19 -> {
                val holder = firstArg as app.stories.StoryPlayerViewHolder
                val item = secondArg as playlist.MomentsItem
                val errorInfo = p1 as app.error.SdkErrorInfo
                val result: com.ixsafen.fenrinex.shared.results.d0_2 = com.ixsafen.fenrinex.shared.results.k_2()
                result.f = errorInfo.error
                val story = holder.story
                // With no story, storyId is null and String.valueOf turns it into the text "null",
                // so the map always has both keys.
                val storyId = if (story != null) story.id else none
                val pairs = arrayOfNulls<kotlin.Pair<String, String>>(2)
                val storyIdText = java.lang.String.valueOf(storyId)
                pairs[0] = kotlin.Pair("storyId", storyIdText)
                val pageId = item.id
                pairs[1] = kotlin.Pair("pageId", pageId)
                // The report carries the SDK error and a two-entry map of story and page ids.
                result.g = app.maps.MapBuilder.of(pairs)
                app.videos.ErrorHandler.report(result)
                return unit
            }
            20 -> {
                val onEvent = firstArg as kotlin.jvm.functions.Function0<*>
                val ownerState = secondArg as app.composestate.MutableState
                // The observer wraps onEvent, and it is added to the lifecycle of whatever owner
                // the state holds at this moment.
                val observer = com.lansano.otpublishers.headless.UI.TVUI.fragments.d0_2(onEvent, 2)
                (ownerState.value as androidx.lifecycle.LifecycleOwner).lifecycle.a(observer)
                // The returned disposable holds the observer and the state, so whoever disposes it
                // has what it needs to undo the registration.
                return banner.ui.SwitchDisposable(6, observer, ownerState)
            }
            21 -> {
                val dispatcher = firstArg as app.analytics3.EventDispatcher
                val viewModel = secondArg as app.notifications.GetStartedViewModel
                val enabled = p1 as Boolean
                // The toggle is tracked for analytics before the intent is sent to the view model,
                // both with the same flag.
                dispatcher.track(app.analytics.LocationSettingsToggle(enabled))
                viewModel.sendIntent(app.notifications.IsLocationShared(enabled))
                return unit
            }
            22 -> {
                val onStatus = firstArg as kotlin.reflect.KFunction<*>
                val dispatcher = secondArg as app.analytics3.EventDispatcher
                val results = p1 as Map<String, Boolean>
                // The notification permission result is tracked only on API level 33 and above,
                // and only when the map contains that key. onStatus receives COMPLETED either way.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    val granted = results["android.permission.POST_NOTIFICATIONS"]
                    if (granted != null) {
                        val booleanValue = granted
                        dispatcher.track(app.analytics.NotificationSettingsToggle(booleanValue))
                    }
                }
                (onStatus as kotlin.jvm.functions.Function1<Any?, Unit>).invoke(app.notifications.StatusEvent.COMPLETED)
                return unit
            }
            23 -> {
                val onResult = firstArg as kotlin.jvm.functions.Function1<Boolean, Unit>
                val onDone = secondArg as app.sdk.internal.CompletionCallback
                val results = p1 as Map<String, Boolean>
                // The result is true only when no entry is false, so an empty map counts as
                // granted. Example: {a=true, b=false} gives false. onDone runs after onResult in
                // all cases.
                onResult.invoke(!results.containsValue(false))
                onDone.invoke()
                return unit
            }
            24 -> {
                val requestState = firstArg as app.composestate.MutableState
                val enabledState = secondArg as app.composestate.MutableState
                val result = p1 as app.fonts.LocationServicesState
                // Denied and Granted2 both lead to onNotGranted, Granted leads to onGranted, and
                // any other state throws. A throw also skips the reset below.
                if (!(result is app.fonts.LocationServicesDenied) && !(result is app.fonts.LocationServicesGranted2)) {
                    if (result !is app.fonts.LocationServicesGranted) {
                        throw app.sorting.UnexpectedResultException(11)
                    }
                    ((requestState.value as kotlin.Pair<*, *>).first as app.fonts.LocationServicesRequest).onGranted.invoke()
                } else {
                    ((requestState.value as kotlin.Pair<*, *>).first as app.fonts.LocationServicesRequest).onNotGranted.invoke()
                }
                // Reset the pending request under a fresh key.
                val request = app.fonts.LocationServicesRequest(app.fonts.LocationSettingsResult.NONE)
                // A fresh key makes the stored pair differ from the previous one, even though the
                // new request is built from the same NONE value.
                val key = app.random.Counter.shared.nextInt()
                requestState.value = kotlin.Pair(request, key)
                // The latest location result is written into the enabled state after the request
                // is reset.
                enabledState.value = (enabledState.value as app.fonts.LocationEnabledState).copy(result = result)
                return unit
            }
            // Cases 25 to 28 hand their arguments to Ktor helper functions and return their
            // results unchanged.
            25 -> return io.ktor.client.plugins.compression.ContentEncodingKt.c(firstArg as io.ktor.client.statement.HttpResponse, secondArg as java.util.ArrayList<Any?>, p1 as io.ktor.http.HeadersBuilder)
            26 -> return io.ktor.client.plugins.compression.ContentEncodingKt.e(firstArg as io.ktor.client.plugins.compression.ContentEncodingConfig.Mode, secondArg as kotlin.jvm.functions.Function1<Any?, Unit>, p1 as io.ktor.client.plugins.compression.ContentEncodingConfig)
            27 -> return io.ktor.client.plugins.websocket.BuildersKt.r(firstArg as Int?, secondArg as kotlin.jvm.functions.Function1<Any?, Unit>, p1 as io.ktor.client.request.HttpRequestBuilder)
            28 -> return io.ktor.network.sockets.CIOReaderKt.a(firstArg as kotlin.jvm.internal.e0_2, secondArg as java.nio.channels.ReadableByteChannel, p1 as java.nio.ByteBuffer)
            else -> {
                val viewModel = firstArg as player.BasePlayableViewModel
                val item = secondArg as playlist.MomentsItem
                val playbackError = p1 as app.media.PlayerError
                // This body handles case 29 and every other unlisted number. result starts as the
                // default error kind, and some error codes replace it.
                var result: com.ixsafen.fenrinex.shared.results.d0_2 = com.ixsafen.fenrinex.shared.results.n()
                val stateFlow = viewModel.playerState
                val state: player.state.PlayerState
                when (playbackError.errorCode) {
                    // For these two codes a report is sent right here with the connection-error
                    // result. flag also stays set, so the shared report after the when sends that
                    // same result again with the id map.
                    2001, 2002 -> {
                        result = com.ixsafen.fenrinex.shared.results.m_2()
                        result.f = playbackError
                        app.videos.ErrorHandler.report(result)
                        state = player.state.PlayerState.STATE_ERROR_INTERNET_CONNECTION
                        flag = true
                    }
                    2004 -> {
                        val current = viewModel.currentItem()
                        // When the current item has no expiry date, or there is no current item,
                        // the asset is treated as expired.
                        if ((if (current != null) current.expiresAt else none) != null) {
                            val latest = viewModel.currentItem()
                            if (latest == null) {
                                state = player.state.PlayerState.STATE_ERROR_UNKNOWN
                                flag = true
                            } else {
                                val date: java.util.Date? = latest.expiresAt
                                // A stored date that is null or not after now gives the unknown
                                // error state; only a date still in the future yields the
                                // asset-expiry state.
                                if (date == null || !date.after(java.util.Date())) {
                                    state = player.state.PlayerState.STATE_ERROR_UNKNOWN
                                    flag = true
                                } else {
                                    result = com.ixsafen.fenrinex.shared.results.i_2()
                                    state = player.state.PlayerState.STATE_ERROR_ASSET_EXPIRY
                                    flag = true
                                }
                            }
                        } else {
                            result = com.ixsafen.fenrinex.shared.results.i_2()
                            state = player.state.PlayerState.STATE_ERROR_ASSET_EXPIRY
                            flag = true
                        }
                    }
                    2005 -> {
                        val current = viewModel.currentItem()
                        // An image asset sets the image error state without setting flag, so
                        // nothing is reported. Any other kind is reported as unknown.
                        if ((if (current != null) current.kind else none) is playlist.MomentsItem.Kind.ImageAsset) {
                            state = player.state.PlayerState.STATE_ERROR_IMAGE
                        } else {
                            state = player.state.PlayerState.STATE_ERROR_UNKNOWN
                            flag = true
                        }
                    }
                    else -> {
                        state = player.state.PlayerState.STATE_ERROR_UNKNOWN
                        flag = true
                    }
                }
                // The state is always published, but a report follows only when flag was set in
                // the chosen branch.
                stateFlow.setState(state)
                if (flag) {
                    result.f = playbackError
                    // The report carries the playback error and the item id, whichever result kind
                    // the branch chose.
                    result.g = app.common.Helpers.singleEntryMap("id", item.id)
                    app.videos.ErrorHandler.report(result)
                }
                return unit
            }
        }
    }
}
