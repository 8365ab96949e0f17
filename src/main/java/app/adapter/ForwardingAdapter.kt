/*
 * Wraps one target object of any type together with an integer tag and implements many unrelated
 * callback interfaces, so a single instance can be passed wherever one of those callbacks is
 * expected. Each method casts the target to the type it needs and forwards the call, for example
 * HTTP results to a CallbackTarget, loaded bitmaps to an ImageLoader, menu events to a MenuHost,
 * and session checks to a Base. Only runSessionCheck reads the tag to choose a branch; the
 * secondary constructors and companion factories simply fix it. The target and tag never change
 * after construction, so a caller must invoke only the methods that match the target it supplied,
 * or the cast throws ClassCastException.
 */
package app.adapter

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.common.internal.g_2
import com.google.android.gms.internal.cast.zza
import com.google.android.gms.internal.cast.zzc
import com.google.android.gms.internal.cast.zzf
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.lansano.otpublishers.headless.UI.TVUI.fragments.x_2
import app.account.AccountRepository
import app.account.EmailVerificationRepository
import app.cast.ImageLoadCallback
import app.cast.ImageLoader
import app.castclient.CacheRequest
import app.castclient.CastApi
import app.castclient.CastClient
import app.castclient.ServiceProxy
import app.content.ContentRepository
import app.continuation.TaskContinuation
import app.common.CrashHandler
import app.common.TaskWaiter
import app.common.UncaughtTask
import app.engine.PlayerController
import app.errors.Errors
import app.events.EventThread
import app.content3.PhotoLoader
import bridge.ViewCallback
import app.listeners.ListenerRegistry
import app.listeners.RegistryListener
import app.manifest.Record
import app.dispatch8.Base
import app.measurement.ConsentState
import app.measurement.ConsentStates
import app.dispatch8.Container
import app.media.SegmentIndex
import app.menu.MenuBuilder
import app.menu.MenuPresenter
import app.net.CallbackTarget
import app.net.DispatchTask
import engineio.Packet
import app.queue.OutgoingPacket
import app.reactive.Acceptor
import app.reactive.Dispatcher
import app.review.InAppReviewRepository
import app.routing.Route
import app.routing.RouteController
import app.routing.RouteDescriptor
import app.routing.RouterState
import app.settings.Settings2
import app.signal.Event
import app.socket.Listener
import app.threading.ThreadChecks
import app.transport.SocketSession
import app.window.MenuHost
import app.window.MenuPanel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException

/**
 * Both fields are set once; methods never check the target's type first, so a mismatched target
 * only shows up as a ClassCastException at the point of use.
 */
