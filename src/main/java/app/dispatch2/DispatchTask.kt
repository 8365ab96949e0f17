/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind given at construction,
 * on up to three captured objects. run() casts each object to the type its kind expects. The three
 * values and the kind are fixed once built, so an instance can be posted to an executor or handler
 * and run later. run() does not check the casts first, so wrong arguments for a kind fail with
 * ClassCastException. Kinds can chain: kind 28 builds a kind-29 task, which falls into the else
 * branch, and registers it to run when a shutdown future completes.
 */
package app.dispatch2

import analytics.EventSource
import analytics.FormatEvent
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.e_2
import androidx.fragment.app.j2_2
import androidx.fragment.app.p_2
import androidx.fragment.app.x1_2
import androidx.room.v_2
import androidx.room.y_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import billing.BillingClientBridge
import billing.BridgeInvocationHandler
import billing.PurchaseQueryBridge
import billing.PurchaseRequest
import billing.QueryInvocationHandler
import billing.ReflectionUtils
import bundles.BundleUtils
import callbacks.CompleterCallback
import callbacks.EventType
import collect.FixedList
import collect.ListBuilder
import com.google.android.gms.tasks.TaskCompletionSource
import com.npaw.core.util.thread.TaskUtil
import com.onesignal.core.activities.PermissionsActivity
import concurrent.Cancelled
import concurrent.Flow
import concurrent.ResultFuture
import concurrent.Transform
import config.ConfigContainer
import drm.ErrorDispatcher
import drm.SessionErrorListener
import emoji.FontLoadTask
import emoji.LoadCallback
import engine.EngineHost
import events.AnalyticsConnector
import events.AnalyticsConnectorImpl
import fonts.ContentUtils
import app.ui.helpers.ViewUtils
import helpers.AnalyticsProvider
import helpers.ViewHelpers
import inject.ValueProvider
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.n
import loading.LoaderCallback
import app.dispatch3.LogSource
import login.ActionBase
import login.CallbackTarget
import login.NativeLoginTarget
import media.Format2
import media.Period
import mediautil.DeviceInfo
import messaging.IntentHandler
import app.consent2.TaggedHolder
import model.ValueHolder
import personalization.PersonalizationHandler
import playback.AppContext2
import playback.EventCategory
import playback.FormatEvaluation
import playback.PlayerListener
import scheduling.ExecutionListener
import scheduling.SharedUtils
import scheduling.WorkDispatcher
import app.support.WorkRuntime
import scheduling.WorkToken
import scheduling.WorkWrapper
import sdk.SdkException
import sdk.StoryUpdateLambda
import session.CommandItem
import session.CommandResult
import session.KeyEventHandler
import session.SessionPayload
import session.SessionPlayer
import session.StubTask
import source.PeriodId
import tasks.Completion
import tracking.PeriodQueueTracker
import ui.PendingRunnable
import util.AppUtils
import util.DbUtils
import workops.WorkCanceller

/**
 * Runnable that holds up to three captured values and runs the action selected by [kindId].
 */
