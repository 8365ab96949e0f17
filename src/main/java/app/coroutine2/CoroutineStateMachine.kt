/*
 * Each function here builds a suspend lambda from its parameters and returns it without running
 * it, so all work happens later when a caller starts the lambda in a scope, flow collector or
 * producer. Several lambdas follow one of a few shapes. The refreshers update the session and then
 * emit Unit. The loaders emit one value from a view model. The data-store pair reads state in the
 * store's own coroutine context and passes writes to a channel consumer. The multipart parser
 * keeps its reader in a caller-owned Ref while it emits part bodies.
 */
@file:Suppress("UNCHECKED_CAST")

package app.coroutine2

import account.AccountViewModel
import actions.LinkAction
import actions.OpenLinkAction
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import callbacks.CallbackAdapter
import com.fennovex.officialmotogp.sso_domain.entity.Tokens
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.entity.UserInfo
import content.ContentViewModel
import extensions.isFailure
import extensions.valueOrNull
import items.ItemsPage
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import links.LinkHandler
import listeners.ListenerAdapter
import listing.ListingViewModel
import logging.logError
import notifications.NotificationsViewModel
import okio.buffer
import outcome.AppError
import app.orientation.mode.Failure
import outcome.Outcome
import app.orientation.mode.Success
import profile.ProfileDetailsViewModel
import profile.ProfileViewModel
import results.ResultsFilter
import results.ResultsViewModel
import sports.SportsViewModel
import subscription.SubscriptionViewModel
import user.UserDataRequest
import user.UserRepository

/** Waits for [job] to finish, then runs [block] in the same scope. */
fun joinThenRun(job: Job, block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    job.join()
    block()
}

/** Drains apply requests and advances the global snapshot when it holds modifications. */
fun applySnapshotNotifications(channel: Channel<Unit>): suspend CoroutineScope.() -> Unit = {
    channel.consumeEach {
        // The flag is cleared once for each element received from the channel, before the
        // modification check runs.
        j3.q1_2.b.set(false)
        // Only the boolean result leaves the lock on g2.o.c, so g2.o.a() runs outside the
        // synchronized block.
        val hasChanges = synchronized(g2.o.c) {
            val modified = g2.o.j.h
            // A null modified set counts as having no changes.
            modified != null && modified.h()
        }
        if (hasChanges) {
            g2.o.a()
        }
    }
}

/** Loads both parts of the user data in parallel and combines them into a logged-in user. */
fun loadLoggedUser(repository: UserRepository, tokens: Tokens): suspend CoroutineScope.() -> Any = body@{
    // The two requests differ only in their last argument, 0 or 1. Both start at once in this
    // scope and run concurrently, and results keep the order first, second.
    val first = async(block = UserDataRequest(repository, tokens, null, 0))
    val second = async(block = UserDataRequest(repository, tokens, null, 1))
    // awaitAll throws as soon as either deferred fails. Any Exception it throws is logged and
    // turned into a generic failure instead of propagating.
    val results = try {
        awaitAll(first, second)
    } catch (exception: Exception) {
        logError()
        return@body Failure(AppError.GENERIC)
    }
    // The earliest failing outcome in result order decides the error. For example, if only the
    // second request fails, its error is returned.
    val failure = results.firstOrNull { (it as Outcome<*>).isFailure() }
    if (failure != null) {
        return@body Failure((failure as Failure).error)
    }
    // Index 0 supplies the item list and index 1 supplies the user info. A success holding null
    // leaves that value null and falls through to the generic failure.
    val items = (results.firstOrNull() as? Success<*>)?.value as List<Nothing>?
    val info = (results.getOrNull(1) as? Success<*>)?.value as UserInfo?
    if (items != null && info != null) {
        // The logged user is built with an empty list as its last argument.
        return@body Success(User.Logged(info, tokens, items, emptyList()))
    }
    Failure(AppError.GENERIC)
}

/**
 * The session update with false finishes before the single Unit is emitted, so a collector that
 * receives Unit knows the update is done.
 */
fun refreshSession(viewModel: AccountViewModel): suspend FlowCollector<Unit>.() -> Unit = {
    viewModel.sessionUpdater.update(false)
    emit(Unit)
}

/**
 * Emits exactly one element, the result of load(true), and then completes.
 */
fun loadContent(viewModel: ContentViewModel): suspend FlowCollector<Any?>.() -> Unit = {
    emit(viewModel.load(true))
}

