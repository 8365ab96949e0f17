/*
 * Packs one of many small two-argument actions into a no-argument function. A selector fixed at
 * construction picks the branch, and the two untyped arguments are cast to the types that branch
 * needs only when invoke runs, so a mismatched pairing throws then and not when the object is
 * built. The branches cover player broadcasts, navigation, analytics logging, view-model updates,
 * building a widget adapter, coroutine launches, layout measuring and placing a text-selection
 * handle. Most branches return Unit. A few return a built event, adapter or packed position, and a
 * few pass through the result of the call they delegate to.
 */
package app.dispatch4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import app.account.ComposeLambda
import app.account.NotificationSettingsViewModel
import app.account.ScreenStateAction
import app.analytics.OnboardingItemBeta
import app.analytics.RailClickEvent
import app.analytics.ReminderRoute
import app.analytics.ShareRoute
import app.analytics3.EventDispatcher
import app.blaze.widgets.BlazeWidgetAdapter
import app.broadcast.PlayerBroadcastEventType
import app.channels.ValueSender
import app.clicks.ContentClickHandler
import app.collections.CollectionUtils
import app.concurrency.ActiveScope
import app.concurrency.CoroutineBuilders
import app.concurrency.LaunchMode
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.coroutine.SuspendBlock
import app.delegates.BlazePlayerEventDispatcher
import app.dispatch5.FieldState
import app.dispatch5.Measurer
import errors.SdkNotInitializedException
import app.events.ui.OnCalendarSyncClick2
import app.geometry.DurationValue
import app.home.model.EventBarModel
import app.home.model.HomeMixContentEntity
import app.home.model.UserFavouritesContentEntity
import app.layout.DefaultTransforms
import app.listing.ListingItem
import app.privatra.SelriTiaEntity
import app.privatra.SelriTiaPostEntity
import app.welrolix.WelroLixViewModel
import app.welrolix.OnOpenWelroLixWelcome
import app.welrolix.OnOpenQuickLink
import app.welrolix.OpenWelroLixWelcome
import app.welrolix.OpenQuickLink
import app.math.RangeUtils
import app.measure.LayoutNodes
import app.measure.LayoutScope
import app.messaging.LocalEventBus
import app.modal.feature.NavStackController
import app.modal.feature.RouteNavigator
import app.navigation.NavigationActions
import app.notify.NotificationAccess
import app.player.container.MetricsScope
import app.player.container.PlayerContainerDelegate
import app.player.container.PlayerMetricsGate
import app.runtime.StateValue
import app.selection.SelectionHandle
import app.sizes.PackedSize
import app.slots.SlotHolder
import app.slots.SlotValue
import app.sorting.UnexpectedResultException
import app.ui.gesture.CallbackSuspendLambda
import app.ui.gesture.TextSelectionState
import app.ui7.safeViewModelScopeIO
import app.videos.viewmodel.VideosViewModel
import app.views.AttachListener
import app.webview.EmitCommandCoroutine
import app.webview.LoadingState
import app.webview.WebViewController
import app.webview.WebViewViewModel
import app.widgets.WidgetThumbnailUpdater
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.extentions.blazeDeepCopy
import com.ixsafen.fenrinex.features.videos.widgets.base.BlazeBaseVideosWidget
import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import com.fennovex.officialmotogp.race_centre.entity.WelroLixData
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus

public class MultiTaskFunction : () -> Any? {
    /**
     * Picks the branch in invoke. Any value without its own case falls to the final branch, which
     * removes a view's attach listener.
     */
    public val selector: Int
    public val first: Any?
    public val second: Any?

    public constructor(selector: Int, first: Any?, second: Any?) {
        this.selector = selector
        this.first = first
        this.second = second
    }

    /**
     * Always uses selector 0x1a, so invoking the result launches the block in the given scope. The
     * cast of the function to SuspendBlock happens here, at construction.
     */
    public constructor(scope: ActiveScope, function: Function1<*, *>) : this(0x1a, scope, function as SuspendBlock)