class DispatchTask(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val kindId: Int
) : Runnable {

    // The int argument is not stored; this form always runs the logo action.
    constructor(imageView: ImageView, url: String, marker: Int, description: String) :
        this(imageView, url, description, 10)

    /**
     * Reorders its arguments to the layout kinds 1 and 2 read: completer in firstArg, callback in
     * secondArg, flag in thirdArg. For example, (flag, c, f, 1) stores (c, f, flag, 1).
     */
    constructor(isCancelled: AtomicBoolean, completer: CompleterCallback, callback: Function0<*>, kind: Int) :
        this(completer, callback, isCancelled, kind)

    /**
     * Returns nothing. Kinds without their own try block let exceptions escape to whoever calls
     * run().
     */
    override fun run() {
        when (kindId) {
            0 -> {
                // Kind 0 passes the array, callable and flag unchanged, in that order, to
                // TaskUtil.a.
                TaskUtil.a(
                    firstArg as Array<Any?>,
                    secondArg as Callable<*>,
                    thirdArg as AtomicBoolean
                )
            }
            1 -> {
                val isCancelled = thirdArg as AtomicBoolean
                val completer = firstArg as CompleterCallback
                val callback = secondArg as Function0<*>
                // The flag is read only once, before the callback runs. Cancelling earlier leaves
                // the completer untouched, but cancelling after this check does not stop the
                // callback. Any Throwable from the callback goes to setException, so this kind
                // never throws out of run().
                if (!isCancelled.get()) {
                    try {
                        completer.set(callback.invoke())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            2 -> {
                val isCancelled = thirdArg as AtomicBoolean
                val completer2 = firstArg as CompleterCallback
                // Works the same as kind 1, except the callback is stored as n and cast to
                // Function0 inside the try. A failure of that cast therefore reaches setException
                // rather than escaping run().
                val callback2 = secondArg as n
                if (!isCancelled.get()) {
                    try {
                        completer2.set((callback2 as Function0<*>).invoke())
                    } catch (e: Throwable) {
                        completer2.setException(e)
                    }
                }
            }
            3 -> {
                val container = firstArg as ViewGroup
                val animatingView = secondArg as View
                val fragmentStateManager = thirdArg as e_2
                // Ends the container's transition on the animating view before the fragment state
                // manager is passed on through its c.a.c chain.
                container.endViewTransition(animatingView)
                fragmentStateManager.c.a.c(fragmentStateManager)
            }
            4 -> {
                val from = firstArg as j2_2
                val to = secondArg as j2_2
                val transitionInfo = thirdArg as p_2
                val firstOut = from.c
                val lastIn = to.c
                val isPop = transitionInfo.o
                x1_2.a
                // The callback is read from the incoming side when the transition is a pop, and
                // from the outgoing side otherwise.
                if (isPop) {
                    lastIn.enterTransitionCallback
                } else {
                    firstOut.enterTransitionCallback
                }
            }
            5 -> {
                val target = firstArg as CallbackTarget
                val cb = secondArg as ActionBase
                val args = thirdArg as Bundle
                // An SdkException from either call is caught. This includes one thrown by the
                // first finishRequest, and it leads to another finishRequest with null extras and
                // the exception.
                try {
                    target.applyExtras(args, cb)
                    target.finishRequest(cb, args, null)
                } catch (e: SdkException) {
                    target.finishRequest(cb, null, e)
                }
            }
            6 -> {
                val target2 = firstArg as NativeLoginTarget
                val cb2 = secondArg as ActionBase
                val args2 = thirdArg as Bundle
                // readExtras must succeed before handleSuccess runs. Catch clauses are tried in
                // order, so a StoryUpdateLambda passes its type, message and code as a string. Any
                // other SdkException passes only its message, with null type and code.
                try {
                    target2.readExtras(args2, cb2)
                    target2.handleSuccess(args2, cb2)
                } catch (e: StoryUpdateLambda) {
                    val storyInfoError = e.error
                    target2.handleError(cb2, storyInfoError.errorType, storyInfoError.errorMessage(), storyInfoError.errorCode.toString())
                } catch (e2: SdkException) {
                    target2.handleError(cb2, null, e2.message, null)
                }
            }
            7 -> {
                val dispatcher = firstArg as WorkDispatcher
                val we = secondArg as EventType
                val plan = thirdArg as WorkWrapper
                // Blocks until the execution future finishes. An interrupt or an execution failure
                // counts as reschedule = true. A future that completes with false gives reschedule
                // = false.
                val reschedule = try {
                    we.future.get() as Boolean
                } catch (e: InterruptedException) {
                    true
                } catch (e: ExecutionException) {
                    true
                }
                // Removal and notification share the dispatcher lock. The wrapper is removed only
                // if the map still holds this exact instance (an identity check), so a newer
                // wrapper under the same work spec id is kept.
                synchronized(dispatcher.lock) {
                    val taskId = SharedUtils.generationalId(plan.spec)
                    val keyTask = taskId.workSpecId
                    if (dispatcher.getWrapper(keyTask) === plan) {
                        dispatcher.removeWrapper(keyTask)
                    }
                    LogSource.getInstance().debug(
                        WorkDispatcher.TAG,
                        WorkDispatcher::class.java.simpleName +
                            " " + keyTask + " executed; reschedule = " + reschedule
                    )
                    // Each listener gets the generational id and the reschedule flag while the
                    // lock is still held.
                    for (listener in dispatcher.listeners as ArrayList<*>) {
                        (listener as ExecutionListener).onExecuted(taskId, reschedule)
                    }
                }
            }
            8 -> {
                val manager = firstArg as TaggedHolder
                val key = secondArg as WorkToken
                val cb3 = thirdArg as AnalyticsProvider
                (manager.second as WorkDispatcher).startWork(key, cb3)
            }
            9 -> {
                // Kind 9 hands the two b_2 values and the runnable, in that order, to the static
                // b_2.f.
                com.onesignal.core.internal.application.impl.b_2.f(
                    firstArg as com.onesignal.core.internal.application.impl.b_2,
                    secondArg as Runnable,
                    thirdArg as com.onesignal.core.internal.application.impl.b_2
                )
            }
            10 -> {
                val imageView = firstArg as ImageView
                val url = secondArg as String
                val description = thirdArg as String
                // This is the only kind the four-argument ImageView constructor creates; the int
                // marker it receives is never stored.
                ViewHelpers.loadImage(imageView, url, description)
            }
            11 -> {
                val consentHandler = firstArg as com.lansano.otpublishers.headless.Internal.authenticatedconsent.b_2
                val reporter = secondArg as LoaderCallback
                val executor = thirdArg as ThreadPoolExecutor
                try {
                    // A null font config becomes a RuntimeException, so it ends in the catch below
                    // like any other failure.
                    val emojiCompatAdapter = ContentUtils.createFontConfig(consentHandler.b_4)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoadTask = emojiCompatAdapter.loader as FontLoadTask
                    // The executor is set under the loader's own lock before load starts, so the
                    // loader sees it when it runs.
                    synchronized(fontLoadTask.loaderLock) { fontLoadTask.loadExecutor = executor }
                    emojiCompatAdapter.loader.load(LoadCallback(reporter, executor))
                } catch (e: Throwable) {
                    // On failure the reporter is told first, then the executor is shut down. On
                    // success the executor stays running, since the LoadCallback keeps using it.
                    reporter.onFailed(e)
                    executor.shutdown()
                }
            }
            12 -> {
                val self = firstArg as ValueHolder
                val format = secondArg as Format2
                val bandwidth = thirdArg as FormatEvaluation
                // Records the chosen format as the player's primary format, then reports it with
                // event id 1017. Kind 21 does the same for the secondary format with id 1009 and a
                // final argument of 1.
                val outer = self.value as PlayerListener
                DeviceInfo.sdkInt
                val pvl = outer.player
                pvl.primaryFormat = format
                val bus = pvl.analytics
                // The event time is read once, so the sendEvent call and the FormatEvent carry the
                // same time.
                val event = bus.currentEventTime()
                bus.sendEvent(event, 1017, FormatEvent(event, format, bandwidth, 0))
            }
            13 -> {
                val future = firstArg as Flow
                val composite = secondArg as ResultFuture
                val function = thirdArg as Transform
                // Waits for the input future without reacting to interrupts. Cancellation cancels
                // the composite without interrupting it. An ExecutionException reports its cause,
                // or the exception itself when there is no cause. A RuntimeException or Error is
                // reported directly. Each of these paths returns, so the function is never
                // applied.
                val input = try {
                    AppUtils.getUninterruptibly(future)
                } catch (e: CancellationException) {
                    composite.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    composite.setError(cause ?: e)
                    return
                } catch (e: RuntimeException) {
                    composite.setError(e)
                    return
                } catch (e: Error) {
                    composite.setError(e)
                    return
                }
                try {
                    // Only a successfully obtained input reaches the transform. Anything it throws
                    // becomes the composite's error instead of its value.
                    val out = function.apply(input)
                    composite.setValue(out)
                } catch (e: Throwable) {
                    composite.setError(e)
                }
            }
            14 -> {
                val self = firstArg as ResultFuture
                val composite = secondArg as PendingRunnable
                val function = thirdArg as CommandResult
                try {
                    // Skipped once the future has been cancelled
                    if (self.state !is Cancelled) {
                        // The runnable must finish before the future is completed. If it throws,
                        // completeWith is skipped and the error is set instead.
                        composite.run()
                        self.completeWith(function)
                    }
                } catch (e: Throwable) {
                    self.setError(e)
                }
            }
            15 -> {
                val workDatabase = firstArg as WorkDatabase
                val tag = secondArg as String
                val rt = thirdArg as WorkRuntime
                val queries = workDatabase.h()
                // Selects ids of work specs attached to the given name whose state is outside the
                // listed set. The single placeholder is bound to the tag at index 1.
                val query = y_2.r(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)"
                )
                query.c0(1, tag)
                val database: v_2 = queries.database as WorkDatabase_Impl
                // Room checks that this blocking query is not running inside a suspending
                // transaction before the cursor is opened.
                database.assertNotSuspendingTransaction()
                val cursor = DbUtils.query(database, query, false)
                // All ids are collected before any work is cancelled. The finally block closes the
                // cursor and releases the query even if reading fails, so cancellation never runs
                // while the cursor is open.
                val workSpecIds = try {
                    val ids = ArrayList<String>(cursor.count)
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                    ids
                } finally {
                    cursor.close()
                    query.Z()
                }
                // Each matching spec is cancelled in turn. An empty result cancels nothing.
                for (workSpecId in workSpecIds) {
                    WorkCanceller.cancelWork(rt, workSpecId)
                }
            }
            16 -> {
                val holder = firstArg as BillingClientBridge
                val pair = secondArg as PurchaseRequest
                val viewBinder = thirdArg as Runnable
                // The whole call is skipped while the bridge class is flagged by isCrashing.
                // Otherwise a dynamic proxy implementing the listener interface sends its calls to
                // BridgeInvocationHandler, which holds the bridge, request and runnable.
                if (!ViewUtils.isCrashing(BillingClientBridge::class.java)) {
                    try {
                        val classes = arrayOf<Class<*>>(holder.listenerInterface)
                        val stub = Proxy.newProxyInstance(
                            classes[0].classLoader, classes,
                            BridgeInvocationHandler(holder, pair, viewBinder)
                        )
                        val onAttachStateChangeListener = holder.clientClass
                        val onViewDetachedFromWindow = holder.connectMethod
                        // If reading the client fails, the failure is reported and null is used as
                        // the receiver. The reflective call is still made.
                        val rootView = if (!ViewUtils.isCrashing(holder)) {
                            try { holder.client } catch (e: Throwable) { ViewUtils.handleThrowable(holder, e); null }
                        } else null
                        // Invokes the connect method reflectively on the client with the request
                        // type and the proxy listener. Any failure is caught below and reported
                        // against the class.
                        ReflectionUtils.invokeMethod(
                            onViewDetachedFromWindow,
                            onAttachStateChangeListener,
                            rootView,
                            pair.type,
                            stub
                        )
                    } catch (e: Throwable) {
                        ViewUtils.handleThrowable(BillingClientBridge::class.java, e)
                    }
                }
            }
            17 -> {
                val holder2 = firstArg as PurchaseQueryBridge
                val pair2 = secondArg as PurchaseRequest
                val viewBinder2 = thirdArg as Runnable
                if (!ViewUtils.isCrashing(PurchaseQueryBridge::class.java)) {
                    try {
                        val classes2 = arrayOf<Class<*>>(holder2.queryListenerInterface)
                        // Same pattern as kind 16, but the handler gets the request and runnable
                        // packed in an array, with mode 1.
                        val stub2 = Proxy.newProxyInstance(
                            classes2[0].classLoader, classes2,
                            QueryInvocationHandler(holder2, arrayOf<Any?>(pair2, viewBinder2), 1)
                        )
                        val onAttachStateChangeListener2 = holder2.queryClientClass
                        val onViewDetachedFromWindow2 = holder2.queryMethod
                        val rootView2 = if (!ViewUtils.isCrashing(holder2)) {
                            try { holder2.queryClient } catch (e: Throwable) { ViewUtils.handleThrowable(holder2, e); null }
                        } else null
                        val ctx = holder2.paramsBuilderClass
                        // Builds the query parameters reflectively: newBuilder on the params class
                        // (static, null receiver), then setType with the request type, then build.
                        // Any failure reports and yields null parameters, and the query is still
                        // invoked.
                        val onContextAvailable = if (!ViewUtils.isCrashing(holder2)) {
                            try {
                                val base = ReflectionUtils.invokeMethod(
                                    holder2.newBuilderMethod,
                                    holder2.paramsClass,
                                    null
                                )
                                val withPath = ReflectionUtils.invokeMethod(
                                    holder2.setTypeMethod,
                                    ctx,
                                    base,
                                    pair2.type
                                )
                                ReflectionUtils.invokeMethod(holder2.buildMethod, ctx, withPath)
                            } catch (e: Throwable) { ViewUtils.handleThrowable(holder2, e); null }
                        } else null
                        ReflectionUtils.invokeMethod(
                            onViewDetachedFromWindow2,
                            onAttachStateChangeListener2,
                            rootView2,
                            onContextAvailable,
                            stub2
                        )
                    } catch (e: Throwable) {
                        ViewUtils.handleThrowable(PurchaseQueryBridge::class.java, e)
                    }
                }
            }
            18 -> {
                PermissionsActivity.a(
                    firstArg as PermissionsActivity,
                    secondArg as Array<String>,
                    thirdArg as IntArray
                )
            }
            19 -> {
                val adapter = firstArg as EventCategory
                val payload = secondArg as ListBuilder
                val dispatcher5 = thirdArg as PeriodId
                val bridge = adapter.collector
                // The builder is built once, and the tracker's queue is replaced with a fixed copy
                // of it. With a non-empty list, the reading period becomes its first element and
                // the playing period becomes the third argument. An empty list leaves both as they
                // were.
                val activeLayers = payload.build()
                val vm = bridge.tracker
                val playerHandle = bridge.boundPlayer
                vm.queue = FixedList.copyOf(activeLayers)
                if (!activeLayers.isEmpty()) {
                    vm.readingPeriod = activeLayers.get(0) as PeriodId
                    vm.playingPeriod = dispatcher5
                }
                // The current period is recomputed from the new queue and reading period only when
                // none is set.
                if (vm.currentPeriod as PeriodId? == null) {
                    vm.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        playerHandle,
                        vm.queue as FixedList<*>,
                        vm.readingPeriod as PeriodId?,
                        vm.period as Period?
                    )
                }
                // The timeline update comes last, so it sees the queue and periods set above.
                vm.updateTimeline(playerHandle.currentTimeline())
            }
            20 -> {
                val self = firstArg as ValueHolder
                val pair3 = secondArg as Pair<*, *>
                val cb4 = thirdArg as Exception
                val outerClass = self.value as AppContext2
                val sigI = outerClass.eventSource as EventSource
                // The pair carries the window index as an Int in first and the period id in
                // second. Wrong types fail the cast before the error is reported.
                sigI.reportSessionError(pair3.first as Int, pair3.second as PeriodId, cb4)
            }
            21 -> {
                val self2 = firstArg as TaggedHolder
                val formatA = secondArg as Format2
                val special = thirdArg as FormatEvaluation
                val outer2 = self2.third as PlayerListener
                DeviceInfo.sdkInt
                val pvl2 = outer2.player
                pvl2.secondaryFormat = formatA
                val bus2 = pvl2.analytics
                val event2 = bus2.currentEventTime()
                bus2.sendEvent(event2, 1009, FormatEvent(event2, formatA, special, 1))
            }
            22 -> {
                val player = firstArg as SessionPlayer
                val runnable = secondArg as Runnable
                val result = thirdArg as CommandItem
                // The runnable runs before the controller is removed. If it throws, the removal
                // does not happen.
                runnable.run()
                player.sessionStub.controllers.removeController(result)
            }
            23 -> {
                val deliver = firstArg as KeyEventHandler
                val pair7 = secondArg as CommandItem
                val playerH = thirdArg as KeyEvent
                val playerHM = deliver.session
                // A command the session can handle goes straight to handleKeyEvent with false.
                // Otherwise the legacy stub dispatches a command with the item's remote user
                // token.
                if (playerHM.canHandle(pair7)) {
                    playerHM.handleKeyEvent(playerH, false)
                } else {
                    val mgr = playerHM.legacyStub
                    val token = pair7.remoteUser
                    mgr.dispatchCommand(1, StubTask(mgr, 8), token)
                }
                // The pending task is cleared on both paths once they return normally.
                deliver.pendingTask = null
            }
            24 -> {
                val releaser = firstArg as SessionPlayer
                val sessionB = thirdArg as SessionPayload
                // The host is notified only while the player is not released. The second argument
                // is not read by this kind.
                if (!releaser.isReleased()) {
                    val receiver = releaser.host
                    ViewHelpers.notifyHost(receiver, sessionB)
                }
            }
            25 -> {
                val handler = firstArg as IntentHandler
                val intent = secondArg as Intent
                val tcs = thirdArg as TaskCompletionSource<Any?>
                // The finally block completes the task with null even if handle throws. That
                // exception still leaves run().
                try {
                    handler.handle(intent)
                } finally {
                    tcs.setResult(null)
                }
            }
            26 -> {
                // Forwards the dispatcher's window index and period id, together with the
                // exception, to the listener held in secondArg.
                val callOp = firstArg as ErrorDispatcher
                val clientOp = secondArg
                val statusErr = thirdArg as Exception
                (clientOp as SessionErrorListener).onSessionError(callOp.windowIndex, callOp.periodId, statusErr)
            }
            27 -> {
                // Logs a personalization choice once per key and choice id
                val invokerSet = firstArg as PersonalizationHandler
                val personalizationKey = secondArg as String
                val config = thirdArg as ConfigContainer
                val mgr = invokerSet.holder
                // Each guard returns without logging. The guards are: no analytics connector;
                // empty metadata or configs; no variant for the key; an empty choiceId.
                val analytics = (mgr.second as ValueProvider).get() as AnalyticsConnector? ?: return
                if (config.personalizationMetadata.length() < 1 || config.configs.length() < 1) return
                val assignedVariant = config.personalizationMetadata.optJSONObject(personalizationKey) ?: return
                val assignedChoiceId = assignedVariant.optString("choiceId")
                if (assignedChoiceId.isEmpty()) return
                // The compare-and-store runs under the map's lock, so concurrent tasks with the
                // same key and choice log only once. Example: with "A" stored for a key, "A"
                // returns early, while "B" replaces it and is logged.
                synchronized(mgr.third as Map<*, *>) {
                    if (assignedChoiceId == (mgr.third as Map<*, *>)[personalizationKey]) return
                    (mgr.third as MutableMap<Any?, Any?>)[personalizationKey] = assignedChoiceId
                }
                // The arm index defaults to -1 when missing. The assignment event is logged before
                // the _fpc event that carries the choice id.
                val armParams = BundleUtils.bundleOf("arm_key", personalizationKey)
                armParams.putString("arm_value", config.configs.optString(personalizationKey))
                armParams.putString("personalization_id", assignedVariant.optString("personalizationId"))
                armParams.putInt("arm_index", assignedVariant.optInt("armIndex", -1))
                armParams.putString("group", assignedVariant.optString("group"))
                val connector = analytics as AnalyticsConnectorImpl
                connector.logEvent("fp", "personalization_assignment", armParams)
                val fpcParams = android.os.Bundle()
                fpcParams.putString("_fpid", assignedChoiceId)
                connector.logEvent("fp", "_fpc", fpcParams)
            }
            28 -> {
                val bridge28 = firstArg as EngineHost
                val handler28 = secondArg as Completion
                val pool = thirdArg as Completion
                // The host is marked inactive before its worker is shut down.
                bridge28.active = false
                val exec28 = bridge28.worker
                val shutdownFuture = exec28.shutdown()
                // Kind 29 is not listed above, so this listener runs the else branch when shutdown
                // completes. The pool completion succeeds only if the handler completion and the
                // shutdown future both succeeded.
                val listener28 = DispatchTask(handler28, shutdownFuture, pool, 29)
                shutdownFuture.addListener(listener28)
            }
            else -> {
                val activationApi = firstArg as Completion
                val logPass = secondArg as Completion
                val passFail = thirdArg as Completion
                // Both completions must report success; otherwise the result fails with null. This
                // branch also runs for any kind number not handled above.
                if (activationApi.isSuccessful() && logPass.isSuccessful()) {
                    passFail.succeed()
                } else {
                    passFail.fail(null)
                }
            }
        }
    }
}
