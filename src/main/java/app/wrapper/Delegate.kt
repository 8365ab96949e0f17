/*
 * Wraps one untyped `delegate`, set by the chosen constructor, and implements many unrelated
 * callbacks, each casting that field to the single type it needs. An instance therefore serves
 * only the methods that match what it was built with, and the others throw ClassCastException. The
 * main groups are wire-format writers (varint, zigzag, fixed, length-prefixed bytes) over ByteSink
 * or BufferedSink, big-endian readers over a ByteBuffer, and leanback layout helpers that offset
 * adapter positions by the manager's `f`. Others forward billing results, back off token refresh,
 * carry pointer state across batches in a LongMap and map token outcomes. The companion lazily
 * builds one shared instance over a SignInStore.
 */
package app.wrapper

import accessibility.ViewCommand
import accounts.RepositoryHolder
import activityresult.ActivityOutcome
import activityresult.ResultCallback
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.leanback.widget.n
import androidx.leanback.widget.y0_2
import androidx.recyclerview.widget.q1_2
import animation.AnimationStates
import animation.DecaySpec
import animation.FixedSpec
import animation.Spec
import animation.SpecProvider
import arrays.ArrayCopy
import auth.TokenRefreshException
import collection.LongMap
import collection.SimpleMap
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.internal.b0_2
import com.google.android.gms.common.api.internal.d1_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.common.api.internal.v_2
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzie
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.behavior.SwipeDismissBehavior
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import compat.ViewSupport
import connection.ConnectionStatus
import coroutines.SuspendMarker
import errors.CodedException
import events.PointerFrame
import fidocallbacks.TaskResultCallback
import fidorequests.RequestOptions
import geometry.PositionMapper
import image.EndOfDataException
import image.HeaderReader
import imaging.FileDescriptorCounter
import imaging.HardwareBitmapPolicy
import imaging.ImageLogger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import jobs.BackgroundTask
import okio.BufferedSink
import okio.ByteString
import org.json.JSONException
import app.orientation.mode.Failure
import outcome.FailureReason
import outcome.Outcome
import app.orientation.mode.Success
import pipeline.Stage
import pointer.PointerChange
import pointer.PointerState
import pointer.RawPointer
import proto.ByteSink
import proto.IntSizer
import protocol.IntEncoding
import racecentre.RaceCentreInfoRepository
import repository.RemoteSource
import repository.TokenRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import scroll.DecayRunner
import scroll.FlingAnimator
import scroll.FlingFrame
import scroll.FlingResult
import session.RefreshTask
import sizing.PixelExtent
import sizing.TargetSize
import support.PointerEventBatch
import tasks.SuspendTask
import timing.Throttle
import token.TokenAvailable
import token.TokenMissing
import token.TokenState
import tokenrefresh.RefreshScheduler
import ui.ScrollScope
import ui.TextUtil
import wire.TagEncoding