/**
 * holder.n is read on every call, not when the adapter is created, so each call passes the value n
 * holds at that moment.
 */
fun invokeWithTarget(
    block: suspend (n1.j_2, n1.h0_2) -> Unit,
    holder: jb.u_2,
): suspend (n1.h0_2) -> Unit = { change ->
    block(holder.n as n1.j_2, change)
}

/**
 * The incoming pair is split into change and value before the three-argument block is called.
 */
fun invokeWithTargetAndValue(
    block: suspend (n1.j_2, n1.h0_2, Any?) -> Unit,
    holder: jb.u_2,
): suspend (Pair<n1.h0_2, Any?>) -> Unit = { (change, value) ->
    block(holder.n as n1.j_2, change, value)
}

/**
 * The finally block runs on normal return, on failure and on cancellation of the controller call.
 * It calls cg0.l1_2.i only when controller.b() is true.
 */
fun runWithUserInputBlocked(flag: MutableStateFlow<Boolean>, controller: m1.z5_2): suspend CoroutineScope.() -> Unit = {
    try {
        // The flag becomes true before the suspending controller call starts.
        flag.value = true
        controller.c(MutatePriority.PreventUserInput)
    } finally {
        if (controller.b()) {
            cg0.l1_2.i(flag, bb.n(controller, null, 2))
        }
    }
}

fun syncVisibility(
    visibility: n2.y_2,
    expanded: MutableState<Boolean>,
    controller: m1.z5_2,
): suspend CoroutineScope.() -> Unit = {
    if ((visibility as n2.z_2).b()) {
        expanded.value = true
        controller.c(MutatePriority.PreventUserInput)
    }
    if (expanded.value && controller.b() && !(visibility as n2.z_2).b()) {
        expanded.value = false
        controller.a()
    }
}

/**
 * On Dispatchers.Main.immediate the async block can start without a dispatch when the caller is
 * already on the main thread. The dc.f_2 call runs before the await, and the awaited value or its
 * exception becomes the lambda's result.
 */
fun executeOnMain(loader: nb.l_2, request: yb.k_2): suspend CoroutineScope.() -> Any? = {
    val job = async(Dispatchers.Main.immediate, block = nb.i_2(loader, request, null, 1))
    dc.f_2.c((request.c as ac.a_2).b).b()
    job.await()
}

fun refreshSession(viewModel: NotificationsViewModel): suspend FlowCollector<Unit>.() -> Unit = {
    viewModel.sessionUpdater.update(false)
    emit(Unit)
}

/**
 * Season and category are read when the flow is collected, not when the lambda is created.
 */
fun loadSelectedResults(viewModel: ResultsViewModel): suspend FlowCollector<Any?>.() -> Unit = {
    val season = viewModel.selectedSeason.value
    val category = viewModel.selectedCategory()
    emit(viewModel.loadResults(season, category))
}

fun loadProfile(viewModel: ProfileDetailsViewModel): suspend FlowCollector<Any?>.() -> Unit = {
    emit(viewModel.profileLoader.load())
}

fun refreshSession(viewModel: ProfileViewModel): suspend FlowCollector<Unit>.() -> Unit = {
    viewModel.sessionUpdater.update(false)
    emit(Unit)
}

fun animateToRest(node: p0.z_2, spec: d0.a0_2, effect: s2.b_2): suspend CoroutineScope.() -> Unit = {
    try {
        // node.k becomes true only if the animation to 0 returns normally. node.e(false) in the
        // finally block also runs when the animation is cancelled or throws.
        node.p.animateTo(0f, spec, block = p0.y_2(effect, node, 1))
        node.k.value = true
    } finally {
        node.e(false)
    }
}

fun collectIntoRef(flow: Flow<Any?>, ref: Ref.ObjectRef<Any?>): suspend FlowCollector<Any?>.() -> Unit = {
    flow.collect(cg0.k_2(this, ref, 2))
}

fun loadSportsData(viewModel: SportsViewModel): suspend FlowCollector<Any?>.() -> Unit = {
    emit(viewModel.getSportsData.execute())
}

fun collectWithScope(flow: Flow<Any?>, action: suspend (Any?) -> Unit): suspend CoroutineScope.() -> Unit = {
    flow.collect(cg0.h0_2(10, action, this))
}

