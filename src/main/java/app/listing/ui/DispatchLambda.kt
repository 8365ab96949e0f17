/*
 * Bundles many unrelated zero-argument callbacks into one class. Each instance holds up to three
 * captured values and an integer that picks which branch of invoke() runs on them. The general
 * constructor takes the values and the index directly. The two specialised constructors fix the
 * index at 21 or 25 and place their arguments into the slots those branches read. invoke() casts
 * each slot to the type its branch expects, so a caller must pair an index with values of exactly
 * those types or a ClassCastException follows. Depending on the branch, the result is Unit, a
 * Boolean, a built object or null.
 */
package app.listing.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView

import androidx.work.impl.WorkDatabase_Impl

import app.activity.HostActivity
import app.analytics.RiderItem
import app.bounds.BoundsProvider
import app.checks.Errors
import app.collection.ObjectVector
import app.composable.Releasable
import app.composable.StateCounter
import app.news.PathResolver
import app.coroutines.TaskScope
import app.coroutines.launch
import app.analytics3.EventDispatcher
import app.sorting.UnexpectedResultException
import app.event.BroadcastEntity
import app.event.EventStatus
import app.eventcard.EventCardOptions
import app.eventcard.EventClick
import app.fullscreen.FullscreenState
import app.fullscreen.FullscreenViewModel
import app.fullscreen.SaveOrientation
import app.functions.Function2
import app.functions.Function3
import app.functions.Function4
import app.functions.Function6
import app.geometry.Bounds
import app.indexing.KeyIndexMap
import app.layout.Paddings
import app.layoutnode.NodeCoordinates
import app.lazylist.ListContentScope
import app.lazylist.ListItemProvider
import app.lazylist.ListItemScope
import app.lazylist.ListState
import app.locals.ValueMap
import app.mvi.StateViewModel
import app.navigation.ScreenEntry
import app.navigation.TabNavigator
import net.selrelio.TrackNews
import net.selrelio.TrackNewsViewModel
import app.pager.PagerItemProvider
import app.playerui.OverlayType
import app.playerui.PlayerOverlayState
import app.railinfo.RailInfo
import app.rails.RailContext
import app.rails.VideoClickEvent
import app.ranges.IndexRange
import app.relocation.RelocationNode
import app.review.ReviewLauncher
import app.review.ReviewRequest
import app.review.ReviewRequestDetails
import app.review.ReviewResultReceiver
import app.runtime.ComposerCore
import app.runtime.CompositionData
import app.runtime.ComputedState
import app.runtime.MutableObservedState
import app.runtime.ObservedState
import app.scroll.ScrollAnimator
import app.scroll.ScrollIntoViewNode
import app.scroll.ScrollRequest
import app.scroll.ScrollSpec
import app.scroll.ViewportDefaults
import app.sheet.BottomSheetController
import app.sheet.PanelState
import app.sheet.SheetAnimationTask
import app.sheet.SheetPosition
import app.slots.SlotGroup
import app.sso.SsoType
import app.player4.ItemListViewModel
import app.player4.OpenSsoFlowAction
import app.player4.OpenVideoPlayerClick
import app.state.PassRequired
import app.state.RelatedItemsViewModel
import app.player4.VideoPlayerScreenState
import app.state.VideoPlayerViewModel
import app.text.NumberParsing
import app.text.TextParts
import app.tracking.PlaybackTrackingInfo
import app.tracking.ScreenTrackingInfo
import app.tracking.VideoCard
import app.unit.DpValue
import app.unit.ScreenDensity
import app.unit.SizeOps
import app.urls.UrlPathResolver
import app.content4.VideoEntity
import app.content4.VideoRestriction
import app.video.VideoSummary
import app.videoplayer.tabs.CollectionTab
import app.videoplayer.tabs.RelatedTab
import app.videoplayer.tabs.VideoPlayerTab
import app.videoplayer.tabs.VideoPlayerWithModelTab
import app.webview.EmitCommandCoroutine
import app.webview.WebViewController
import app.webview.WebViewViewModel
import app.work.WorkData
import app.work.WorkLogger
import app.workmodel.ProgressInsertAdapter
import app.workmodel.ProgressRecord
import app.workprogress.WorkProgressUpdater

