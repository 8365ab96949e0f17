/*
 * Gathers many unrelated callbacks into one function object. The kind given to the constructor
 * picks a branch, and that branch casts owner, extra and the invocation argument to the types it
 * expects. A branch may mutate state and return Unit, return a copied screen state, return a
 * disposer for a registration it made, or forward to another function and return that function's
 * result. A given instance always runs the same branch. If the captured values do not match the
 * kind, the casts throw ClassCastException.
 */
package app.dispatch4

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.account.NotificationSettingsViewModel
import app.account.ProfileScreenState
import app.account.ProfileViewModel
import app.account.ResultFromNotificationSettings
import app.disposal.Disposer
import app.drawing.ContentDrawer
import app.effects.DebugInitialSsoScreenState
import app.effects.LoginScreenState
import app.effects.RegisterScreenState
import app.effects.SocialRegistrationViewModel
import app.effects.SsoLoginViewModel
import app.effects.SsoSetupViewModel
import app.errors.UnexpectedTypeException
import app.dorrolin.ListItemSelector
import app.dorrolin.TimingItemContent
import app.dorrolin.filter.AtCircuitDorroLinScheduleScreenState
import app.dorrolin.filter.AtCircuitDorroLinScheduleScreenViewModel
import app.dorrolin.filter.EventFilterSelected
import app.dorrolin.filter.DorroLinScheduleIntent
import app.graphics.OutlineBrush
import app.graphics.OutlinePath
import app.handler.HandlerDispatcher
import app.handler.ResumeTask
import app.home.model.AtCircuitQuickLinksEntity
import app.home.model.UserFavouritesContentEntity
import app.home.widgets.HomeComposables
import app.home.widgets.KeyMapper
import app.home.widgets.LazyItemContent
import app.interaction.EmptyDisposer
import app.interaction.InteractionElement
import app.interaction.InteractionEntry
import app.interaction.InteractionHost
import app.interaction.InteractionListener
import app.interaction.InteractionNode
import app.live.LiveSessionData
import app.welrolix.AtCircuitHomeScreenState
import app.welrolix.WelroLixViewModel
import app.logging.ErrorLogger
import app.navigation.LinkOpener
import app.notifications.NotificationPermissionChecker
import app.pending.PendingPayloadStore
import app.playback.PlayerItem
import app.playback.PlayerItemExtra
import app.providers.EnvironmentConfig
import app.requests.QueuedRequest
import app.requests.RequestQueue
import app.result.ResultFailure
import app.result.ResultSuccess
import app.schedule.RaceDay
import app.storage.DatabaseCursor
import app.text.RegexTextMatch
import app.text.TextMatch
import app.webview.HtmlData
import app.webview.WebUrlContent
import app.webview.WebViewCallbacks
import app.webview.WebViewControllerState
import app.webview.WebViewViewModel
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Dispatches the lambda body selected by [kind].
 */
