/*
 * Runs one of many unrelated jobs on whatever thread executes it, choosing the job by an integer
 * type and reading its two arguments from untyped fields. Each branch casts payload and extra to
 * the types that job needs, so a caller must pair a type with matching arguments or run() throws
 * ClassCastException. Several branches first ask CrashShield whether the owning class is disabled
 * and skip the work if so; otherwise they hand any Throwable to CrashShield instead of letting it
 * escape. Every type outside 0 through 27 falls to the last branch, which returns an object to a
 * pool.
 */
package app.async.tasks

import activity.ActivityCallback
import activity.HostActivity
import adid.AdvertisingInfo
import analytics.ErrorEvent
import analytics.MessageEvent
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Surface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TransactionExecutor
import appevents.AccessTokenAppId
import appevents.AppEvent
import appevents.AppEventsUtil
import appevents.EventBatch
import appevents.EventLogger
import appevents.EventQueue
import arrays.ArraySearch
import com.npaw.analytics.video.VideoAdapter
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.TVUI.fragments.o0_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.n0_2
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.v_2
import config.FlushSettings
import consent.GoogleAdInfoHelper
import constraints.ConstraintListener
import continuations.ResumableTask
import crashshield.CrashShield
import dispatch.DispatchRunnable
import fonts.FontCallback
import futures.Cancellation
import futures.DelegatingFuture
import futures.ScheduledTask
import gestures.TouchState
import indexing.IndexingEvents
import indexing.IndexingManager
import indexing.IndexingTask
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.ConcurrentLinkedDeque
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import logging.LogHelper
import login.LoginLogger
import media.VideoSize
import mediautil.MediaUtil
import mediautil.StateSource
import network.ResponseHandler
import org.json.JSONObject
import playback.SnapshotListener
import player.PlayerEvent
import player.PlayerListener
import pooling.ObjectPool
import prefs.PermissionStateStore
import recycling.Poolable
import requests.RequestFactory
import retrofit2.Response
import retry.RetryPolicy
import scheduling.StopWorkRunner
import sdk.AccessToken
import sdk.SdkConfig
import suggestions.InputObserver
import text.TextCharsets
import trackers.ConstraintTracker
import video.GlSurfaceHost
import work.ExecutionListener
import work.Processor
import work.WorkToken
import workspec.ListenerHolder
import workspec.WorkId
import workspec.WorkLauncher

/**
 * Runnable whose work is chosen by [taskType]; [payload] and [extra] are the arguments of that work.
 */