import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.sso_domain.entity.UserSession
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.datetime.internal.format.parser.AssignableField
import kotlinx.datetime.internal.format.parser.ParserOperationKt

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/** Runs one of several small callbacks, chosen by [caseIndex], on the three captured values. */
class DispatchLambda : Function0<Any?> {
    /**
     * Selects the branch of invoke(); 0 to 28 have their own branches, and any other value falls
     * through to the video-access branch at the end.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The three slots have no fixed meaning of their own; each branch casts them to its own types,
     * and either may be null only where that branch's cast allows it.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The pinner goes into second and the certificate list into first, the reverse of the
     * parameter order, because branch 21 reads them back from exactly those slots.
     */
    constructor(pinner: CertificatePinner, certificates: List<*>, hostname: String) {
        this.caseIndex = 21
        this.second = pinner
        this.first = certificates
        this.third = hostname
    }

    /**
     * Fills the slots in the order branch 25 reads them: composer, group, then locals.
     */
    constructor(composer: ComposerCore, group: SlotGroup, locals: ValueMap, data: CompositionData) {
        this.caseIndex = 25
        this.first = composer
        this.second = group
        this.third = locals
    }

    /**
     * Picks a branch by caseIndex, casts the captured values and returns that branch's result; no
     * branch keeps state between calls apart from what it writes into the objects it was given.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Returns the last index, count - 1, only when the list is non-empty, the first
            // visible item is at or past that index and it is scrolled past its start; otherwise
            // null. Example: count 5, visible index 4, offset 12 gives 4, while index 3 or offset
            // 0 gives null.
            0 -> {
                val items = first as List<*>
                val listState = second as ListState
                val count = third as ObservedState
                return if (items.isEmpty() ||
                    listState.position.index.intValue() < (count.value as Number).toInt() - 1 ||
                    listState.position.offset.intValue() <= 0
                ) null
                else (count.value as Number).toInt() - 1
            }
            // Because && binds tighter than ||, this is true either when the box is unchecked and
            // one field is empty, or when both values are equal. Example: checked, "abc" and "abd"
            // gives false; unchecked and an empty password gives true.
            1 -> {
                val password = first as MutableObservedState
                val confirmation = second as MutableObservedState
                val checked = third as MutableObservedState
                return !(checked.value as Boolean) &&
                    ((password.value as CharSequence).length == 0 || (confirmation.value as CharSequence).length == 0) ||
                    password.value == confirmation.value
            }
            2 -> {
                val releasable = first as Releasable
                val owner = second as androidx.lifecycle.g1_2
                val expected = third as kotlin.jvm.internal.e0_2
                // The release happens before the counter update, whatever the outcome of the tag
                // check below.
                releasable.release()
                val counter: AtomicInteger = owner.d as StateCounter
                val target = expected.a
                var current: Int
                // Decrements the counter only while its 4-bit tag (bits 27..30) matches the expected one.
                do {
                    // If another thread changes the counter between get and compareAndSet, the set
                    // fails and the value is read again. On a tag mismatch the same value is
                    // written back, so the loop still ends. Example: with tag 3 expected, (3 shl
                    // 27) + 5 becomes (3 shl 27) + 4, while (2 shl 27) + 5 is left as it is.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == target) current - 1 else current))
                return Unit
            }
            3 -> {
                val controller = first as WebViewController
                val viewModel = second as WebViewViewModel
                val webView = third as WebView
                // Nothing happens unless a reload was requested, and the flag is cleared at the
                // end, so one request causes at most one load.
                if (controller.reloadRequested.value as Boolean) {
                    if (viewModel.pendingCommand.value as Boolean) {
                        viewModel.scope.launch(block = EmitCommandCoroutine(viewModel, null, 0))
                    }
                    val url = controller.content().url()
                    // With no URL the page is not loaded, but the request flag is still cleared
                    // below, so the request is dropped rather than retried.
                    if (url != null) {
                        webView.loadUrl(url)
                    }
                    controller.reloadRequested.value = false
                }
                return Unit
            }
            4 -> {
                // Forwards the filter's id together with the chosen value to the callback.
                val onFilter = first as Function2<Any?, Any?, Any?>
                val filter = second as MotoGpFilter
                val value = third as String
                onFilter.invoke(filter.id, value)
                return Unit
            }
            5 -> {
                val overlayState = first as PlayerOverlayState
                val view = second as View
                val onHidden = third as () -> Any?
                if (overlayState.overlays.isActive(OverlayType.PLAYER)) {
                    view.visibility = View.GONE
                    view.alpha = 0.0f
                    onHidden.invoke()
                }
                return Unit
            }
            6 -> {
                val urlState = first as MutableObservedState
                val resolver = second as PathResolver
                val viewModel: StateViewModel = third as TrackNewsViewModel
                // A null or empty URL sends no intent.
                var value = urlState.value as String?
                if (value != null) {
                    if (value.length <= 0) {
                        value = null
                    }
                    if (value != null) {
                        val pattern = PathResolver.newsPathPattern
                        // Sends three parts of the same URL: the id from the news path pattern, a
                        // number from the segment after the last '/' cut at '?' (sent as -1 when
                        // it does not parse), and the first path segment after a '/' as the
                        // section.
                        val id = (resolver as UrlPathResolver).extractId(value, pattern)
                        val lastPart = TextParts.afterLast(value, "/")
                        val number = NumberParsing.parseLongOrNull(TextParts.before(lastPart, "?", lastPart))
                        val numericId = number ?: -1L
                        val path = UrlPathResolver.pathOf(value)
                        val afterSlash = TextParts.after(path, "/", path)
                        val section = TextParts.before(afterSlash, "/", afterSlash)
                        viewModel.onIntent(TrackNews(id, numericId, section))
                    }
                }
                return Unit
            }
            7 -> {
                val density = first as ScreenDensity
                val containerHeight = second as MutableObservedState
                val contentHeight = third as ObservedState
                // Top padding is the container height minus the content height, converted to dp
                // and clamped at zero. Example: 900 px of container and 1000 px of content give 0
                // dp, not a negative padding.
                val height = density.toDp((containerHeight.value as Number).toInt() - (contentHeight.value as Number).toInt())
                val dp = DpValue(height)
                val zero = DpValue(0.0f)
                return Paddings.paddingValues(top = (if (dp < zero) zero else dp).value)
            }
            8 -> {
                val node = first as ScrollIntoViewNode
                val animator = second as ScrollAnimator
                val spec = third as ScrollSpec
                val queue = node.requests
                // Resumes every pending request whose bounds are already fully visible.
                while (true) {
                    // Requests are taken from the end of the vector, so the newest is checked
                    // first, and the loop stops at the first one still outside the view.
                    val pending = queue.items as ObjectVector
                    var size = pending.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (pending.content[size] as ScrollRequest).currentBounds.invoke() as Bounds?
                    if (bounds != null && !node.isFullyVisible(bounds)) {
                        break
                    }
                    val remaining = queue.items as ObjectVector
                    (remaining.removeAt(remaining.size - 1) as ScrollRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking stops once the focused bounds are fully visible; null focused
                // bounds leave the flag set.
                if (node.trackingFocused) {
                    val focused = node.focusedBounds.invoke() as Bounds?
                    if (focused != null && node.isFullyVisible(focused)) {
                        node.trackingFocused = false
                    }
                }
                // The animation target is recomputed after the queue has shrunk, so it reflects
                // only the requests still waiting.
                animator.target = node.computeTarget(spec, 0L)
                return Unit
            }
            9 -> {
                val reviewState = first as MutableObservedState
                val launcher = second as ReviewLauncher
                val context = third as Context
                // With no pending request nothing happens; the branch returns Unit in all cases.
                val request = reviewState.value as ReviewRequest?
                if (request != null) {
                    val activity = context as Activity
                    val details = request as ReviewRequestDetails
                    // When the dialog is to be skipped, no activity starts.
                    if (details.skipDialog) {
                        Tasks.forResult<Void?>(null)
                    } else {
                        // Shows the confirmation dialog and reports its result through the receiver.
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", details.confirmationIntent)
                        // Passes the current system UI visibility flags, so the dialog activity
                        // can match the window it is shown over.
                        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                        val source = TaskCompletionSource<Any?>()
                        val handler = launcher.handler
                        // The receiver completes the task source with the result that the dialog
                        // activity reports on the launcher's handler.
                        intent.putExtra("result_receiver", ReviewResultReceiver(handler, source))
                        activity.startActivity(intent)
                        source.task
                    }
                }
                return Unit
            }
            10 -> {
                val updater = first as WorkProgressUpdater
                val id = second as UUID
                val progress = third as WorkData
                // The UUID string is used as the WorkSpec id both for the lookup and for the
                // stored progress record.
                val workSpecId = id.toString()
                val logger = WorkLogger.get()
                val tag = WorkProgressUpdater.TAG
                logger.debug(tag, "Updating progress for $id ($progress)")
                val database = updater.workDatabase
                // The lookup, the state check and the insert run inside one outer transaction, so
                // the state cannot be read in one transaction and the progress written in another.
                database.beginTransaction()
                try {
                    // A missing WorkSpec throws, which goes through the catch below: it is logged,
                    // the transaction is ended without being marked successful, and the error is
                    // rethrown.
                    val workSpec = database.h().findWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is written only for state 2; the warning below treats any other
                    // state as not running and skips the write without failing.
                    if (workSpec.state == 2) {
                        val record = ProgressRecord(workSpecId, progress)
                        val progressDao = database.g()
                        val roomDatabase = progressDao.database as WorkDatabase_Impl
                        // The insert has its own transaction, nested inside the outer one, and is
                        // marked successful only when the insert returns normally.
                        roomDatabase.assertNotSuspendingTransaction()
                        roomDatabase.beginTransaction()
                        try {
                            (progressDao.insertAdapter as ProgressInsertAdapter).insert(record)
                            roomDatabase.setTransactionSuccessful()
                        } finally {
                            roomDatabase.endTransaction()
                        }
                    } else {
                        WorkLogger.get()
                            .warning(tag, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    try {
                        WorkLogger.get().error(tag, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        database.endTransaction()
                    }
                }
                // Reached only on the normal path; the failure path ends the transaction in the
                // finally block above before rethrowing.
                database.endTransaction()
                return null
            }
            11 -> {
                val field = third as AssignableField<*, *>
                return ParserOperationKt.a(first, second, field)
            }
            12 -> {
                val options = first as EventCardOptions
                val event = second as BroadcastEntity
                val onClick = third as (Any?) -> Any?
                if (options.enabled && event.status == EventStatus.NOT_STARTED && !event.isLive) {
                    onClick.invoke(EventClick(event))
                }
                return Unit
            }
            13 -> {
                val urlState = first as MutableObservedState
                val resolver = second as PathResolver
                val dispatcher = third as EventDispatcher
                // A null or empty URL dispatches nothing; otherwise the URL is turned into a
                // content id and sent as one item event.
                var value = urlState.value as String?
                if (value != null) {
                    if (value.length <= 0) {
                        value = null
                    }
                    if (value != null) {
                        val contentId = (resolver as UrlPathResolver).toContentId(value)
                        dispatcher.dispatch(RiderItem(contentId))
                    }
                }
                return Unit
            }
            14 -> {
                val navigator = first as TabNavigator
                val currentEntry = second as MutableObservedState
                val otherEntry = third as ObservedState
                // Both entries are searched in the same back stack list, which is read from the
                // state twice.
                val entries = navigator.backStack.entries.value as List<*>
                val currentIndex = entries.indexOf(currentEntry.value as ScreenEntry?)
                val otherEntries = navigator.backStack.entries.value as List<*>
                val otherIndex = otherEntries.indexOf(otherEntry.value as ScreenEntry?)
                // Returns true only when the other entry is in the back stack and the current one
                // is above it. A missing current entry gives -1, which is never greater. Example:
                // [A, B, C] with current C (2) and other A (0) gives true.
                val index: Int? = if (otherIndex == -1) null else otherIndex
                return index != null && currentIndex > index
            }
            15 -> {
                val sheetState = first as BottomSheetController
                val scope = second as TaskScope
                val target = third as BottomSheetController
                // The expand animation starts only if the sheet is allowed to move to the expanded
                // position; the branch returns true either way.
                if ((sheetState.swipeState.canMoveTo as (Any?) -> Any?).invoke(SheetPosition.Expanded) as Boolean) {
                    scope.launch(block = SheetAnimationTask(target, null, 6))
                }
                return true
            }
            16 -> {
                val onPlay = first as Function3<Any?, Any?, Any?, Any?>
                val video = second as VideoSummary
                val info = third as ScreenTrackingInfo
                val title = video.title
                val numericId = video.numericId()
                // A video with no numeric id is reported with -1.
                onPlay.invoke(title, numericId ?: -1L, info.category)
                return Unit
            }
            17 -> {
                val onPlay = first as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>
                val card = second as VideoCard
                val info = third as PlaybackTrackingInfo
                val video = card.video
                val title = video.title
                val origin = info.origin
                val numericId = video.numericId()
                // Sends six values in a fixed order: title, origin, numeric id (-1 when missing),
                // category, action and label.
                onPlay.invoke(title, origin, numericId ?: -1L, info.category, info.action, info.label)
                return Unit
            }
            18 -> {
                val contentState = first as ComputedState
                val listState = second as ListState
                val itemScope = third as ListItemScope
                val content = contentState.value as ListContentScope
                // The key map is built from the currently visible index range, so keys are looked
                // up around what is on screen.
                val keyIndexMap = KeyIndexMap(listState.position.visibleRange.value as IndexRange, content)
                return ListItemProvider(listState, content, itemScope, keyIndexMap)
            }
            19 -> {
                val panelState = first as PanelState
                val scope = second as TaskScope
                val shown = third as MutableObservedState
                // Hiding starts only when the panel is visible. The shown flag is set to false
                // right after the task is launched, without waiting for it to finish.
                if (panelState.isVisible()) {
                    scope.launch(block = androidx.room.f_2(panelState, null, 15))
                    shown.value = false
                }
                return Unit
            }
            20 -> {
                val viewModel: StateViewModel = first as FullscreenViewModel
                val activity: Activity = second as HostActivity
                // The orientation is saved only when none is stored yet, so repeated calls keep
                // the first one rather than the landscape value set below.
                if (((third as ObservedState).value as FullscreenState).savedOrientation == null) {
                    viewModel.onIntent(SaveOrientation(activity.requestedOrientation))
                }
                // Switches a portrait screen to landscape.
                if (activity.requestedOrientation == 1) {
                    activity.requestedOrientation = 0
                }
                return Unit
            }
            // Slot order matches the three-argument constructor above, which put the pinner in
            // second and the list in first.
            21 -> return CertificatePinner.a(second as CertificatePinner, first as List<*>, third as String)
            22 -> return ConnectPlan.a(first as CertificatePinner, second as Handshake, third as Address)
            23 -> {
                val contentState = first as MutableObservedState
                val keyState = second as MutableObservedState
                // The page count is read once, here, so the provider keeps that count until a new
                // provider is built.
                val pageCount = third as () -> Any?
                return PagerItemProvider(
                    contentState.value as Function4<Any?, Any?, Any?, Any?, Any?>,
                    keyState.value as (Any?) -> Any?,
                    (pageCount.invoke() as Number).toInt()
                )
            }
            24 -> {
                val node = first as RelocationNode
                // No bounds means nothing to bring into view, and the result is null.
                val bounds = node.localBounds(second as NodeCoordinates, third as BoundsProvider)
                return if (bounds != null) {
                    val scrollNode = node.scrollNode
                    // The scroll node's viewport size must already be set; while it still equals
                    // the default unset size, the error is raised.
                    if (SizeOps.areEqual(scrollNode.viewportSize, ViewportDefaults.unsetSize)) {
                        Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign of both packed coordinates of the offset.
                    bounds.translate(
                        scrollNode.relocationOffset(bounds, scrollNode.currentViewportSize(), 0L) xor -0x7FFFFFFF80000000L
                    )
                } else {
                    null
                }
            }
            25 -> {
                val composer = first as ComposerCore
                val group = second as SlotGroup
                val locals = third as ValueMap
                val context = composer.slotContext
                val previousGroup = context.currentGroup
                // Swaps in the given group and locals, restoring everything afterwards.
                try {
                    context.currentGroup = group
                    val previousLocals = composer.providers
                    val previousCounts = composer.groupCounts
                    val previousChanges = composer.pendingChanges
                    composer.groupCounts = null
                    composer.pendingChanges = null
                    try {
                        composer.providers = locals
                        // Each value is saved before it is replaced and restored in a finally
                        // block in the reverse order, so all of them get their old values back
                        // even when an inner step throws.
                        val previousEnabled = context.enabled
                        try {
                            context.enabled = false
                            throw NullPointerException()
                        } finally {
                            context.enabled = previousEnabled
                        }
                    } finally {
                        composer.providers = previousLocals
                        composer.groupCounts = previousCounts
                        composer.pendingChanges = previousChanges
                    }
                } finally {
                    context.currentGroup = previousGroup
                }
            }
            26 -> {
                val onClick = first as (Any?) -> Any?
                val card = second as VideoCard
                val railContext = third as RailContext
                val video = card.video
                val numericId = video.numericId()
                // A video without a numeric id is reported with -1, together with its title and
                // the rail's name.
                onClick.invoke(VideoClickEvent(video.title, numericId ?: -1L, railContext.railName))
                return Unit
            }
            27 -> {
                val onClick = first as Function2<Any?, Any?, Any?>
                val video = second as VideoEntity
                val rail = third as RailInfo
                // Sends the video's id and the rail's index, in that order.
                onClick.invoke(video.id, rail.index)
                return Unit
            }
            28 -> {
                val screenState = first as VideoPlayerScreenState
                val collectionViewModel = second as ItemListViewModel?
                val relatedViewModel = third as RelatedItemsViewModel?
                val list = ArrayList<Any?>()
                // Tabs keep their order. A tab whose view model is null is left out. A tab that is
                // neither a collection nor a related tab throws.
                for (tab in screenState.tabs as Iterable<VideoPlayerTab>) {
                    var withModel: VideoPlayerWithModelTab? = null
                    if (tab is CollectionTab) {
                        if (collectionViewModel != null) {
                            withModel = VideoPlayerWithModelTab(tab, collectionViewModel)
                        }
                    } else {
                        if (tab !is RelatedTab) {
                            throw UnexpectedResultException(11)
                        }
                        if (relatedViewModel != null) {
                            withModel = VideoPlayerWithModelTab(tab, relatedViewModel)
                        }
                    }
                    if (withModel != null) {
                        list.add(withModel)
                    }
                }
                return list
            }
            else -> {
                // Handles every caseIndex without its own branch. Example: a pass-only video for a
                // registered user with no pass gives PassRequired, and a video with neither
                // restriction opens the player directly.
                val session = first as UserSession
                val video = second as VideoEntity
                val viewModel: StateViewModel = third as VideoPlayerViewModel
                val restriction = video.restriction
                val needsRegistration = restriction == VideoRestriction.REGISTER
                val needsPass = restriction == VideoRestriction.PASS
                val registered = session.isRegistered()
                val hasPass = session.hasPass()
                // Registration is checked before the pass. Otherwise the player opens with the id
                // of the given video.
                return if (needsRegistration && !registered) OpenSsoFlowAction(SsoType.LOGIN)
                else if (needsPass && !hasPass) PassRequired
                else OpenVideoPlayerClick(video.id)
            }
        }
    }
}