open class ForwardingAdapter(@JvmField val target: Any?, @JvmField val tag: Int) :
    OnSuccessListener<Any?>,
    Callback,
    MenuPresenter,
    ImageLoadCallback,
    com.google.android.gms.common.api.internal.v_2,
    SegmentIndex,
    Listener,
    Dispatcher,
    app.reactive.Runnable,
    ViewCallback {

    /**
     * The api argument is dropped; only the names array is stored, and accept later casts the
     * target back to Array<String>.
     */
    constructor(api: CastApi?, names: Array<String>?) : this(names, 17)

    /**
     * This and the constructors below pair a repository with a fixed tag and add no other state.
     */
    constructor(emailVerificationRepository: EmailVerificationRepository) : this(emailVerificationRepository, 4)

    constructor(inAppReviewRepository: InAppReviewRepository) : this(inAppReviewRepository, 14)

    constructor(repository: AccountRepository) : this(repository, 5)

    constructor(relatedImagesRepository: PhotoLoader) : this(relatedImagesRepository, 19)

    constructor(repository: ContentRepository) : this(repository, 3)

    /**
     * The success value must be a Bundle, and the target must be an EventQueue whose context,
     * options, config, executor and logger are passed on together with that Bundle.
     */
    override fun onSuccess(o: Any?) {
        val eq = this.target as EventQueue
        val config = o as Bundle
        zzf.zza(eq.context, eq.options, eq.config, eq.executor, eq.logger).zzc(config)
    }

    /**
     * Network failures reach the CallbackTarget unchanged, and the Call itself is not used.
     */
    override fun onFailure(call: Call, e: IOException) {
        val cb = this.target as CallbackTarget
        cb.handleFailure(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val cb = this.target as CallbackTarget
        cb.handleResponse(response)
    }

    /**
     * A null bitmap is still forwarded, as null, so the loader always gets exactly one result per
     * load.
     */
    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val log = ImageLoader.LOG
        var finalBitmap: Bitmap? = null
        if (bitmap != null) {
            // Letterbox the bitmap into a 16:9 frame of the same width.
            val getWidth = bitmap.width
            val getWidth1 = getWidth.toFloat()
            val getHeight = bitmap.height
            // The frame height is the 16:9 height for this width, rounded: a 1600x600 image gives
            // a height of 900, an offset of (900-600)/2 = 150, and a destination rect from y 150
            // to 750.
            val bottom = (9.0f * getWidth1 / 16.0f + 0.5f).toInt()
            // When the source is taller than 16:9 the offset is negative; for 1600x1000 it is -50,
            // so equal strips are cut off the top and the bottom.
            val i = (bottom - getHeight) / 2.0f
            val dstRect = RectF(0f, i, getWidth1, getHeight + i)
            // The source config can be null, in which case the new bitmap falls back to ARGB_8888.
            val config: Bitmap.Config? = bitmap.config
            val createBitmap = Bitmap.createBitmap(getWidth, bottom, config ?: Bitmap.Config.ARGB_8888)
            // A null source rect draws the whole bitmap scaled into dstRect, and a null paint uses
            // default drawing.
            Canvas(createBitmap).drawBitmap(bitmap, null as Rect?, dstRect, null as Paint?)
            finalBitmap = createBitmap
        }
        (this.target as ImageLoader).onImageReady(finalBitmap, 0)
    }

    /**
     * Must run on the worker thread after initialization; an expired session is reset and flagged,
     * the tick always becomes the last session time, and a session starts whenever the flag is
     * set, including a flag left set by runSessionCheck.
     */
    fun onSessionTick(tick: Long) {
        val base = this.target as Base
        base.checkOnWorkerThread()
        base.checkInitialized()
        val container = base.host as Container
        val sessionTracker = container.store
        Container.checkStore(sessionTracker)
        if (sessionTracker.isSessionExpired(tick)) {
            Container.checkStore(sessionTracker)
            sessionTracker.newSessionFlag.set(true)
            container.getSessionManager().resetSession()
        }
        Container.checkStore(sessionTracker)
        sessionTracker.lastSessionTime.set(tick)
        if (sessionTracker.newSessionFlag.get()) {
            startSession(tick)
        }
    }

    /**
     * Tag 6 notifies the listeners of a ListenerRegistry; every other tag performs a
     * session-expiry check against the wall clock.
     */
    fun runSessionCheck() {
        when (tag) {
            6 -> {
                val registry = this.target as ListenerRegistry
                val iterator = registry.pendingListeners.iterator()
                // Any listener still pending aborts the notification with an error built from the
                // iterator, so no registered listener is notified.
                if (iterator.hasNext()) {
                    throw Errors.fromIterator(iterator)
                }
                // Iterating the copy-on-write list works on a snapshot, so listeners that are
                // added or removed during onEvent do not disturb this loop.
                for (listener in registry.listeners as CopyOnWriteArrayList<RegistryListener>) {
                    listener.onEvent()
                }
                return
            }
            else -> {
                val base = this.target as Base
                base.checkOnWorkerThread()
                val exec = base.host as Container
                val sessionTracker = exec.store
                Container.checkStore(sessionTracker)
                // An expired session is always flagged, but it only starts here when the process
                // importance is 100, which the log reports as foreground; otherwise the flag stays
                // set for the next onSessionTick.
                if (sessionTracker.isSessionExpired(System.currentTimeMillis())) {
                    val svc3 = exec.store
                    Container.checkStore(svc3)
                    svc3.newSessionFlag.set(true)
                    val appProcessInfo = ActivityManager.RunningAppProcessInfo()
                    ActivityManager.getMyMemoryState(appProcessInfo)
                    if (appProcessInfo.importance == 100) {
                        val f = exec.log
                        Container.checkLog(f)
                        f.debug.log("Detected application was in foreground")
                        startSession(System.currentTimeMillis())
                    }
                }
                return
            }
        }
    }

    /**
     * Does nothing while the container is disabled; otherwise it records the start, publishes the
     * session id and logs the start events.
     */
    fun startSession(start: Long) {
        val base = this.target as Base
        base.checkOnWorkerThread()
        val exec = base.host as Container
        if (exec.isEnabled()) {
            val svc3 = exec.store
            Container.checkStore(svc3)
            svc3.lastSessionTime.set(start)
            val elapsed = SystemClock.elapsedRealtime()
            val f = exec.log
            Container.checkLog(f)
            f.debug.log("Session started, time", elapsed)
            // The session id is the start time in whole seconds, truncated: 12345678 ms gives
            // 12345.
            val evt = start / 1000L
            val i = exec.analytics
            Container.checkAnalytics(i)
            i.setUserProperty(start, evt, "auto", "_sid")
            Container.checkStore(svc3)
            // Storing the id and clearing the flag keeps later ticks from starting the same
            // session again.
            svc3.sessionId.set(evt)
            svc3.newSessionFlag.set(false)
            val x = Bundle()
            x.putLong("_sid", evt)
            Container.checkAnalytics(i)
            i.logEvent(x, "auto", "_s", start)
            val fromReferrer = svc3.referrer.get()
            // The referrer event is logged only for a non-empty referrer; null and empty values
            // are skipped.
            if (!TextUtils.isEmpty(fromReferrer)) {
                val b = Bundle()
                b.putString("_ffr", fromReferrer)
                Container.checkAnalytics(i)
                i.logEvent(b, "auto", "_ssr", start)
            }
        }
    }

    /**
     * Hands the Acceptor the shared empty event, so no state is carried into it.
     */
    override fun run() {
        val acceptor = this.target as Acceptor
        acceptor.accept(Event.EMPTY)
    }

    /**
     * Class.cast returns null for a null argument and throws ClassCastException when the argument
     * is not an instance of the class.
     */
    override fun apply(arg: Any?): Any? {
        val cls = this.target as Class<*>
        return cls.cast(arg)
    }

    /**
     * Submenus are resolved to their root menu, because panels are matched by root menu identity.
     */
    override fun updateMenuPanel(menu: MenuBuilder, isOpen: Boolean) {
        val host = this.target as MenuHost
        var realRoot = menu
        val root = menu.getRootMenu()
        val rootChanged = root !== menu
        if (rootChanged) {
            realRoot = root
        }
        val panels = host.panels
        var found: MenuPanel? = null
        val panelCount = panels?.size ?: 0
        // A null panel list counts as empty, null entries are skipped, and only the first match is
        // used.
        for (i in 0 until panelCount) {
            val panel = panels!![i]
            if (panel != null && panel.menu === realRoot) {
                found = panel
                break
            }
        }
        if (found != null) {
            // For a submenu the host is told the panel closed with the root menu, and the panel is
            // closed with true; a root menu closes with the caller's isOpen flag.
            if (rootChanged) {
                host.callOnPanelClosed(found.featureId, found, root)
                host.closePanel(found, true)
            } else {
                host.closePanel(found, isOpen)
            }
        }
    }

    /**
     * Only a root menu is reported, and only when opening is enabled, the window has a callback
     * and the host is not destroyed; the method returns true in every case.
     */
    override fun onMenuPanelOpened(menu: MenuBuilder): Boolean {
        val host = this.target as MenuHost
        val isTop = menu === menu.getRootMenu()
        if (isTop && host.openMenuEnabled) {
            val cb = host.window.getCallback()
            if (cb != null) {
                if (!host.destroyed) {
                    cb.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    /**
     * The time is ignored, so every lookup resolves to the single Record held as the target.
     */
    override fun getRecord(time: Long): Record {
        return this.target as Record
    }

    /**
     * Together with the constant methods below, this describes a single fixed entry: the initial
     * value passes through, there is one step, and delta, offset and duration are zero.
     */
    override fun getInitialValue(time: Long, value: Long): Long {
        return value
    }

    override fun getDelta(time: Long, delta: Long): Long {
        return 0L
    }

    override fun getStepCount(time: Long, steps: Long): Long {
        return 1L
    }

    override fun getScale(time: Long): Long {
        return 1L
    }

    override fun getOffset(time: Long): Long {
        return 0L
    }

    /**
     * Both arguments are ignored and this fixed sentinel is returned.
     */
    override fun getDefaultTime(time: Long, defaultTime: Long): Long {
        return -9223372036854775807L
    }

    override fun getDefaultDuration(): Long {
        return 0L
    }

    /**
     * The parent view is dropped and the three-argument Factory method is called.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        val factory = this.target as LayoutInflater.Factory
        return factory.onCreateView(name, context, attrs)
    }

    override fun isEnabled(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(arg1: Any?, arg2: Any?) {
        val items = this.target as Array<String>
        val client: g_2 = arg1 as CastClient
        val completer = arg2 as TaskCompletionSource<Any>
        val callback = CacheRequest(0, completer)
        val service: zza = client.service as ServiceProxy
        val parcel = service.zza()
        zzc.zze(parcel, callback)
        parcel.writeStringArray(items)
        service.zzd(5, parcel)
    }

    fun processPendingEvents(events: Array<Any?>) {
        val controller = this.target as PlayerController
        // Strings and byte arrays become DispatchTasks with different final arguments, 28 and 29,
        // and elements of any other type are ignored.
        for (evt in events) {
            if (evt is String) {
                val backgroundExecutor = controller.transport
                val copy = evt
                val job = DispatchTask(backgroundExecutor, copy, false, 28)
                EventThread.exec(job)
            } else if (evt is ByteArray) {
                val backgroundExecutor2 = controller.transport
                val copy2 = evt
                val job2 = DispatchTask(backgroundExecutor2, copy2, false, 29)
                EventThread.exec(job2)
            }
        }

        // Clearing the sending flag lets the oldest queued packet go out; only that one packet is
        // sent here, taken first in first out.
        controller.sending = false
        val queue = controller.pendingPackets
        if (!(queue.isEmpty()) && !controller.sending) {
            val popped = queue.removeAt(0) as OutgoingPacket
            controller.sendPacket(popped)
        }
    }

    fun handlePacket(packet: Packet): Boolean {
        val socket = this.target as SocketSession
        // The state moves from 1 to 2 only on an "open" packet, which also marks the socket
        // writable before "open" is emitted.
        if (socket.readyState == 1 && "open" == packet.type) {
            socket.readyState = 2
            socket.writable = true
            socket.emit("open")
        }

        // A "close" packet sets the state to 3 and returns false without emitting "packet"; every
        // other packet, an opening one included, is emitted as "packet" and returns true.
        if ("close" == packet.type) {
            socket.readyState = 3
            socket.emit("close")
            return false
        }

        socket.emit("packet", packet)
        return true
    }

    override fun getDefault(time: Long, maxTime: Long): Long {
        return 0L
    }

    /**
     * A null target does nothing, and the flags value of 0 hides the keyboard without extra
     * options.
     */
    fun hideKeyboard() {
        val view = this.target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard() {
        val anchor = this.target as View?
        if (anchor != null) {
            var view: View?
            if (!anchor.isInEditMode && !anchor.onCheckIsTextEditor()) {
                view = anchor.rootView.findFocus()
            } else {
                anchor.requestFocus()
                view = anchor
            }
            // With no focused view, the window's content view becomes the fallback.
            if (view == null) {
                view = anchor.rootView.findViewById<View>(android.R.id.content)
            }
            // Work is posted only while the view has window focus; posting runs it after the
            // current message instead of immediately.
            if (view != null && view.hasWindowFocus()) {
                view.post(x_2(view, 9))
            }
        }
    }

    fun onRouteDescriptorChanged(controller: RouteController?, descriptor: RouteDescriptor?, routes: Collection<*>?) {
        val state = this.target as RouterState
        // A descriptor from the pending controller creates a new Route with a unique id and
        // selects it with reason 3, after which the pending route and controller are cleared; a
        // null descriptor leaves the pending state as it is.
        if (controller === state.pendingController && descriptor != null) {
            val provider = state.pendingRoute.provider
            val id = descriptor.getId()
            val uniqueId = state.assignUniqueId(provider, id)
            val route = Route(provider, id, uniqueId)
            route.update(descriptor)
            if (state.selectedRoute !== route) {
                state.selectRoute(state, route, state.pendingController, 3, state.pendingRoute, routes)
                state.pendingRoute = null
                state.pendingController = null
                return
            }
        } else if (controller === state.selectedController) {
            if (descriptor != null) {
                state.updateRoute(state.selectedRoute, descriptor)
            }
            state.selectedRoute.setMemberRoutes(routes)
        }
    }

    /**
     * Forwards every argument unchanged to the PhotoLoader; the defaults give an empty command
     * list and empty params.
     */
    suspend fun singletonList(commands: List<String> = emptyList(), recordId: ArrayList<String>, sql: String, params: String = ""): Any? {
        val photoLoader = this.target as PhotoLoader
        return photoLoader.loadPhotoUrlsByKey(commands, recordId, sql, params)
    }

    fun handleUncaughtException(arg1: Settings2, arg2: Thread, arg3: Throwable) {
        val handler = this.target as CrashHandler
        // Locking on the handler makes uncaught exceptions from concurrent threads wait and run
        // one after another.
        synchronized(handler) {
            val msg = "Handling uncaught exception \"" + arg3 + "\" from thread " + arg2.getName()
            // Level 3 is the debug level, so the message is built every time but only logged when
            // debug logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            ThreadChecks.ensureBackgroundThread()
            val epochMillis = System.currentTimeMillis()
            val worker = handler.workers.commonWorker
            val task = UncaughtTask(handler, epochMillis, arg3, arg2, arg1)
            // Chain the crash handling after the work already queued on this worker.
            val completion = synchronized(worker.lock) {
                val wrapped = worker.tail.continueWithTask(worker.executor, TaskContinuation(task, 13))
                worker.tail = wrapped
                wrapped
            }
            try {
                // Blocks the crashing thread until the chained task finishes; timeouts and other
                // failures are logged and not rethrown.
                TaskWaiter.await(completion)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    companion object {
        @JvmStatic
        fun ofCollectionItem(rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int, selected: Boolean): ForwardingAdapter {
            // The item is always created as a non-heading item, with only the selection state
            // taken from the caller.
            val info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected)
            return ForwardingAdapter(info, 11)
        }

        @JvmStatic
        fun fromString(str: String?): ForwardingAdapter {
            // Only a one-character string is decoded through fromCode; null, empty or longer
            // strings give UNINITIALIZED.
            val result = if (!TextUtils.isEmpty(str) && str!!.length <= 1) {
                ConsentStates.fromCode(str[0])
            } else {
                ConsentState.UNINITIALIZED
            }
            return ForwardingAdapter(result, 20)
        }
    }

}