class Delegate : ViewCommand, d1_2, Callback<Any>, SpecProvider, Stage, HardwareBitmapPolicy,
    ResultCallback<Any?>, HeaderReader, v_2<Any?, Any?>, FlingAnimator, OnFailureListener {
    /**
     * Each method casts this field to its own expected type, so the constructor or getInstance
     * must have stored that type before the method is called.
     */
    var delegate: Any? = null

    constructor(o: Any?) {
        this.delegate = o
    }

    constructor(raceCentreInfoRepository: RaceCentreInfoRepository) {
        this.delegate = raceCentreInfoRepository
    }

    constructor(sink: BufferedSink) {
        this.delegate = sink
    }

    /**
     * Any kind other than 8, 10 or 13 falls back to an empty LongMap, which is the type
     * mergeTimeline expects.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> delegate = Throttle(500L)
            // The set holds its members weakly, so an entry disappears once nothing else
            // references it.
            10 -> delegate = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
            13 -> delegate = androidx.recyclerview.widget.b_2(1)
            else -> delegate = LongMap(null)
        }
    }

    constructor(buffer: ByteBuffer) {
        this.delegate = buffer
        // This changes the order of the caller's buffer object itself, not of a copy, so other
        // holders of the same buffer see big-endian order too.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Leaves `delegate` null; getInstance fills it in before the instance is published.
     */
    constructor()

    companion object {

        @JvmField
        var instance: Delegate? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): Delegate {
            val applicationContext = context.applicationContext
            var result: Delegate?
            synchronized(Delegate::class.java) {
                result = instance
                if (result == null) {
                    val inst = Delegate()
                    val store = SignInStore.getInstance(applicationContext)
                    inst.delegate = store
                    // The store is initialized before the first read, so the account lookup below
                    // sees the persisted values.
                    store.initialize()
                    val accountKey = store.get("defaultGoogleSignInAccount")
                    // A null or empty default account key skips the options lookup entirely.
                    if (!TextUtils.isEmpty(accountKey)) {
                        val optionsJson = store.get(SignInStore.keyOf("googleSignInOptions", accountKey))
                        if (optionsJson != null) {
                            try {
                                GoogleSignInOptions.b(optionsJson)
                            } catch (e: JSONException) {
                                // Unparsable stored options are ignored.
                            }
                        }
                    }
                    // The shared field is written only after the store is attached and read, so no
                    // caller receives a half-built instance.
                    instance = inst
                    result = inst
                }
            }
            // Both branches assign `result`, so the non-null assertion holds.
            return result!!
        }

        /**
         * Creates a [q_2] for the given `listener` dispatched on `looper`.
         */
        @JvmStatic
        fun <L> createLooperListenerHolder(looper: Looper, listener: L, listenerKey: String): q_2<L> {
            j0_2.k(listener, "Listener must not be null")
            j0_2.k(looper, "Looper must not be null")
            j0_2.k(listenerKey, "Listener type must not be null")
            return q_2(looper, listener, listenerKey)
        }

        /**
         * Creates a [q_2] for the given `listener` whose callbacks run on `executor`.
         */
        @JvmStatic
        fun <L> createExecutorListenerHolder(listener: L, listenerKey: String, executor: Executor): q_2<L> {
            j0_2.k(listener, "Listener must not be null")
            j0_2.k(executor, "Executor must not be null")
            return q_2(listener, listenerKey, executor)
        }

        /**
         * Creates a [com.google.android.gms.common.api.internal.o] for the given `listener` and type.
         */
        @JvmStatic
        fun <L> createListenerHolder(listener: L, listenerKey: String): com.google.android.gms.common.api.internal.o<L> {
            j0_2.k(listener, "Listener must not be null")
            j0_2.h(listenerKey, "Listener type must not be empty")
            return com.google.android.gms.common.api.internal.o(listener, listenerKey)
        }

        // Writes `requested` through writeSignedInt with the DEFAULT encoding; the writers below
        // use this as the length prefix ahead of their payload.
        @JvmStatic
        fun ensureSpace(i_: Delegate, b_: ByteSink, requested: Int) {
            i_.writeSignedInt(b_, requested, IntEncoding.DEFAULT)
        }

    }

    fun writeByteString(value: ByteString) {
        (delegate as BufferedSink).write(value)
    }

    /**
     * Writes a length prefix and then the raw bytes. An empty array produces only the prefix and
     * returns before any capacity request.
     */
    fun writeBytes(bytes: ByteArray) {
        val sink = delegate as ByteSink
        ensureSpace(this, sink, bytes.size)
        val length = bytes.size
        if (length == 0) {
            return
        }
        // Capacity is reserved before the copy so the target array can hold all `length` bytes.
        // The position is then advanced so the next write appends after them.
        sink.ensureCapacity(length)
        val target = sink.data
        ArrayCopy.copyRange(sink.position, 0, length, bytes, target)
        sink.position += length
    }

    fun writeTaggedInt(tag: Int, value: Int, encoding: IntEncoding) {
        val sink = delegate as ByteSink
        // The prefix is the size `value` occupies under the chosen encoding: FIXED is sized with
        // IntSizer.i32 and every other encoding with IntSizer.VARINT.
        ensureSpace(this, sink, (if (encoding == IntEncoding.FIXED) IntSizer.i32 else IntSizer.VARINT).sizeOf(value))
        writeSignedInt(sink, tag, encoding)
    }

    /**
     * Copies the filled part of `output` (indices 0 until its position) after a prefix equal to
     * that count. `output` keeps its own position, so it can be written again.
     */
    fun writeNested(output: ByteSink) {
        val sink = delegate as ByteSink
        ensureSpace(this, sink, output.position)
        val length = output.position
        sink.ensureCapacity(length)
        val source = output.data
        val target = sink.data
        ArrayCopy.copyRange(sink.position, 0, length, source, target)
        sink.position += length
    }

    fun writeTag(field: Int, fieldEncoding: TagEncoding) {
        // The field number takes the upper bits and the encoding code the low three. For example,
        // field 1 with code 2 gives 8 or 2 = 10, written as the single byte 0x0A.
        val tag = field shl 3 or fieldEncoding.code
        writeVarint32(tag)
    }

    /**
     * Emits seven bits per byte, lowest group first, setting the high bit on every byte except the
     * last. For example, 300 becomes 0xAC (44 or 0x80) and then 0x02. The unsigned shift lets
     * negative values end after five bytes.
     */
    fun writeVarint32(value: Int) {
        var remaining = value
        val sink = delegate as BufferedSink
        while ((remaining and 0x7f.inv()) != 0) {
            sink.writeByte(remaining and 0x7f or 0x80)
            remaining = remaining ushr 7
        }
        sink.writeByte(remaining)
    }

    /**
     * Works the same way as writeVarint32 over 64 bits, so a negative long takes ten bytes because
     * ushr shifts zeros into the top.
     */
    fun writeVarint64(value: Long) {
        var remaining = value
        val sink = delegate as BufferedSink
        while ((0x7fL.inv() and remaining) != 0L) {
            sink.writeByte(remaining.toInt() and 0x7f or 0x80)
            remaining = remaining ushr 7
        }
        sink.writeByte(remaining.toInt())
    }

    /**
     * Holds both this object's monitor and the store's own lock, so the clear cannot interleave
     * with other code that takes the store lock.
     */
    @Synchronized
    fun clear() {
        val store = delegate as SignInStore
        val lock: ReentrantLock = store.lock
        lock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Dispatches on the encoding's ordinal. Ordinal 0 writes a plain varint, 1 writes a zigzag
     * varint and 2 writes four fixed bytes. Any other ordinal throws CodedException(11).
     */
    fun writeSignedInt(output: ByteSink, i: Int, a: IntEncoding) {
        val ordinal = a.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw CodedException(11)
                }
                (delegate as ByteSink).writeFixed32(Integer.reverseBytes(i))
                return
            }
            // Zigzag encoding keeps small negative values short.
            val zigzag = (i shr 31) xor (i shl 1)
            // Five bytes is the longest varint a 32-bit value needs. A zigzag result below 128
            // then takes the one-byte path without using the length table.
            output.ensureCapacity(5)
            if ((zigzag and 0x7f.inv()) == 0) {
                output.data[output.position++] = zigzag.toByte()
                return
            }
            val widened = zigzag.toLong()
            // The byte count comes from ByteSink.varintLengths, indexed by the number of leading
            // zero bits in the 64-bit value.
            output.writeVarint(ByteSink.varintLengths[java.lang.Long.numberOfLeadingZeros(widened)], widened)
            return
        }
        // In the plain path the int is sign-extended to a long, so a negative input is encoded
        // from all 64 bits.
        val l_ = i.toLong()
        val leading = ByteSink.varintLengths[java.lang.Long.numberOfLeadingZeros(l_)]
        output.ensureCapacity(leading + 1)
        output.writeVarint(leading, l_)
    }

    /**
     * Mirrors writeSignedInt for 64-bit values: the zigzag form uses a 63-bit shift, and the fixed
     * form reverses eight bytes into the `delegate` sink.
     */
    fun writeSignedLong(output: ByteSink, l: Long, a: IntEncoding) {
        val ordinal = a.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw CodedException(11)
                }
                (delegate as ByteSink).writeFixed64(java.lang.Long.reverseBytes(l))
                return
            }
            val zigzag = (l shr 63) xor (l shl 1)
            val length = ByteSink.varintLengths[java.lang.Long.numberOfLeadingZeros(zigzag)]
            output.ensureCapacity(length + 1)
            output.writeVarint(length, zigzag)
            return
        }
        val leading = ByteSink.varintLengths[java.lang.Long.numberOfLeadingZeros(l)]
        output.ensureCapacity(leading + 1)
        output.writeVarint(leading, l)
    }

    /**
     * Handles the result of the external offer flow. It builds extras, sends the response code to
     * the activity's receiver when one is set, logs problems and finishes the activity on every
     * path.
     */
    override fun onResult(result: Any?) {
        val activity = delegate as ProxyBillingActivityV2
        val outcome = result as ActivityOutcome
        val data = outcome.data
        val resultCode = outcome.resultCode

        // Extras come from the result intent and may stay null. They are created only when error
        // details must be added, so a successful result can send null extras.
        var extras: Bundle? = if (data == null) null else data.extras
        // -1 is Activity.RESULT_OK; any other result code records ERROR_IN_ACTIVITY_RESULT and a
        // details string in the extras.
        if (resultCode != -1) {
            if (extras == null) {
                extras = Bundle()
            }
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with resultCode: $resultCode")
            extras.putInt("INTERNAL_LOG_ERROR_REASON", zzie.ERROR_IN_ACTIVITY_RESULT.zza())
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "External offer flow finished with error resultCode: $resultCode")
        }
        val responseCode: Int = zzc.zzh(data, "ProxyBillingActivityV2").a
        val resultReceiver = activity.X
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, extras)
        } else {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow result receiver is null")
        }
        if (responseCode != 0) {
            zzc.zzn("ProxyBillingActivityV2", "External offer flow finished with billing responseCode: $responseCode")
        }
        // The activity is finished even when no receiver was available to get the result.
        activity.finish()
    }

    override fun onFailure(e: Exception) {
        // Only TokenRefreshException triggers a reschedule; every other exception is ignored.
        if (e is TokenRefreshException) {
            val logger = RefreshScheduler.logger
            logger.log("Failure to refresh token; scheduling refresh after failure")
            val scheduler = (delegate as RefreshTask).scheduler as RefreshScheduler
            val seconds = scheduler.intervalSeconds.toInt()
            // Doubles the delay up to 960 seconds, then stays there; other values restart at 30.
            scheduler.intervalSeconds = when (seconds) {
                30, 60, 120, 240, 480 -> 2L * scheduler.intervalSeconds
                960 -> 960L
                else -> 30L
            }
            // Worked case: an interval of 240 becomes 480, so nextRefreshAt is now plus 480000 ms
            // and the runnable is posted with that same 480000 ms delay. An interval of 0 or 45
            // restarts at 30.
            val currentTimeMillis = System.currentTimeMillis()
            scheduler.nextRefreshAt = scheduler.intervalSeconds * 1000L + currentTimeMillis
            logger.log(TextUtil.prefixed(scheduler.nextRefreshAt, "Scheduling refresh for "))
            scheduler.handler.postDelayed(scheduler.refreshRunnable, scheduler.intervalSeconds * 1000L)
        }
    }

    /**
     * When the K flag is clear and J reports canRecover, this sets K, reports the suspension and
     * returns. Otherwise it clears K and defers to b0_2.l. The early return still runs the finally
     * block, so the lock is released.
     */
    override fun u(i: Int, z: Boolean) {
        val b0_ = delegate as b0_2
        val lock: Lock = b0_.L
        lock.lock()
        try {
            if (!b0_.K) {
                val status = b0_.J
                if (status != null && status.canRecover()) {
                    b0_.K = true
                    b0_.e.onConnectionSuspended(i)
                    return
                }
            }
            b0_.K = false
            b0_2.l(b0_, i, z)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Records the status and runs b0_2.m while holding the same lock L used by u and d.
     */
    override fun j(result: ConnectionStatus) {
        val b0_ = delegate as b0_2
        b0_.L.lock()
        try {
            b0_.I = result
            b0_2.m(b0_)
        } finally {
            b0_.L.unlock()
        }
    }

    /**
     * The first non-null bundle is kept, and later bundles are merged into it, so their keys
     * overwrite earlier ones. A null state leaves the saved bundle unchanged.
     */
    override fun d(state: Bundle?) {
        val b0_ = delegate as b0_2
        b0_.L.lock()
        try {
            val saved = b0_.H
            if (saved == null) {
                b0_.H = state
            } else if (state != null) {
                saved.putAll(state)
            }
            b0_.I = ConnectionStatus.SUCCESS
            b0_2.m(b0_)
        } finally {
            b0_.L.unlock()
        }
    }

    /**
     * Only logs the failure message; no retry is attempted here.
     */
    override fun onFailure(call: Call<Any>, e: Throwable) {
        OTLogger.b(
            6,
            "TV Vendor",
            "IAB Vendor Disclosure API Failed :  " + e.message
        )
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        OTLogger.b(
            4,
            "TV Vendor",
            "IAB Vendor Disclosure API Success"
        )
        // Each successful response starts a new plain thread running the background task, so this
        // callback returns without waiting for the work.
        val vendorDataTask = BackgroundTask(12, this, response)
        Thread(vendorDataTask).start()
    }

    override fun accept(client: Any?, source: Any?) {
        // The completion source is wrapped in a TaskResultCallback and handed to the service
        // together with the RequestOptions held in `delegate`, so it is not completed in this
        // method.
        val fidoClient: com.google.android.gms.common.internal.g_2 = client as zzp
        val completion = source as TaskCompletionSource<Any?>
        val callback = TaskResultCallback(completion)
        (fidoClient.getService() as zzs).zzc(callback, delegate as RequestOptions)
    }

    override fun hasImageBitmapAvailable(): Boolean {
        val logger = delegate as ImageLogger?
        val available: Boolean
        // Locks on the shared FileDescriptorCounter object, so the counters and cached flag are
        // consistent across every Delegate that calls this.
        synchronized(FileDescriptorCounter) {
            // Re-counts open descriptors every 30 calls or 30 seconds.
            if (FileDescriptorCounter.decodesSinceCheck++ >= 30 || SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000) {
                var isListingAvailable = false
                FileDescriptorCounter.decodesSinceCheck = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val list = FileDescriptorCounter.descriptorDirectory.list()
                // A null directory listing counts as zero entries and therefore reports
                // descriptors as free. Fewer than 800 entries counts as available.
                val count = (list ?: arrayOfNulls<String>(0)).size
                if (count < 800) {
                    isListingAvailable = true
                }
                FileDescriptorCounter.hasFreeDescriptors = isListingAvailable
                if (!isListingAvailable && logger != null) {
                    ImageLogger.log(
                        "FileDescriptorCounter",
                        5,
                        "Unable to allocate more hardware bitmaps. Number of used file descriptors: $count",
                        null
                    )
                }
            }
            // Between recounts the cached flag from the last check is returned unchanged.
            available = FileDescriptorCounter.hasFreeDescriptors
        }
        return available
    }

    @Throws(EndOfDataException::class)
    override fun getUInt8(): Short {
        // Throws EndOfDataException instead of letting ByteBuffer underflow. The mask maps a
        // signed byte such as -1 to 255.
        val buffer = delegate as ByteBuffer
        if (buffer.remaining() < 1) {
            throw EndOfDataException()
        }
        return (buffer.get().toInt() and 0xff).toShort()
    }

    @Throws(EndOfDataException::class)
    override fun getUInt16(): Int {
        // The first byte read becomes the high byte, so 0x12 then 0x34 yields 0x1234. If only one
        // byte remains, it is consumed before the second read throws.
        return getUInt8().toInt() shl 8 or getUInt8().toInt()
    }

    /**
     * Copies at most `byteCount` bytes into the start of `target`. It returns -1 when no bytes
     * remain and also when `byteCount` is 0, since both make the range 0.
     */
    override fun read(byteCount: Int, target: ByteArray): Int {
        val buffer = delegate as ByteBuffer
        val range = Math.min(byteCount, buffer.remaining())
        if (range == 0) {
            return -1
        }
        buffer.get(target, 0, range)
        return range
    }

    override fun skip(byteCount: Long): Long {
        val buffer = delegate as ByteBuffer
        // The skip is clamped to the bytes that remain, so asking for 100 with 10 left moves 10
        // and returns 10.
        val skipped = Math.min(buffer.remaining().toLong(), byteCount).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * `index` is ignored; every call returns the same FixedSpec held in `delegate`.
     */
    override fun get(index: Int): Spec = delegate as FixedSpec

    fun getChildCount(): Int {
        val layoutManager = delegate as androidx.leanback.widget.q_2
        // Adds the offset `f`, which the position-based helpers below subtract before calling
        // findViewByPosition, so the count and positions share one index space.
        return layoutManager.e.b() + layoutManager.f
    }

    fun getItemViewType(position: Int): Int {
        val v_ = delegate as androidx.leanback.widget.q_2
        val v = v_.findViewByPosition(position - v_.f)
        // Bit 0x40000 of `k` selects which of `d`'s two measures is returned for the found view.
        return if ((v_.k and 0x40000) != 0) {
            v_.d.b(v)
        } else {
            v_.d.e(v)
        }
    }

    fun getDecoratedSize(position: Int): Int {
        val layoutManager = delegate as androidx.leanback.widget.q_2
        val view = layoutManager.findViewByPosition(position - layoutManager.f)
        val rect = androidx.leanback.widget.q_2.N
        // Fills the shared static rect N, and throws if no view exists at the translated position.
        // Width is used when `c` is 0, height otherwise.
        layoutManager.getDecoratedBoundsWithMargins(view!!, rect)
        return if (layoutManager.c == 0) {
            rect.width()
        } else {
            rect.height()
        }
    }

    fun removeView(position: Int) {
        val layoutManager = delegate as androidx.leanback.widget.q_2
        val view = layoutManager.findViewByPosition(position - layoutManager.f)
        // Views are scrapped while a layout pass is running, recycled otherwise.
        if ((layoutManager.k and 3) == 1) {
            // Both paths use the same `j` recycler. The non-null assertion throws if no view is
            // found at the position.
            layoutManager.detachAndScrapView(view!!, layoutManager.j)
            return
        }
        layoutManager.removeAndRecycleView(view!!, layoutManager.j)
    }

    /**
     * Obtains the view for `position`, adds it to the manager unless its holder is already
     * removed, and fixes up focus. It always stores the view in `selected[0]` and returns its size
     * along the axis chosen by `c`.
     */
    fun bindView(position: Int, append: Boolean, selected: Array<Any?>, disappearing: Boolean): Int {
        val v_ = delegate as androidx.leanback.widget.q_2
        val i = position - v_.f
        val v = v_.j.d(i)
        val layoutParams: q1_2 = v.layoutParams as n
        v_.b.N(v)
        // A removed item is not attached, but it is still returned and measured below.
        if (!layoutParams.a.isRemoved) {
            if (disappearing) {
                if (append) {
                    v_.addDisappearingView(v)
                } else {
                    v_.addDisappearingView(v, 0)
                }
            } else if (append) {
                v_.addView(v)
            } else {
                v_.addView(v, 0)
            }
            val childVisibility = v_.q
            // -1 means no visibility override; any other value is applied to every bound child.
            if (childVisibility != -1) {
                v.visibility = childVisibility
            }

            val v1 = v_.o
            if (v1 != null) {
                val v2_ = v1.u
                if (!v1.s) {
                    val pending = v1.t
                    if (pending != 0) {
                        // Walks through the pending moves, selecting each focusable visible child.
                        var index = if (pending > 0) v2_.m + v2_.B else v2_.m - v2_.B
                        var focusView: View? = null
                        while (v1.t != 0) {
                            val candidate = v1.b.M.findViewByPosition(index) ?: break
                            if (candidate.visibility == 0 && (!v2_.hasFocus() || candidate.hasFocusable())) {
                                v2_.m = index
                                var t = v1.t
                                if (t > 0) {
                                    t--
                                    v1.t = t
                                } else {
                                    t++
                                    v1.t = t
                                }
                                focusView = candidate
                            }
                            if (v1.t > 0) {
                                index += v2_.B
                                continue
                            }
                            index -= v2_.B
                        }
                        if (focusView != null && v2_.hasFocus()) {
                            // Bit 0x20 is set only for the duration of requestFocus and cleared
                            // right after.
                            v2_.k = v2_.k or 0x20
                            focusView.requestFocus()
                            v2_.k = v2_.k and 0x20.inv()
                        }
                    }
                }
            }
            if (v.findFocus() != null) {
                v.layoutParams as n
            }
            val flags = v_.k
            // When `k and 3` is not 1, e() runs only for the current position `m` and only with no
            // `o` pending. When it is 1 and bit 4 is clear, bit 0x10 decides between matching `m`
            // exactly and adopting the first focusable child at or after `m`.
            if ((flags and 3) != 1) {
                if (position == v_.m && v_.o == null) {
                    v_.e()
                }
            } else if ((flags and 4) == 0) {
                val pendingFocus = flags and 0x10
                if (pendingFocus == 0 && position == v_.m) {
                    v_.e()
                } else if (pendingFocus != 0 && position >= v_.m && v.hasFocusable()) {
                    v_.m = position
                    v_.k = v_.k and 0x10.inv()
                    v_.e()
                }
            }
            v_.t(v)
        }
        selected[0] = v
        // Uses the same `c` test as getDecoratedSize, so the returned size follows the same axis.
        return if (v_.c == 0) {
            v_.j(v)
        } else {
            v_.i(v)
        }
    }

    override fun animateValue(scope: ScrollScope, to: Float, from: Float, fl: Function1<Any?, Any?>, sp: FlingFrame): Any? {
        // Starts from an animation state built from 0f and `from`, and runs the decay spec held in
        // `delegate`.
        val a = DecayRunner.animate(
            scope,
            to,
            AnimationStates.create(0.0f, from, 28),
            delegate as DecaySpec,
            fl,
            sp
        )
        // The suspension marker is passed through unchanged so the caller suspends. Any other
        // value must be a FlingResult, or the cast throws.
        return if (a === SuspendMarker.COROUTINE_SUSPENDED) {
            a
        } else {
            a as FlingResult
        }
    }

    override fun dismissView(view: View): Boolean {
        val v = delegate as SwipeDismissBehavior<View>
        // When the behavior rejects the view, it is left untouched and false is returned.
        val canDismiss = v.v(view)
        var isRtl = 0
        if (canDismiss) {
            val viewMap = ViewSupport.viewMap
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            if (view.layoutDirection == 1) {
                isRtl = 1
            }
            val direction = v.e
            // The view slides left by its width when `e` is 0 in RTL or `e` is 1 in LTR, and right
            // otherwise. For example, `e` 0 in LTR moves it right by its width.
            view.offsetLeftAndRight(if (direction == 0 && isRtl != 0 || direction == 1 && isRtl == 0) -view.width else view.width)
            view.alpha = 0.0f
            val listener = v.b
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    /**
     * Maps the repository outcome. An available token becomes Success with its value, and a
     * missing token becomes Failure(MISSING). A failure keeps its error. Any other state or
     * outcome type throws CodedException(11).
     */
    suspend fun requestFreshToken(isLocalCheck: Boolean): Outcome {
        val holder = delegate as RepositoryHolder
        val repository = holder.repository as TokenRepository
        val result = repository.load(isLocalCheck, SuspendTask(repository, null, 13)) as Outcome
        if (result is Success) {
            val state = result.value as TokenState
            if (state is TokenAvailable) {
                return Success(state.value)
            }
            if (state != TokenMissing) {
                throw CodedException(11)
            }
            return Failure(FailureReason.MISSING)
        }
        if (result !is Failure) {
            throw CodedException(11)
        }
        return Failure(result.error)
    }

    suspend fun fetchData(): Any? {
        val l = delegate as RemoteSource
        return l.service.api.load()
    }

    /**
     * Returns true only when both dimensions exceed 100 pixels. A dimension that is not a
     * PixelExtent counts as Int.MAX_VALUE, so 200 by 50 is false, 200 by a non-pixel height is
     * true and exactly 100 is not large.
     */
    override fun isLargeDiff(size: TargetSize): Boolean {
        val a = size.width
        val z = a is PixelExtent
        val i1 = Int.MAX_VALUE
        val widthPx = if (z) {
            (a as PixelExtent).pixels
        } else {
            Int.MAX_VALUE
        }
        if (widthPx > 100) {
            val b = size.height
            val heightPx = if (b is PixelExtent) {
                (b as PixelExtent).pixels
            } else {
                i1
            }
            if (heightPx > 100) {
                return true
            }
        }
        return false
    }

    /**
     * `delegate` holds the last down state per pointer id and persists across batches. Each raw
     * pointer becomes a PointerChange carrying both its current values and the previous uptime,
     * position and down flag.
     */
    fun mergeTimeline(batch: PointerEventBatch, mapper: PositionMapper): PointerFrame {
        val previous = delegate as LongMap
        val list = batch.pointers as List<*>
        val changes = LongMap(list.size)
        val size = list.size
        for (i in 0 until size) {
            val x = list[i] as RawPointer
            val id = x.id
            val w = previous.get(id) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val wasDown: Boolean
            if (w == null) {
                // A pointer with no stored state uses its own uptime and position as the previous
                // values, with wasDown false.
                previousUptime = x.uptime
                previousPosition = x.position
                wasDown = false
            } else {
                previousUptime = w.uptime
                wasDown = w.down
                // The stored screen position is converted to local coordinates at merge time, so a
                // layout move between batches is reflected in the previous position.
                previousPosition = mapper.toLocal(w.screenPosition)
            }
            val changeId = x.id
            changes.put(
                changeId,
                PointerChange(
                    changeId, x.uptime, x.position, x.down, x.pressure, previousUptime, previousPosition, wasDown,
                    x.type, x.history, x.scrollDelta, x.originalPosition, x.eventFlags, x.source
                )
            )
            // Only down pointers are remembered; an up pointer's entry is dropped, so its next
            // press starts fresh. Ids missing from a batch keep their entries.
            val down = x.down
            if (down) {
                previous.put(id, PointerState(x.uptime, x.screenPosition, down))
            } else {
                previous.remove(id)
            }
        }
        return PointerFrame(changes, batch)
    }

    fun layoutChild(item: Any?, index: Int, length: Int, rowIndex: Int, edge: Int) {
        var scroll = edge
        val layoutManager = delegate as androidx.leanback.widget.q_2
        val alignment = layoutManager.F
        val v = item as View
        // An unset edge falls back to the primary axis alignment.
        if (scroll == Int.MIN_VALUE || scroll == Int.MAX_VALUE) {
            if (!layoutManager.D.c) {
                scroll = (alignment.primaryAxis as y0_2).j
            } else {
                val axis = alignment.primaryAxis as y0_2
                scroll = axis.i - axis.k
            }
        }

        val end: Int
        val start: Int
        // The flag `D.c` picks the growth direction. With scroll 100 and length 40, the child
        // spans 100 to 140 when the flag is clear and 60 to 100 when it is set.
        if (!layoutManager.D.c) {
            end = length + scroll
            start = scroll
        } else {
            start = scroll - length
            end = scroll
        }

        val secondaryStart = layoutManager.m(rowIndex) + (alignment.secondaryAxis as y0_2).j - layoutManager.r
        val stateBundle = layoutManager.K
        if ((stateBundle.childStates as SimpleMap?) != null) {
            val key = Integer.toString(index)
            // Saved child state is removed as it is restored, so each index is restored at most
            // once. The key is the index as a decimal string.
            val array = (stateBundle.childStates as SimpleMap).remove(key) as SparseArray<Parcelable>?
            if (array != null) {
                v.restoreHierarchyState(array)
            }
        }
        layoutManager.r(v, rowIndex, start, end, secondaryStart)
        if (!layoutManager.e.g) {
            layoutManager.M()
        }
        // These follow-up steps run only when `k and 3` is not 1, the same test bindView uses.
        // They update `o`'s pending count `t` and may call e() when the pending count is 0 or its
        // sign-specific condition on the owner holds.
        if ((layoutManager.k and 3) != 1) {
            val v_ = layoutManager.o
            if (v_ != null) {
                val owner = v_.u
                if (v_.s) {
                    val t = v_.t
                    if (t != 0) {
                        v_.t = owner.x(t, true)
                    }
                }
                val pending = v_.t
                if (pending == 0 || pending > 0 && owner.p() || v_.t < 0 && (owner.itemCount == 0 || owner.b.I(0) != null)) {
                    v_.a = owner.m
                    v_.e()
                }
            }
        }
    }
}