/** Publishes a fresh value right away and then once per second. */
fun tickEverySecond(state: MutableState<Any?>, provider: () -> Any?): suspend FlowCollector<Unit>.() -> Nothing = {
    delay(0L)
    while (true) {
        // The state is written before emit, so a collector that sees the Unit can read the new
        // value.
        state.value = provider()
        emit(Unit)
        // Waiting starts after emit returns, so each period is one second plus the time the
        // collector spends in emit. The loop has no exit, which matches the Nothing return type,
        // and it ends only by cancellation or an exception.
        delay(1000L)
    }
}

/** Queues a bring-into-view request, cancelling older requests whose bounds don't overlap it. */
fun bringIntoView(owner: r0.h_2, coordinates: i3.f1_2, boundsProvider: a6.a_2): suspend CoroutineScope.() -> Unit = {
    val node = owner.N
    val request = r0.g_2(owner, coordinates, boundsProvider)
    val bounds = request.invoke() as o2.c_2?
    if (bounds != null && !h0.g_2.T0(node, bounds, 0L, 0L, 3)) {
        // The caller stays suspended until newRequest's continuation is resumed or cancelled
        // elsewhere. It is resumed right here only when the bounds have become null.
        suspendCancellableCoroutine<Unit> { continuation ->
            val newRequest = h0.f_2(request, continuation)
            val queue = node.S
            val requests = queue.b as s1.b_2
            val currentBounds = request.invoke() as o2.c_2?
            if (currentBounds == null) {
                continuation.resume(Unit)
            } else {
                // If the caller is cancelled, the f0.t_2 built from the queue and newRequest runs.
                continuation.invokeOnCancellation(f0.t_2(11, queue, newRequest))
                run enqueue@{
                    // The scan runs from the newest request at the last index back to the oldest
                    // at index 0.
                    val indices = 0 until requests.c
                    val first = indices.first
                    var index = indices.last
                    if (first <= index) {
                        while (true) {
                            val existingBounds = (requests.a[index] as h0.f_2).a.invoke() as o2.c_2?
                            if (existingBounds != null) {
                                // If currentBounds.e(existingBounds) equals the new bounds, the
                                // new request is placed right after that existing one and the scan
                                // stops. For example, with queue [A, B, C] and a match at B (index
                                // 1), it is inserted at index 2, before C.
                                val intersection = currentBounds.e(existingBounds)
                                if (intersection == currentBounds) {
                                    requests.a(index + 1, newRequest)
                                    return@enqueue
                                }
                                // If the result equals neither set of bounds, every request from
                                // index to the end of the queue is cancelled, newest first, and
                                // the scan moves on to older entries.
                                if (intersection != existingBounds) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    var cancelIndex = requests.c - 1
                                    if (index <= cancelIndex) {
                                        while (true) {
                                            (requests.a[cancelIndex] as h0.f_2).b.cancel(cause)
                                            if (cancelIndex == index) {
                                                break
                                            }
                                            cancelIndex--
                                        }
                                    }
                                }
                            }
                            if (index == first) {
                                break
                            }
                            index--
                        }
                    }
                    // Reached when no entry matched, including when the queue is empty. The new
                    // request then goes to the front.
                    requests.a(0, newRequest)
                }
                // U0(0L) is called only while node.V is false.
                if (!node.V) {
                    node.U0(0L)
                }
            }
        }
    }
}

fun invokeWithArgument(block: r1.r1_2, argument: j3.s0_2): suspend CoroutineScope.() -> Nothing = {
    block.invoke(this, argument)
}

fun collectIntoState(context: CoroutineContext, flow: Flow<Any?>): suspend r1.k1_2.() -> Unit = {
    if (context == EmptyCoroutineContext) {
        flow.collect(r1.j2_2(this, 0))
    } else {
        withContext(context, r1.k2_2(flow, this, null, 0))
    }
}

fun collectIntoStateIn(
    context: CoroutineContext,
    flow: Flow<Any?>,
    stateScope: r1.k1_2,
): suspend CoroutineScope.() -> Unit = {
    if (context == EmptyCoroutineContext) {
        flow.collect(r1.j2_2(stateScope, 2))
    } else {
        withContext(context, r1.k2_2(flow, stateScope, null, 1))
    }
}

fun openLink(handler: LinkHandler, action: LinkAction, onResult: (Any?) -> Unit): suspend CoroutineScope.() -> Unit = {
    val destination = (action as OpenLinkAction).destination
    handler.handle(destination, CallbackAdapter(onResult, 25), ListenerAdapter(onResult, 12))
}