class TaskRunnable(
    val taskType: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    /**
     * Builds a type-11 task whose payload is the context and whose extra is the JSON identifiers;
     * the helper argument is accepted but not kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(otHelper: GoogleAdInfoHelper, context: Context, json: JSONObject) : this(
        11,
        context,
        json
    )

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun run() {
        when (taskType) {
            0 -> (payload as ResumableTask).resume(extra as DefaultScopeType)
            1 -> {
                val r = payload as Runnable
                val ex = extra as TransactionExecutor
                // The finally block makes the executor schedule its next queued job even when this
                // one throws, so a failing job cannot stall the queue; the exception still
                // propagates afterwards.
                try {
                    r.run()
                } finally {
                    ex.scheduleNext()
                }
            }
            2 -> {
                val accessTokenAppId = payload as AccessTokenAppId
                val reqB = extra as AppEvent
                if (!CrashShield.isDisabled(EventQueue::class.java)) {
                    try {
                        val sessionEvents = EventQueue.pending
                        // The pending store is locked while the event is appended; if no list
                        // exists yet for this key the event is not added, though the flush logic
                        // below still runs.
                        synchronized(sessionEvents) {
                            val v = sessionEvents.eventsFor(accessTokenAppId)
                            if (v != null) {
                                v.add(reqB)
                            }
                        }
                        val loggerTag = EventLogger.tag
                        // An immediate flush happens only when the flush behaviour is not 2 and
                        // more than 100 events are pending, e.g. 101. Otherwise a flush is
                        // scheduled 15 seconds out, and one that is already scheduled is left
                        // alone, so repeated events don't stack timers.
                        if (FlushSettings.flushBehavior() != 2 && EventQueue.pending.eventCount() > 100) {
                            EventQueue.flush(5)
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.scheduler.schedule(
                                EventQueue.flushTask,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(
                            EventQueue::class.java,
                            th
                        )
                    }
                }
            }
            3 -> {
                val accessTokenAppId = payload as AccessTokenAppId
                val eventsToPersist = extra as EventBatch
                if (!CrashShield.isDisabled(EventQueue::class.java)) {
                    try {
                        // Persisting uses the same CrashShield guard, keyed on EventQueue, as the
                        // queueing branch above.
                        AppEventsUtil.persistEvents(
                            accessTokenAppId,
                            eventsToPersist
                        )
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(
                            EventQueue::class.java,
                            th
                        )
                    }
                }
            }
            4 -> {
                val context2 = payload as Context
                val eventLogger = extra as EventLogger
                val parameters = Bundle()

                // The two arrays are parallel: the class name at index i maps to the bundle key at
                // index i and to bit i of the mask.
                val classesToCheck = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login",
                    "com.facebook.share.Share", "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All", "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val paramNames = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )

                var bitmask = 0

                // Each class that loads sets its bit and its key; an absent class is skipped
                // silently. For example, if only indices 0 and 3 load, bitmask is 1 + 8 = 9 and
                // the bundle holds two keys set to 1.
                for (i in classesToCheck.indices) {
                    try {
                        Class.forName(classesToCheck[i])
                        parameters.putInt(paramNames[i], 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (unused: ClassNotFoundException) {
                    }
                }

                val preferences = context2.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                val lastSetBitmask = preferences.getInt("kitsBitmask", 0)

                // The initialize event is logged only when the loadable set differs from the
                // stored mask, so it fires once per change and not on every run; if nothing loads
                // on a fresh install, both values are 0 and nothing is logged.
                if (lastSetBitmask != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    eventLogger.logInternalEvent(parameters, "fb_sdk_initialize")
                }
            }
            5 -> {
                val loginLogger = payload as LoginLogger
                val b2 = extra as Bundle
                if (!CrashShield.isDisabled(LoginLogger::class.java)) {
                    try {
                        // The heartbeat goes through the login logger's inner logger with the
                        // supplied bundle as its parameters.
                        loginLogger.logger.logImplicitEvent(b2, "fb_mobile_login_heartbeat")
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(LoginLogger::class.java, th)
                    }
                }
            }
            6 -> {
                val eVar = payload as Processor
                val j = extra as WorkId
                // Each listener is called with the work id and false while the processor's lock is
                // held, so a slow listener delays every other user of that lock.
                synchronized(eVar.lock) {
                    for (listener in eVar.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(j, false)
                    }
                }
            }
            7 -> {
                val view2 = payload as View
                val obj2 = extra as InputObserver
                if (!CrashShield.isDisabled(InputObserver::class.java)) {
                    try {
                        // Views other than EditText are ignored without error.
                        if (view2 is EditText) {
                            obj2.process(view2)
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(
                            InputObserver::class.java,
                            th
                        )
                    }
                }
            }
            8 -> (payload as FontCallback).onFontRetrieved(extra as Typeface)
            9 -> {
                val dVar = payload as StopWorkRunner
                val token = extra as WorkToken
                (dVar.launcher as WorkLauncher).stopWork(token, 3)
            }
            10 -> {
                val videoAdapter = payload as VideoAdapter
                VideoAdapter.b(videoAdapter, extra as () -> Unit)
            }
            11 -> {
                val applicationContext = payload as Context
                val identifiers = extra as JSONObject

                OTLogger.b(
                    4,
                    "GoogleAdInfo",
                    "Getting AdvertisingIdClient info in BG thread"
                )
                try {
                    // advertisingId holds the limit-ad-tracking flag of the fetched info. The
                    // store built with 15 decides whether that flag changed, and the state is
                    // saved and logged only then. Any Exception, including one from the fetch, is
                    // logged rather than thrown.
                    val advertisingId = AdvertisingInfo.fetch(applicationContext).limitAdTracking
                    val appSupportAndroidXVersion15 = PermissionStateStore(
                        applicationContext,
                        15
                    )
                    if (appSupportAndroidXVersion15.hasChanged(
                            advertisingId
                        )
                    ) {
                        GoogleAdInfoHelper.saveAndConsentLogGooglePermissionState(
                            applicationContext,
                            identifiers,
                            advertisingId
                        )
                    }
                } catch (e: Exception) {
                    LogHelper.logError(
                        "Error on saveAndConsentLogGooglePermissionState. Error = ",
                        e,
                        6,
                        "GoogleAdInfo"
                    )
                }
            }
            12 -> {
                val handler = payload as ResponseHandler
                val response = extra as Response<*>
                val tvFragment = handler.owner as o0_2
                try {
                    // A null body does nothing. Otherwise the body is parsed as JSON and passed to
                    // k with e_2.a(), the result goes into Y.b, and f0 is set to 1. A parse error
                    // or any other Exception skips both assignments and is only logged.
                    if (response.body() != null) {
                        val jSONObject2: JSONObject = JSONObject(response.body() as String)
                        val str = tvFragment.k(
                            com.lansano.otpublishers.headless.UI.TVUI.datautils.e_2.a(),
                            jSONObject2
                        )
                        tvFragment.Y.b = str
                        tvFragment.f0 = 1
                    }
                } catch (e: Exception) {
                    LogHelper.logError(
                        "Error while fetching IAB Vendor Disclosure details:  ",
                        e,
                        6,
                        "TV Vendor"
                    )
                }
            }
            13 -> {
                val callback = payload as Response<*>
                val fragment = extra as v_2
                try {
                    // For a non-null body, e0 becomes 1 even when k returns null. Z.c is updated
                    // only when both the result and Z are non-null.
                    if (callback.body() != null) {
                        val body = callback.body() as String?
                        val bodyJson =
                            if (body != null) JSONObject(body) else null
                        val bodyString = if (bodyJson != null) {
                            fragment.k(
                                fragment.h0,
                                bodyJson
                            )
                        } else {
                            null
                        }
                        val p0 = bodyString
                        if (p0 != null) {
                            val cVar = fragment.Z
                            cVar?.c = p0
                        }
                        fragment.e0 = 1
                    }
                } catch (e: Exception) {
                    LogHelper.logError(
                        "Error while fetching IAB Vendor Disclosure details:  ",
                        e,
                        6,
                        "TV Vendor"
                    )
                }
            }
            14 -> {
                val recyclerView = payload as RecyclerView
                val vVar = extra as n0_2
                val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
                // Nothing happens if there is no layout manager or the item at i0 is not currently
                // laid out, for example when it is scrolled off-screen.
                val findViewByPosition = layoutManager?.findViewByPosition(vVar.i0)
                if (findViewByPosition != null) {
                    findViewByPosition.requestFocus()
                    findViewByPosition.sendAccessibilityEvent(8)
                }
            }
            15 -> {
                val logId = payload as Int
                val events = extra as List<Any>

                // Only codes on the retry list and not on the ignore list are handled. Events are
                // put back at the front of the pending list and retryCount grows. Starting from 0,
                // five failures re-queue their events; the sixth sees a count of 5, drops every
                // pending event and resets the count.
                if (!ArraySearch.contains(RetryPolicy.ignoredCodes, logId) &&
                    ArraySearch.contains(RetryPolicy.retryCodes, logId)
                ) {
                    if (RetryPolicy.retryCount >= 5) {
                        RetryPolicy.pendingEvents().clear()
                        RetryPolicy.retryCount = 0
                    } else {
                        RetryPolicy.pendingEvents().addAll(0, events)
                        RetryPolicy.retryCount++
                    }
                }
            }
            16 -> {
                val eventName = payload as String
                val parameters = extra as Bundle
                if (!CrashShield.isDisabled(IndexingEvents::class.java)) {
                    try {
                        val context = SdkConfig.getApplicationContext()
                        // A new EventLogger is built on the application context for every event
                        // logged here.
                        EventLogger(context, null).logEvent(parameters, eventName)
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(IndexingEvents::class.java, th)
                    }
                }
            }
            17 -> {
                val _this = payload as IndexingManager
                val indexingTask = extra as IndexingTask
                if (!CrashShield.isDisabled(IndexingManager::class.java)) {
                    try {
                        try {
                            // The old timer is cancelled and lastChecksum is cleared first, so the
                            // next content is sent even if it matches what was sent before.
                            _this.timer?.cancel()
                            _this.lastChecksum = null

                            // build a new timer and schedule at some pre-defined period
                            val timer = Timer()
                            // The task runs at once and then every 1000 ms. A TimerTask can be
                            // scheduled only once, so a task that was already scheduled makes this
                            // throw IllegalStateException, which the inner catch logs. The new
                            // timer is stored only after scheduling succeeds.
                            timer.scheduleAtFixedRate(
                                indexingTask,
                                0,
                                1000
                            )
                            _this.timer = timer
                        } catch (e: Exception) {
                            Log.e(
                                IndexingManager.TAG,
                                "Error scheduling indexing job",
                                e
                            )
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(IndexingManager::class.java, th)
                    }
                }
            }
            18 -> {
                val contentString = payload as String
                val _this = extra as IndexingManager

                if (!CrashShield.isDisabled(IndexingManager::class.java)) {
                    try {
                        // The checksum is taken over the bytes in TextCharsets.defaultCharset, so
                        // the same text always yields the same checksum.
                        val contentBytes = contentString.toByteArray(TextCharsets.defaultCharset)
                        var checksum: String? = null
                        // If MD5 is unavailable, NoSuchAlgorithmException is swallowed and
                        // checksum stays null; the send test below treats null as changed, so the
                        // content is then sent every time.
                        try {
                            val digest = MessageDigest.getInstance("MD5")
                            digest.update(contentBytes)
                            val messageDigest = digest.digest()

                            // Create Hex String
                            val hexString = StringBuilder()
                            // Masking nibbles turns each digest byte into exactly two lowercase
                            // hex digits, so signed bytes print correctly. Byte -1 gives shr 4 =
                            // -1, masked to 15, then 15 again, which prints "ff"; byte 10 gives
                            // "0a". A 16-byte digest yields 32 characters.
                            for (aMessageDigest in messageDigest) {
                                val value = aMessageDigest.toInt()
                                hexString.append(Integer.toHexString(value shr 4 and 0xf))
                                hexString.append(Integer.toHexString(value and 0xf))
                            }
                            checksum = hexString.toString()
                        } catch (e: NoSuchAlgorithmException) {
                        }

                        val format = AccessToken.referenceDate
                        val applicationId = AppEventsUtil.currentAccessToken()

                        // send when the checksum is unknown or differs from the last one
                        if (checksum == null || checksum != _this.lastChecksum) {
                            val TAG = IndexingManager.TAG
                            // The checksum passed along may be null; when the content is
                            // unchanged, the early return skips sending.
                            _this.sendIndex(
                                RequestFactory.createIndexRequest(contentString, applicationId, SdkConfig.getClientToken()),
                                checksum
                            )
                        } else return
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(IndexingManager::class.java, th)
                    }
                }
            }
            19 -> {
                val activity = payload as HostActivity
                val callback = extra as ActivityCallback

                val dispatcher = activity.executor
                // The callback and activity are wrapped as a type-2 DispatchRunnable and run on
                // the activity's own executor, not on the current thread.
                val ew = DispatchRunnable(
                    2,
                    callback,
                    activity
                )
                dispatcher.execute(ew)
            }
            20 -> {
                val adsCoreComponent = payload as ListenerHolder
                val cookiesListener = extra as VideoSize

                (adsCoreComponent.listener as PlayerListener).also {
                    val entries = MediaUtil.sdkInt
                    val player = it.player
                    // The size is stored on the player before the event is sent, so a listener
                    // that reads the player's size during the event sees the new value.
                    player.videoSize = cookiesListener
                    player.listeners.sendEvent(25, PlayerEvent(cookiesListener, 1))
                }
            }
            21 -> {
                val adsCoreComponent = payload as ListenerHolder
                val cookiesError = extra as Exception

                (adsCoreComponent.listener as PlayerListener).also {
                    val entries = MediaUtil.sdkInt
                    val analyticsListener = it.player.analyticsCollector

                    // One event time is taken and used both as the send argument and inside the
                    // ErrorEvent, so the two always agree.
                    val eventParameters =
                        analyticsListener.currentEventTime()
                    analyticsListener.sendEvent(
                        eventParameters,
                        1030,
                        ErrorEvent(eventParameters, cookiesError, 0)
                    )
                }
            }
            22 -> {
                val adsCoreComponent = payload as ListenerHolder
                val cookiesData = extra as String

                (adsCoreComponent.listener as PlayerListener).also {
                    val entries = MediaUtil.sdkInt
                    val analyticsListener = it.player.analyticsCollector

                    // This follows the error branch above, with a MessageEvent carrying the string
                    // under the same single event time.
                    val eventParameters =
                        analyticsListener.currentEventTime()
                    analyticsListener.sendEvent(
                        eventParameters,
                        1019,
                        MessageEvent(eventParameters, cookiesData, 0)
                    )
                }
            }
            23 -> {
                val adsLoader = payload as StateSource
                val adsListener = extra as SnapshotListener
                // The state is read by snapshot() when the task runs, not when it was created.
                adsListener.onSnapshot(adsLoader.snapshot())
            }
            24 -> {
                val message = payload as DelegatingFuture<*>
                val future = extra as ScheduledTask<*>
                // a cancelled future also cancels its scheduled task
                if (message.value is Cancellation) {
                    // Any other value leaves the scheduled task untouched.
                    future.cancel(
                        false
                    )
                }
            }
            25 -> {
                val message = payload as GlSurfaceHost
                val surfaceTexture = extra as SurfaceTexture
                // The old texture and surface are held so they can be released only after every
                // player has been switched, so no player is left on a released surface during the
                // swap.
                val oldTexture = message.surfaceTexture
                val oldSurface = message.surface
                val surface = Surface(
                    surfaceTexture
                )
                message.surfaceTexture = surfaceTexture
                message.surface = surface
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop are not seen by this pass.
                for (callback2 in message.listeners as CopyOnWriteArrayList<PlayerListener>) {
                    callback2.player.setSurface(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            26 -> {
                val gestureType = payload as Ref.ObjectRef<TouchState>
                val runnable = extra as Function0<*>
                // The runnable fires only while the state is still IDLE. Setting LONG_CLICK first
                // means a repeated run, or any other check of the state, sees the long click, and
                // the runnable is not invoked twice.
                if (gestureType.element === TouchState.IDLE) {
                    gestureType.element = TouchState.LONG_CLICK
                    runnable.invoke()
                }
            }
            27 -> {
                val listeners = payload as List<ConstraintListener>
                val event = extra as ConstraintTracker
                // currentState is read again for each listener; an empty list does nothing.
                for (listener in listeners) {
                    listener.onConstraintChanged(event.currentState)
                }
            }
            else -> {
                // Any taskType not matched above, including a negative one, lands here. The object
                // is reset before it joins the idle deque, so it enters the pool already cleared.
                val tracer = payload as ObjectPool
                val context = extra as Poolable
                context.reset()
                (tracer.idle as ConcurrentLinkedDeque<Poolable>).add(
                    context
                )
            }
        }
    }
}
