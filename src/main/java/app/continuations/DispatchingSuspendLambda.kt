/*
 * Runs one of sixteen bodies chosen by caseIndex: cases 0 to 14, plus a fallback for any other
 * index. Each body casts first and second to the types it expects, so a caseIndex paired with the
 * wrong values fails with ClassCastException. The bodies load a player, hold a context menu
 * request until it is dismissed, emit a pending flow value, run pointer or touch loops, fetch and
 * map remote data, store tokens, read a file store, or show a floating text toolbar. Cases share
 * no state; each reads only the two captured values and the objects they reference.
 */
package app.continuations

import android.os.Looper
import android.view.ActionMode
import androidx.lifecycle.k_2
import androidx.lifecycle.q0_2
import apiresult.ApiError
import app.result.ApiSuccess
import app.result.ErrorCode
import broadcast.BroadcastUseCase
import broadcast.OnAirUseCase
import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail
import com.fennovex.officialmotogp.sso_domain.entity.SsoSession
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import contextmenu.ContextMenuItems
import contextmenu.ContextMenuRequest
import contextmenu.ContextMenuState
import flow.ValueCollector
import flowsupport.Sentinels
import forceupdate.ForceUpdateUseCase
import functions.Block
import geo.GeoCheckUseCase
import httpsupport.applyDefaults
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.jvm.internal.Ref
import listsupport.ListConversions
import app.dto.mapping.ResponseMapper
import network.ApiUrls
import app.video.player.IPAddressLimitation
import playback.VideoPlayerFailure
import playback.VideoPlayerSuccess
import pointer.PointerInputNode
import pointer.PointerNodeLambda
import pointerhandling.PointerSuspendLambda
import purchaseresult.PurchaseFailure
import purchaseresult.PurchaseSuccess
import purchases.PurchaseUseCase
import purchases.PurchasesUseCase
import runnables.DispatchingRunnable
import ssodata.SsoLookup
import ssodata.SsoTokenStore
import store.FileStore
import store.StoreReadFailure
import suspendloop.SuspendLoops
import texttoolbar.FloatingActionModeCallback
import texttoolbar.ShowToolbarRunnable
import texttoolbar.TextToolbarController
import texttoolbar.ToolbarAction
import texttoolbar.ToolbarCallback
import texttoolbar.ToolbarSession
import tokens.TokenUpdater
import touch.TouchInputNode
import touchhandling.TouchSuspendLambda
import touchloop.TouchLoops
import touchloop.TouchNodeLambda
import videoplayer.VideoPlayerInteractor

/**
 * Suspending lambda that dispatches on caseIndex; first and second are the
 * values the selected body works on.
 */
class DispatchingSuspendLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend () -> Any? {