/** Emits the body of every part of a multipart response. */
fun parseMultipartParts(
    readerRef: Ref.ObjectRef<tc.g_2?>,
    response: kc.f_2,
): suspend FlowCollector<Any?>.() -> Unit = parse@{
    // A response without a body source throws at this !!.
    val source = response.c!!
    // Example: for multipart/mixed; boundary="abc", the split gives the trimmed pieces, the
    // boundary= piece is picked, the text after '=' is taken and its quotes are removed, leaving
    // abc. If the parameter is missing, rc.b_2 is thrown.
    val boundary = b.a_2.B("Content-Type", response.b)
        ?.split(';')
        ?.map { it.trim() }
        ?.firstOrNull { it.startsWith("boundary=") }
        ?.split('=')
        ?.getOrNull(1)
        ?.trim('"', '\'')
        ?: throw rc.b_2("Expected the Content-Type to have a boundary parameter", null)
    // The reader is stored in the caller's ref before any parsing, so it can be reached even if
    // parsing later throws.
    readerRef.element = tc.g_2(source, boundary)
    while (true) {
        val reader = readerRef.element!!
        val dashDashBoundary = reader.b
        val partsSource = reader.a
        // A reader whose e flag is set ends the flow with "closed".
        if (reader.e) {
            throw IllegalStateException("closed")
        }
        var part: qb.g_2? = null
        // Once f is set, part stays null and the flow returns.
        if (!reader.f) {
            // After a part has been read, or when the source doesn't start with the boundary, the
            // rest of the current part is skipped in chunks of at most 8192 bytes until j reports
            // 0, and then c's bytes are skipped.
            if (reader.d != 0 || !partsSource.rangeEquals(0L, dashDashBoundary)) {
                // Skip whatever is left of the current part.
                while (true) {
                    val toSkip = reader.j(8192L)
                    if (toSkip == 0L) {
                        break
                    }
                    partsSource.skip(toSkip)
                }
                partsSource.skip(reader.c.size.toLong())
            } else {
                partsSource.skip(dashDashBoundary.size.toLong())
            }
            var whitespace = false
            afterBoundary@ while (true) {
                // Results 0 and 2 end the stream, 1 starts a part, 3 and 4 mark whitespace and
                // loop again, and -1 means nothing matched.
                when (partsSource.select(reader.G)) {
                    -1 -> throw rc.b_2("unexpected characters after boundary", null)
                    0 -> {
                        // Reaching the end before any part has been counted is an error.
                        if (reader.d == 0) {
                            throw rc.b_2("expected at least 1 part", null)
                        }
                        reader.f = true
                        break@afterBoundary
                    }
                    1 -> {
                        reader.d++
                        val headers = ArrayList<kc.d_2>()
                        // Header lines are read until an empty line. readUtf8LineStrict throws if
                        // the source ends before a newline.
                        while (true) {
                            val line = partsSource.readUtf8LineStrict()
                            if (line.isEmpty()) {
                                break
                            }
                            // Example: "Content-Type: text/plain" gives the name "Content-Type"
                            // and the value "text/plain". A line without a colon fails the check.
                            val colon = line.indexOf(':')
                            check(colon != -1) { "Unexpected header: $line" }
                            val name = line.substring(0, colon).trim()
                            val value = line.substring(colon + 1).trim()
                            headers.add(kc.d_2(name, value))
                        }
                        // The body source is saved as reader.F before it is buffered and wrapped
                        // with the headers.
                        val body = tc.f_2(reader).also { reader.F = it }.buffer()
                        part = qb.g_2(headers, body)
                        break@afterBoundary
                    }
                    2 -> {
                        // Option 2 is rejected after whitespace, while option 0 accepts it.
                        if (whitespace) {
                            throw rc.b_2("unexpected characters after boundary", null)
                        }
                        if (reader.d == 0) {
                            throw rc.b_2("expected at least 1 part", null)
                        }
                        reader.f = true
                        break@afterBoundary
                    }
                    3, 4 -> whitespace = true
                }
            }
        }
        // A null part means the end marker was reached, so the flow completes normally.
        if (part == null) {
            return@parse
        }
        // Only the body is emitted and the headers are dropped. Any unread body bytes are skipped
        // on the next pass of the loop.
        emit(part.b)
    }
}