internal class DispatchingLambda(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Any kind not matched from 0 to 28, including negative values, falls through to the drawing
     * branch at the end.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = owner as VideosPlayerViewModel
                val anchor = extra as PlayerItem
                // A null item returns Unit and changes nothing.
                val item = input as PlayerItem?
                if (item != null) {
                    // This is called before the position check, so it runs even when the item is
                    // later set aside and not queued.
                    viewModel.onItemReceived(item)
                    val list = viewModel.queuedItems.toMutableList()
                    // Insert before the first item ordered after the anchor, or at the end.
                    val index = list.indexOfFirst { it.order > anchor.order }
                    // indexOfFirst gives -1 when no item has a greater order. For example, with
                    // orders [1, 3, 5], an anchor of order 3 gives index 2 (the item with order
                    // 5), while an anchor of order 5 gives -1, so insertAt becomes 3, the end.
                    val insertAt = (if (index >= 0) index else null) ?: list.size
                    // Example: with lastShownIndex 2 and insertAt 2, the new slot is at or behind
                    // what has already been shown.
                    if (viewModel.lastShownIndex >= insertAt) {
                        // The slot was already passed: keep the payload aside instead of inserting.
                        val extraData = item.extra
                        val payload = if (extraData is PlayerItemExtra.Payload) extraData.value else null
                        // An item whose extra is not a Payload is dropped entirely, without being
                        // queued or stored.
                        if (payload == null) {
                            return Unit
                        }
                        PendingPayloadStore.payloads.put(123456, payload)
                        return Unit
                    }
                    list.add(insertAt, item)
                    // The modified copy is stored on the view model and then published, so
                    // queuedItems and queuedItemsFlow hold the same list object.
                    viewModel.queuedItems = list
                    if (list.isEmpty()) {
                        return Unit
                    }
                    viewModel.queuedItemsFlow.value = list
                    return Unit
                }
                Unit
            }
            1 -> {
                val dispatcher = owner as HandlerDispatcher
                val task = extra as ResumeTask
                // Removes any pending post of this resume task from the dispatcher's handler, so
                // the task does not run later.
                dispatcher.handler.removeCallbacks(task)
                Unit
            }
            2 -> {
                val viewModel = owner as WelroLixViewModel
                // Input is ignored. The result is the view model's current home state with the
                // success value as session data, and the casts throw if either one has another
                // type.
                val success = extra as ResultSuccess
                (viewModel.currentState() as AtCircuitHomeScreenState).copy(
                    sessionData = success.value as LiveSessionData,
                )
            }
            3 -> {
                val viewModel = owner as NotificationSettingsViewModel
                val context = extra as Context
                // Reads the system's current notification setting at call time and sends the
                // result to the view model as an intent.
                val areNotificationsEnabled =
                    NotificationPermissionChecker(context).notificationManager.areNotificationsEnabled()
                viewModel.onIntent(ResultFromNotificationSettings(areNotificationsEnabled))
                Unit
            }
            4 -> {
                val viewModel = owner as ProfileViewModel
                val failure = extra as ResultFailure
                val state = input as ProfileScreenState
                val resourceProvider = viewModel.resourceProvider
                // The failure is logged first. The returned copy then stops loading and shows the
                // localized general error string.
                ErrorLogger.log(failure)
                state.copy(
                    isLoading = false,
                    errorMessage = resourceProvider.context.getString(R.string.general_error_message),
                )
            }
            5 -> {
                val userStatus = owner as UserStatus
                // When there is no logged user, name, email and avatar become null, while
                // isLoggedIn still comes from userStatus.
                val logged = extra as User.Logged?
                val state = input as ProfileScreenState
                state.copy(
                    isLoggedIn = userStatus.isLoggedIn(),
                    userName = logged?.info?.name,
                    userEmail = logged?.info?.email,
                    userAvatar = logged?.avatarUrl,
                )
            }
            6 -> {
                val text = owner as AnnotatedString
                val onAnnotationClick = extra as (Any?) -> Any?
                val offset = input as Int
                // First string annotation covering the clicked offset, if any.
                val annotation = text.getStringAnnotations(offset, offset).firstOrNull()
                // A click on text with no string annotation does nothing.
                if (annotation != null) {
                    onAnnotationClick(annotation.item)
                }
                Unit
            }
            7 -> {
                val entity = owner as AtCircuitQuickLinksEntity
                val linkOpener = extra as LinkOpener
                val scope = input as LazyListScope
                val links = entity.items
                // Each link row is rendered by the same LazyItemContent, and KeyMapper supplies
                // its key.
                val content = LazyItemContent(0, links, linkOpener)
                scope.items(links.size, key = KeyMapper(links, 2)) { index ->
                    content(this, index, currentComposer, 0)
                }
                // The trailing item is added once after all links, even when the link list is
                // empty.
                scope.item(content = HomeComposables.trailingItem)
                Unit
            }
            8 -> {
                val entity = owner as UserFavouritesContentEntity
                val onItemClick = extra as (Any?) -> Any?
                val scope = input as LazyListScope
                val favourites = entity.items
                val contentType = ListItemSelector(favourites, 0)
                val content = TimingItemContent(favourites, onItemClick, 0)
                // No key is given, so items are identified by position. Unlike kind 7, no trailing
                // item follows.
                scope.items(favourites.size, key = null, contentType = contentType) { index ->
                    content(this, index, currentComposer, 0)
                }
                Unit
            }
            // Kinds 9 to 14 only cast the three values and return whatever the called function
            // returns. For kinds 10 to 14 the input is a database cursor.
            9 -> com.onesignal.core.internal.backend.impl.c_2.e(
                owner as Ref.ObjectRef<*>,
                extra as com.onesignal.core.internal.backend.impl.c_2,
                input as JSONObject,
            )
            10 -> com.onesignal.inAppMessages.internal.repositories.impl.a_2.b.e(
                owner as LinkedHashSet<*>,
                extra as LinkedHashSet<*>,
                input as DatabaseCursor,
            )
            11 -> com.onesignal.inAppMessages.internal.repositories.impl.a_2.d.e(
                owner as com.onesignal.inAppMessages.internal.repositories.impl.a_2,
                extra as List<*>,
                input as DatabaseCursor,
            )
            12 -> com.onesignal.notifications.internal.data.impl.b_2.g.e(
                owner as String,
                extra as kotlin.jvm.internal.c0_2,
                input as DatabaseCursor,
            )
            13 -> com.onesignal.session.internal.outcomes.impl.l_2.d.e(
                owner as com.onesignal.session.internal.outcomes.impl.l_2,
                extra as List<*>,
                input as DatabaseCursor,
            )
            14 -> com.onesignal.session.internal.outcomes.impl.l_2.f.e(
                owner as JSONArray,
                extra as String,
                input as DatabaseCursor,
            )
            15 -> {
                val viewModel = owner as WebViewViewModel
                val url = extra as String
                val state = input as WebViewControllerState
                // The returned state is a copy of the view model's current state, not of the input
                // state. Only the input's controller is carried over.
                val currentState = viewModel.currentState() as WebViewControllerState
                val controller = state.controller
                val content = controller.currentContent()
                // Both content kinds get the environment's base URL.
                val baseUrl = (viewModel.environment as EnvironmentConfig).baseUrl()
                // URL content gets both the given url and the base URL. HTML content keeps its
                // data and only takes the base URL, so the url argument is not used for it.
                val updatedContent = if (content is WebUrlContent) {
                    content.copy(url = url, baseUrl = baseUrl)
                } else {
                    if (content !is HtmlData) {
                        // Any other content type aborts with UnexpectedTypeException.
                        throw UnexpectedTypeException(11)
                    }
                    HtmlData(content.data, baseUrl)
                }
                // The new content is pushed into the controller's own state before the copy is
                // returned, so the controller is updated even if the caller drops the returned
                // state.
                controller.contentState.value = updatedContent
                currentState.copy(controller = controller)
            }
            16 -> {
                val viewModel = owner as WebViewViewModel
                val context = extra as Context
                (viewModel.currentState() as WebViewControllerState).copy(
                    webView = WebView(context),
                    callbacks = WebViewCallbacks(viewModel.viewModelScope),
                    error = null,
                )
            }
            17 -> {
                val host = owner as InteractionHost
                val entry = extra as InteractionEntry
                // The entry is registered and the host marked active before the Disposer holding
                // both is returned.
                host.entries.register(entry)
                host.isActive.value = true
                Disposer(1, host, entry)
            }
            18 -> {
                val scope = owner as CoroutineScope
                val node = extra as InteractionNode
                // UNDISPATCHED starts observe() at once on the calling thread until its first
                // suspension, so observation is underway before invoke returns. The job runs in
                // the given scope, and the returned value holds no reference to it.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    node.observe()
                }
                EmptyDisposer(0)
            }
            19 -> {
                val node = owner as InteractionNode
                val listener = extra as InteractionListener
                // The listener is added before the Disposer holding node and listener is returned.
                node.listeners.add(listener)
                Disposer(4, node, listener)
            }
            20 -> {
                val node = owner as InteractionNode
                val child = extra as InteractionNode
                // The child is attached before the Disposer holding both nodes is returned.
                node.children.add(child)
                Disposer(2, node, child)
            }
            21 -> {
                val node = owner as InteractionNode
                val element = extra as InteractionElement
                // Unlike kinds 19 and 20, nothing is added to the node here; only the Disposer
                // holding node and element is returned.
                Disposer(3, node, element)
            }
            22 -> {
                // Records the span covered by the matches and removes the matched text.
                val firstIndex = owner as kotlin.jvm.internal.e0_2
                val endIndex = extra as kotlin.jvm.internal.e0_2
                val match = input as TextMatch
                // -1 means no match has been seen yet, so only the first match sets the start,
                // while every match moves the end. For example, matches covering 3..5 and then
                // 10..12 leave the start at 3 and the end at 13, which is exclusive.
                if (firstIndex.a == -1) {
                    firstIndex.a = (match as RegexTextMatch).range().first
                }
                // A match of any other TextMatch type fails this cast.
                endIndex.a = (match as RegexTextMatch).range().last + 1
                ""
            }
            23 -> {
                val raceDay = owner as RaceDay
                val viewModel = extra as AtCircuitDorroLinScheduleScreenViewModel
                val state = input as AtCircuitDorroLinScheduleScreenState
                // The schedule is rebuilt for the new race day with the event filter taken from
                // the view model's current state, not from the input state.
                state.copy(
                    raceDay = raceDay,
                    schedule = viewModel.buildSchedule(
                        raceDay,
                        (viewModel.currentState() as AtCircuitDorroLinScheduleScreenState).eventFilter,
                    ),
                )
            }
            24 -> {
                val intent = owner as DorroLinScheduleIntent
                val viewModel = extra as AtCircuitDorroLinScheduleScreenViewModel
                val state = input as AtCircuitDorroLinScheduleScreenState
                // Only EventFilterSelected intents are accepted; any other intent throws here. The
                // schedule keeps the view model's current race day.
                val eventFilter = (intent as EventFilterSelected).filter
                state.copy(
                    eventFilter = eventFilter,
                    schedule = viewModel.buildSchedule(
                        (viewModel.currentState() as AtCircuitDorroLinScheduleScreenState).raceDay,
                        eventFilter,
                    ),
                )
            }
            // Kinds 25 to 27 ignore input. Each copies its view model's current screen state with
            // the new user status, and a state of another type fails the cast.
            25 -> {
                val viewModel = owner as SsoSetupViewModel
                val userStatus = extra as UserStatus
                (viewModel.currentState() as DebugInitialSsoScreenState).copy(userStatus = userStatus)
            }
            26 -> {
                val viewModel = owner as SsoLoginViewModel
                val userStatus = extra as UserStatus
                (viewModel.currentState() as LoginScreenState).copy(userStatus = userStatus)
            }
            27 -> {
                val viewModel = owner as SocialRegistrationViewModel
                val userStatus = extra as UserStatus
                (viewModel.currentState() as RegisterScreenState).copy(userStatus = userStatus)
            }
            28 -> {
                val queue = owner as RequestQueue
                val request = extra as QueuedRequest
                // Removes this request from the queue; the return value is always Unit.
                queue.remove(request)
                Unit
            }
            else -> {
                val path = owner as OutlinePath
                val brush = extra as OutlineBrush
                val drawer = input as ContentDrawer
                // The content is drawn first, so the path is painted over it.
                drawer.drawContent()
                drawer.drawPath(path, brush)
                Unit
            }
        }
    }
}