    /**
     * Returns whatever the chosen body produces: a mapped value, a result wrapper, a Pair, or Unit
     * for bodies that only have side effects.
     */
    override suspend fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (first as PlayerSession2).playerRepository.loadPlayer(second as String)
            }

            1 -> {
                val request = second as ContextMenuRequest
                val state = (first as ContextMenuState).currentRequest
                // Publishes the request, then suspends until its dismissed channel yields. The
                // finally block clears the state on normal dismissal and on cancellation, so no
                // stale request is left visible.
                try {
                    state.value = request
                    request.dismissed.receive()
                } finally {
                    state.value = null
                }
                Unit
            }

            2 -> {
                // Emits the pending value, unwrapping the sentinel, then clears it.
                val lastValue = second as Ref.ObjectRef<Any?>
                val collector = first as ValueCollector
                // If element holds Sentinels.NONE, null is emitted. Clearing element afterwards
                // means a second invocation with the same ref emits null.
                val value = lastValue.element
                collector.emit(if (value === Sentinels.NONE) null else value)
                lastValue.element = null
                Unit
            }

            3 -> {
                val node = first as PointerInputNode
                // Passes the same node to both lambdas handed to runWhile; case 6 follows the same
                // shape for touch nodes.
                SuspendLoops.runWhile(
                    PointerNodeLambda(node, 3),
                    PointerSuspendLambda(second as Block, node, null, 20),
                )
                Unit
            }

            4 -> {
                val lookup = first as SsoLookup
                // Fetches a list for the given string, maps it, then converts the mapped list; the
                // converted value is the case result.
                val list = lookup.api.fetch(second as String)
                ListConversions.convert(lookup.mapper.mapList(list))
            }

            5 -> {
                val updater = first as TokenUpdater
                val tokenStore = updater.tokenStore as SsoTokenStore
                // Builds a block from the updater and the tokens, then hands it to the local
                // store's executor. The case result is what execute returns.
                val block = q0_2(updater, second as Tokens, null, 26)
                tokenStore.local.executor.execute(k_2(block, null, 19))
            }

            6 -> {
                val node = first as TouchInputNode
                TouchLoops.runWhile(
                    TouchNodeLambda(node, 3),
                    TouchSuspendLambda(second as Block, node, null, 5),
                )
                Unit
            }

            7 -> {
                val repository = (first as GeoCheckUseCase).repository
                val token = second as String
                val urls = repository.urls as ApiUrls
                val client = repository.clientFactory.create(false, urls.geoCheckUrl())
                val geoUrl = urls.geoCheckUrl()
                // The request carries a JSON content type, the bearer token and an X-Geo-User
                // header set to true, and applyDefaults runs last. The value returned by post is
                // the case result.
                client.post {
                    method = HttpMethod.Post
                    url(geoUrl)
                    contentType(ContentType.Application.Json)
                    bearerAuth(token)
                    header("X-Geo-User", true)
                    applyDefaults()
                }
            }

            8 -> {
                val useCase = second as BroadcastUseCase
                val mapper = useCase.mapper
                val dto = useCase.remoteSource.getBroadcast()
                // When dto is null, mapEvent receives null through the safe call, while
                // mapBroadcast still receives dto itself.
                Pair(mapper.mapEvent(dto?.event), mapper.detailsMapper.mapBroadcast(dto))
            }

            9 -> {
                val useCase = second as OnAirUseCase
                val mapper = useCase.mapper
                mapper.mapOnAir(useCase.remoteSource.getOnAir())
            }

            10 -> {
                (first as PurchaseUseCase).repository.submitPurchase(second as GooglePurchaseDetail)
            }

            11 -> {
                val useCase = first as PurchasesUseCase
                // Success data is mapped into a new PurchaseSuccess; a failure is rebuilt with the
                // same error and no mapping.
                when (val result = useCase.repository.fetchPurchases(second as List<*>)) {
                    is PurchaseSuccess -> PurchaseSuccess(useCase.mapper.mapList(result.data))
                    is PurchaseFailure -> PurchaseFailure(result.error)
                }
            }

            12 -> {
                val interactor = first as VideoPlayerInteractor
                when (val result = interactor.repository.getVideoPlayer(second as SsoSession)) {
                    is ApiSuccess -> VideoPlayerSuccess(interactor.mapper.mapVideoPlayer(result.data))
                    is ApiError -> {
                        val error = result.error
                        // Only an IP usage limit error becomes a VideoPlayerFailure. Every other
                        // ApiError throws UnknownError, so callers see an exception rather than a
                        // result.
                        if (ResponseMapper.errorCodeOf(error) != ErrorCode.IP_USAGE_LIMIT_EXCEEDED) {
                            throw UnknownError()
                        }
                        // details may be null, in which case the limitation carries a null
                        // message.
                        VideoPlayerFailure(IPAddressLimitation(error.details?.message))
                    }
                }
            }

            13 -> {
                val useCase = first as ForceUpdateUseCase
                val dto = useCase.remoteSource.getForceUpdate(second as String)
                useCase.mapper.mapForceUpdate(dto)
            }

            14 -> {
                val store = second as FileStore
                // Any Throwable from readState, cancellation included, is turned into a
                // StoreReadFailure carrying the coordinator's current version. The second element
                // of the pair is always true.
                val state = try {
                    store.readState(true)
                } catch (e: Throwable) {
                    StoreReadFailure(e, store.coordinator.getVersion())
                }
                Pair(state, true)
            }

            else -> {
                // Shows the floating toolbar on the view's thread and waits until it is closed.
                val controller = first as TextToolbarController
                val menuState = controller.menuState
                val view = controller.view
                val session = ToolbarSession()
                val items = second as ContextMenuItems
                var callback = ToolbarCallback(
                    session,
                    ToolbarAction(controller, items, 0),
                    ToolbarAction(controller, items, 1),
                    view,
                )
                // A transform may replace the callback; a null result keeps the original one.
                val transform = controller.transformCallback
                if (transform != null) {
                    val transformed = transform.invoke(callback)
                    if (transformed != null) {
                        callback = transformed
                    }
                }
                // The action mode must be started on the view's looper, so other threads post the
                // show instead. A new runnable is created for each show and kept on the
                // controller.
                if (Looper.myLooper() != view.handler?.looper) {
                    val show = ShowToolbarRunnable(controller, callback, session, 0)
                    controller.showRunnable = show
                    view.post(show)
                } else {
                    // If startActionMode returns null, the lambda returns at once. It neither
                    // waits for the session to close nor runs the cleanup below.
                    val mode = view.startActionMode(FloatingActionModeCallback(callback), ActionMode.TYPE_FLOATING)
                        ?: return Unit
                    controller.actionMode = mode
                }
                try {
                    // Suspends until the session's closed channel yields. The finally block runs
                    // both on a normal close and on cancellation.
                    session.closed.receive()
                } finally {
                    menuState.clear()
                    // Hiding follows the same thread rule as showing: off the view's looper, the
                    // hide is posted instead of finishing the mode directly.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hide = controller.hideRunnable
                        // The hide runnable is created on first need, stored on the controller,
                        // and reused by later closes.
                        if (hide == null) {
                            hide = DispatchingRunnable(controller, 26)
                            controller.hideRunnable = hide
                        }
                        view.post(hide)
                    } else {
                        controller.actionMode?.finish()
                    }
                    // Removes a posted show that has not run yet, so a toolbar cannot appear after
                    // its session has closed.
                    controller.showRunnable?.let { view.removeCallbacks(it) }
                    controller.actionMode = null
                }
                Unit
            }
        }
    }
}