/** Loads one page of items and turns it into the next listing state. */
fun loadListingPage(viewModel: ListingViewModel): suspend (ResultsFilter) -> Any = body@{ filter ->
    val sportsData = viewModel.getSportsData.execute() as Outcome<*>
    // A failed sports-data load returns at once with that error and no item request is made.
    if (sportsData.isFailure()) {
        return@body viewModel.currentState().copy(isLoading = false, error = (sportsData as Failure).error)
    }
    val pageResult = viewModel.itemsRepository.getItems(
        viewModel.selectedSeasonId.value,
        filter.category,
        query = viewModel.currentQuery(),
    ) as Outcome<*>
    when (pageResult) {
        is Failure -> viewModel.currentState().copy(isLoading = false, error = pageResult.error)
        is Success<*> -> {
            val page = pageResult.value as ItemsPage
            val items = page.items
            val hasMore = ResultsViewModel.hasMorePages(page)
            val state = viewModel.currentState()
            // isHidden receives each item together with the whole page list.
            val visibleItems = items.filterNot { viewModel.isHidden(it, items) }
            sportsData.valueOrNull()
            // A successful page clears the loading and refreshing flags, and the error keeps
            // whatever currentState already held.
            state.copy(
                hasMore = hasMore,
                pageCount = page.pageCount(),
                items = visibleItems,
                isRefreshing = false,
                isLoading = false,
            )
        }
    }
}

fun refreshSession(viewModel: SubscriptionViewModel): suspend FlowCollector<Unit>.() -> Unit = {
    viewModel.sessionUpdater.update(false)
    emit(Unit)
}

/** Emits the current stored value, then follows later updates. */
fun observeDataStore(store: x5.w_2): suspend FlowCollector<Any?>.() -> Unit = body@{
    // The initial state is obtained by running x5.l_2 in the context of store.c.
    val state = withContext(store.c.coroutineContext, x5.l_2(store, null, 2)) as x5.y0_2
    // A d_2 state emits its value first. A b1_2 state throws IllegalStateException. A q0_2 state
    // rethrows its b. A g0_2 state ends the flow with no emission. Any other state goes on to the
    // update stream without an initial value.
    if (state is x5.d_2) {
        emit(state.b)
    } else {
        if (state is x5.b1_2) {
            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        if (state is x5.q0_2) {
            throw state.b
        }
        if (state is x5.g0_2) {
            return@body
        }
    }
    emitAll(
        cg0.x_2(
            cg0.p_2(
                cg0.z_2(
                    cg0.e0_2(1, cg0.z_2(store.h.b as cg0.w1_2, x5.l_2(store, null, 0)), b50.d_2(2, 6, null)),
                    or.p_2(state, null, 20),
                    2,
                ),
                6,
            ),
            x5.m_2(store, null),
        ),
    )
}

/** Queues an update message for the write actor and waits for its result. */
fun sendToChannel(store: x5.w_2, transform: suspend (Any?) -> Any?): suspend CoroutineScope.() -> Any? = {
    val ack = CompletableDeferred<Any?>()
    val lastState = store.h.o()
    val message = x5.i0_2(transform, ack, lastState, this.coroutineContext)
    val actor = store.l
    val sendResult = (actor.d as Channel<Any?>).trySend(message)
    if (sendResult.isClosed) {
        // The message carries the ack, the store's last state and the caller's context. A closed
        // channel rethrows its close cause, or ClosedSendChannelException if there is none. A
        // failed send on an open channel fails the check below.
        throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
    }
    check(sendResult.isSuccess)
    // Only the first pending message starts the consumer.
    if (((actor.e as r00.a4_2).b_4 as AtomicInteger).getAndIncrement() == 0) {
        (actor.b as CoroutineScope).launch(block = st.b1_2(actor, null, 10))
    }
    ack.await()
}

/** Sends a signal on start and on every change in the file's directory until the flow is closed. */
fun observeFileChanges(file: File): suspend ProducerScope<Unit>.() -> Unit = {
    val observer = androidx.room.g_2(22, file, this)
    val parentFile = file.parentFile!!
    val path = parentFile.canonicalFile.path
    synchronized(x5.p0_2.b) {
        // Under the lock on x5.p0_2.b, one watcher is shared per canonical directory path. For
        // example, two files in the same directory add two observers to a single watcher.
        val observers = x5.p0_2.c
        val fileObserver = observers.getOrPut(path) { x5.p0_2(path) } as x5.p0_2
        fileObserver.a.add(observer)
        // Watching starts only when the first observer is added to a watcher.
        if (fileObserver.a.size == 1) {
            fileObserver.startWatching()
        }
    }
    val disposable = ag0.c_2(1, path, observer)
    send(Unit)
    awaitClose(r3.b_2(disposable, 5))
}