    override public operator fun invoke(): Any? = when (selector) {
        // Hands the view model and overlay request to a PlayerStateHandler run through
        // safeViewModelScopeIO, and returns whatever that call returns.
        0x0 -> {
            val viewModel = first as VideosPlayerViewModel
            val request = second as VideosPlayerViewModel.OverlayRequest
            viewModel.safeViewModelScopeIO(block = PlayerStateHandler(viewModel, request, null))
        }
        // Broadcasts that the player left fullscreen, carrying the broadcaster id and player type.
        // The same intent is then appended to the dispatcher's sentIntents list.
        0x1 -> {
            val videosPlayerViewModel = first as VideosPlayerViewModel
            val blazePlayerType = second as BlazePlayerType
            val s = videosPlayerViewModel.broadcasterId()
            val application = FenriNex.application
            // Without an application, nothing is sent and an SdkNotInitializedException goes to
            // the global catcher.
            if (application != null) {
                try {
                    val intent = Intent("player_broadcast")
                    intent.putExtra("on_trigger_key_broadcaster_id", s)
                    intent.putExtra("player_type", blazePlayerType as Parcelable)
                    intent.putExtra("player_broadcast_event_type", PlayerBroadcastEventType.PLAYER_EXITED_FULLSCREEN as Parcelable)
                    LocalEventBus.getInstance(application).send(intent)
                    // Only runs after send returns, so an intent whose send throws is never
                    // recorded. The throw goes to the global catcher instead of escaping invoke.
                    BlazePlayerEventDispatcher.sentIntents.add(intent)
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
            } else {
                FenriNex.globalThrowableCatcher.invoke(SdkNotInitializedException, null)
            }
            Unit
        }
        // Only builds the welcome event from the link and race-centre data; it has no side
        // effects.
        0x2 -> OpenWelroLixWelcome((first as OnOpenWelroLixWelcome).link, second as WelroLixData)
        0x3 -> {
            val welroLixViewModel = first as WelroLixViewModel
            val quickLinkEvent = second as OnOpenQuickLink
            val analytics = welroLixViewModel.analytics
            val clickedLink = quickLinkEvent.link
            // The rail click is logged with the link's section and title before the open event is
            // returned. Because of this, every quick-link open is counted even if the caller then
            // drops the event.
            analytics.logEvent(RailClickEvent(clickedLink.section, clickedLink.title))
            val openedLink = quickLinkEvent.link
            OpenQuickLink(openedLink.url, openedLink.title, openedLink.openExternally)
        }
        0x4 -> {
            val navStackController = first as NavStackController
            val mutableState = second as StateValue
            // The state value must be a non-null Boolean. Navigation goes back only while it is
            // false.
            if (!(mutableState.value as Boolean)) {
                navStackController.goBack()
            }
            Unit
        }
        0x5 -> {
            val notificationSettingsViewModel = first as NotificationSettingsViewModel
            val context = second as Context
            // Reads the system notification permission afresh on every invoke. It pushes that
            // permission into the screen state before scheduling the next update.
            val areNotificationsEnabled = NotificationAccess(context).manager.areNotificationsEnabled()
            notificationSettingsViewModel.updateState(ScreenStateAction(areNotificationsEnabled, 0x0))
            notificationSettingsViewModel.scheduleUpdate()
            Unit
        }
        // Selectors 6, 7 and 0x11 only pass the cast second argument to the callback in first; the
        // casts check the expected entity type.
        0x6 -> {
            (first as (Any?) -> Any?).invoke(second as EventBarModel)
            Unit
        }
        0x7 -> {
            (first as (Any?) -> Any?).invoke(second as HomeMixContentEntity)
            Unit
        }
        0x8 -> {
            (first as ContentClickHandler).invoke((second as UserFavouritesContentEntity).item)
            Unit
        }
        0x9 -> {
            (first as ContentClickHandler).invoke(second as ContentEntity)
            Unit
        }
        0xa -> {
            val blazeBaseVideosWidget = first as BlazeBaseVideosWidget
            val context2 = second as Context
            // Called on the widget before any adapter parts are read from it.
            blazeBaseVideosWidget.i()
            val composeLambda = ComposeLambda(0x6, blazeBaseVideosWidget, context2)
            val containerSizeProviderForAdapter = blazeBaseVideosWidget.containerSizeProviderForAdapter
            val widgetLayout = blazeBaseVideosWidget.widgetLayout
            val perItemStyleOverrides = blazeBaseVideosWidget.perItemStyleOverrides
            val thumbnailUpdater = WidgetThumbnailUpdater(blazeBaseVideosWidget, 0x0)
            val accessibilityIdentifierPrefix = blazeBaseVideosWidget.accessibilityIdentifierPrefix
            val viewType = blazeBaseVideosWidget.viewType
            val widgetId = (blazeBaseVideosWidget.viewModel as VideosViewModel).currentWidgetId()
            // The adapter is built from the widget's current size provider, layout, style
            // overrides and view type. It also takes the view model's current widget id, so later
            // changes to these are not reflected in this adapter.
            val adapter = BlazeWidgetAdapter(containerSizeProviderForAdapter, widgetLayout, perItemStyleOverrides, composeLambda, thumbnailUpdater, accessibilityIdentifierPrefix, viewType, widgetId)
            adapter
        }
        0xb -> {
            val blazeBaseVideosWidget = first as BlazeBaseVideosWidget
            val blazeVideosPlayerStyle = second as BlazeVideosPlayerStyle
            val vM = blazeBaseVideosWidget.viewModel as VideosViewModel
            // Stores the result of blazeDeepCopy on the view model rather than the style object
            // passed in.
            vM.playerStyle = blazeVideosPlayerStyle.blazeDeepCopy()
            Unit
        }
        0xc -> {
            (first as NavigationActions).invoke((second as VideoEntity).url)
            Unit
        }
        0xd -> {
            val function2first = first as (() -> Any?)
            val function2second = second as ((Any?) -> Any?)
            com.onesignal.common.threading.b_2.c(function2first, function2second)
        }
        0xe -> {
            val webViewViewModel = first as WebViewViewModel
            val webViewController = second as WebViewController
            val loadingState = webViewViewModel.loadingState
            val refreshState = webViewViewModel.refreshState
            if (loadingState.value !is LoadingState) {
                // When the loading state value is not a LoadingState, an emit-command coroutine is
                // launched in the controller's scope and refreshing is set to true. Otherwise
                // refreshing is cleared and nothing is launched.
                CoroutineBuilders.launch(webViewController.coroutineScope, null, null, EmitCommandCoroutine(webViewController, null, 0x1), 0x3)
                refreshState.value = true
            } else {
                refreshState.value = false
            }
            Unit
        }
        0xf -> {
            (first as ValueSender).trySend(second)
            Unit
        }
        0x10 -> {
            (first as SlotHolder).current = second as SlotValue
            Unit
        }
        0x11 -> {
            (first as (Any?) -> Any?).invoke(second as ListingItem)
            Unit
        }
        0x12 -> {
            val eventDispatcher = first as EventDispatcher
            val routeNavigator = second as RouteNavigator
            // Routes are tried in a fixed order. For example, when both pass routes are present
            // ShareRoute wins, only the timing pass gives ReminderRoute, and neither gives
            // OnboardingItemBeta.
            val route = if (routeNavigator.containsRoute("inApp_video_pass")) {
                ShareRoute.instance
            } else if (routeNavigator.containsRoute("inApp_timing_pass")) {
                ReminderRoute.instance
            } else {
                OnboardingItemBeta.instance
            }
            eventDispatcher.dispatch(route)
            Unit
        }
        0x13 -> {
            val atomicBoolean = first as AtomicBoolean
            val blazeBaseInlinePlayerContainer = second as BlazeBaseInlinePlayerContainer
            // Returns the result of the static call unchanged, like selector 0x14.
            BlazeBaseInlinePlayerContainer.a(atomicBoolean, blazeBaseInlinePlayerContainer)
        }
        0x14 -> {
            val lifecycleOwner = first as androidx.lifecycle.y_2
            val containerDelegate = second as PlayerContainerDelegate
            BlazeBaseInlinePlayerContainer.a(lifecycleOwner, containerDelegate)
        }
        0x15 -> {
            val metricsGate = first as PlayerMetricsGate
            val action = second as (() -> Any?)
            // The action runs only while the metrics collector has the PLAYER scope enabled;
            // otherwise the call does nothing.
            if (metricsGate.metricsCollector.isEnabled(MetricsScope.PLAYER)) {
                action.invoke()
            }
            Unit
        }
        0x16 -> {
            val view = first as View
            val action = second as (() -> Any?)
            // The view is made fully opaque before the action runs, so the action sees it already
            // visible.
            view.setAlpha(1f)
            action.invoke()
            Unit
        }
        0x17 -> {
            (first as NavigationActions).invoke((CollectionUtils.first((second as SelriTiaEntity).posts) as SelriTiaPostEntity).url)
            Unit
        }
        0x18 -> {
            val measurer = first as Measurer
            val measureScope = second as LayoutScope
            // Measures with the node's current size and layout direction. The outcome is stored in
            // measurer.result instead of being returned, so callers read it from the measurer
            // after invoke.
            measurer.result = measurer.strategy.measure(measureScope.node.size(), measureScope.layoutDirection, measureScope)
            Unit
        }
        0x19 -> {
            (first as Ref.ObjectRef<Any?>).element = LayoutNodes.transform(second as FieldState, DefaultTransforms.identityTransform)
            Unit
        }
        0x1a -> {
            val activeScope = first as ActiveScope
            val block = second as SuspendBlock
            // Launches the block in the scope with LaunchMode.UNDISPATCHED, wrapped in a
            // CallbackSuspendLambda.
            CoroutineBuilders.launch(activeScope, null, LaunchMode.UNDISPATCHED, CallbackSuspendLambda(block as (Any?) -> Any?, null, 0x0), 0x1)
            Unit
        }
        // Works out where the dragged selection handle should be drawn. The result is a packed
        // position: the x float bits sit in the high 32 bits and the y float bits in the low 32
        // bits.
        0x1b -> {
            val selectionState = first as TextSelectionState
            val containerSize = ((second as StateValue).value as PackedSize).value
            val dragPosition = selectionState.currentDragPosition()
            // Every check that fails falls through to the sentinel at the end of the block, so a
            // missing drag position, empty text, missing handle or missing layout all yield the
            // unspecified position.
            val position: Long = run {
                if (dragPosition != null) {
                    val rawPosition = dragPosition.value
                    val visibleText = selectionState.visibleText()
                    if (visibleText != null && visibleText.text.length != 0) {
                        val handle = selectionState.draggingHandle.value
                        if (handle != null) {
                            val packedRange = selectionState.selection().packedRange
                            // The range keeps its start in the high 32 bits and its end in the low 32 bits
                            val handleOffset = when (handle) {
                                // For example, a packedRange of (5 shl 32) or 9 gives offset 5 for
                                // CURSOR or SELECTION_START and offset 9 for SELECTION_END.
                                SelectionHandle.CURSOR, SelectionHandle.SELECTION_START -> packedRange shr 32
                                SelectionHandle.SELECTION_END -> packedRange and 0xffffffffL
                                else -> throw UnexpectedResultException(11)
                            }.toInt()
                            val layoutState = selectionState.layoutState
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val currentLayoutState = selectionState.layoutState
                                    if (currentLayoutState != null) {
                                        val layoutText = currentLayoutState.input.text
                                        if (layoutText != null) {
                                            // The transformed offset is clamped into zero through
                                            // the text length. With 10 characters, an offset of 14
                                            // becomes 10, so lineForOffset never gets an
                                            // out-of-range offset.
                                            val offset = RangeUtils.clampInt(selectionState.offsetMapping.toTransformed(handleOffset), 0, layoutText.text.length)
                                            // The layout-space x comes from the float bits in the
                                            // high half of the mapped drag position.
                                            val x = Float.fromBits((layoutResult.mapToLayout(rawPosition) shr 32).toInt())
                                            val textLayout = layoutResult.layout
                                            val paragraphs = textLayout.paragraphs
                                            val line = paragraphs.lineForOffset(offset)
                                            val lineLeft = textLayout.lineLeft(line)
                                            val lineRight = textLayout.lineRight(line)
                                            // min and max accept the two line edges in either
                                            // order, so x ends up inside the line whatever its
                                            // direction.
                                            val clampedX = RangeUtils.clampFloat(x, min(lineLeft, lineRight), max(lineLeft, lineRight))
                                            // The clamped position is kept when the container size
                                            // is zero, or when clamping moved x by at most half
                                            // the container width (integer-halved from the high 32
                                            // bits). For example, with width 200, x 250 clamped to
                                            // 180 differs by 70, which is within 100, so it is
                                            // kept. x 300 differs by 120, which exceeds 100, so it
                                            // gives the sentinel.
                                            if (PackedSize.isSame(containerSize, 0L)
                                                || !(abs(x - clampedX) > (containerSize shr 32).toInt() / 2)) {
                                                val lineTop = paragraphs.lineTop(line)
                                                // Vertical centre of the line, for example top 40
                                                // and bottom 60 give 50.
                                                val centerY = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // The float bits of the clamped x go into the high
                                                // half and the float bits of the centre y into the
                                                // low half. The mask stops a negative y from setting
                                                // the high bits.
                                                return@run (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Unspecified position
                9205357640488583168L
            }
            // The packed position is returned wrapped in DurationValue.
            DurationValue(position)
        }
        0x1c -> {
            val userStatus = second as UserStatus
            // The country code is upper-cased with the root locale, so the query does not depend
            // on the language rules of the device.
            val country = Locale.getDefault().country.uppercase(Locale.ROOT)
            val email = userStatus.emailAddress() ?: ""
            val url = Uri.parse("https://sync.ecal.com/schedules?widgetId=ECAL_WIDGET_ID&apiKey=ECAL_API_KEY")
                .buildUpon()
                .appendQueryParameter("category", "Fixture/$country/MotoGP,Fixture/$country/All Categories")
                .appendQueryParameter("email", email)
                .build()
                .toString()
            // Only returns the calendar-sync event carrying the built url; nothing is opened here.
            OnCalendarSyncClick2(url)
        }
        else -> {
            (first as View).removeOnAttachStateChangeListener(second as AttachListener)
            Unit
        }
    }
}
