/*
 * Serves as the abstract base that owns report caching and log-record building for subclasses that
 * supply createReport. It also sends messages over a cast connection. Fields are typed Any and
 * cast at each use, so which methods apply depends on which constructor filled them.
 * loadAttributes locks on sink, creates the report through the subclass once and stores it in
 * listeners. awaitCrashReport and buildLogRecord both obtain the report through loadAttributes.
 * sendMessage checks the payload before issuing a remote write, and nextRequestId hands out ids
 * from a counter held by the sink.
 */
package app.crashreport

import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.j_2
import app.attribute.ErrorSource
import app.cast.CastLogger
import app.cast.Preconditions
import app.cast.ReportListener
import app.castclient.CastClient
import app.castclient.CastClientCall
import app.castclient.CastConnection
import app.codec.Transformer
import app.consent2.FontUtils
import app.holder.ResourceHolder
import app.logging.LogRecordBuilder
import app.telemetry.ReportResult
import app.telemetry.logs.LogProcessor
import app.telemetry.result.ResultCode
import app.onetrust.theme.ThemeDispatcher
import app.wrapper.Delegate
import com.google.android.gms.common.api.internal.z_2
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class ReportSender {
    /**
     * Holds a String under the channel-id constructor and a Delegate under the dispatcher
     * constructor.
     */
    val channelId: Any
    /**
     * Null under the channel-id constructor; under the dispatcher constructor it is a plain object
     * used as the lock in loadAttributes.
     */
    var sink: Any? = null
    val client: Any
    /**
     * Under the channel-id constructor this is a synchronized list of listeners. Under the
     * dispatcher constructor it starts null and later holds the cached ReportResult.
     */
    var listeners: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun addListener(listener: ReportListener) {
        (listeners as MutableList<ReportListener>).add(listener)
    }

    /**
     * With no sink it logs an error and returns without throwing. A missing primary connection
     * throws IllegalStateException, and an empty payload or one over 524288 characters throws
     * IllegalArgumentException. For example, a 524289-character payload logs a warning and then
     * throws.
     */
    fun sendMessage(mediaRequest: Long, data: String) {
        val result = sink as ResourceHolder?
        if (result == null) {
            val logRecord = client as CastLogger
            Log.e(logRecord.tag, logRecord.format("Attempt to send text message without a sink", *arrayOfNulls<Any>(0)))
            return
        }
        val chan = channelId as String
        val resource = result.primary as CastConnection? ?: throw IllegalStateException("Device is not connected")
        val writer = resource as CastClient
        Preconditions.check(chan)
        if (TextUtils.isEmpty(data)) {
            throw IllegalArgumentException("The message payload cannot be null or empty")
        }
        if (data.length > 524288) {
            val writeMd = CastClient.LOGGER
            Log.w(writeMd.tag, writeMd.format("Message send failed. Message exceeds maximum size", *arrayOfNulls<Any>(0)))
            throw IllegalArgumentException("Message exceeds maximum size524288")
        }
        // A send failure is reported to the listener built from the holder and this request id.
        val record = z_2.a()
        val handler = CastClientCall(writer, chan, data, 0)
        record.remoteCall = handler
        record.methodKey = 8405
        writer.doWrite(record.build()).addOnFailureListener(
            j_2(result, mediaRequest, 5)
        )
    }

    abstract fun createReport(attributes: Map<*, *>): ReportResult

    // Builds the report object once from the collected attributes and caches it
    suspend fun loadAttributes(): ReportResult {
        val enabled = client as ThemeDispatcher
        val userUUID = enabled.collectInstallInfo() as Map<*, *>
        // Install info is collected on every call, even when a report is already cached. The lock
        // makes concurrent first callers share a single createReport call.
        synchronized(sink!!) {
            val cached = listeners as ReportResult?
            if (cached == null) {
                val created = createReport(userUUID)
                listeners = created
                return created
            }
            return cached
        }
    }

    /**
     * Returns 0 when there is no sink. Otherwise getAndIncrement returns the counter's current
     * value and advances it, so a counter at 5 yields 5 and then 6.
     */
    fun nextRequestId(): Long {
        val pendingLookups = sink as ResourceHolder?
        if (pendingLookups == null) {
            val deleter = client as CastLogger
            Log.e(deleter.tag, deleter.format("Attempt to generate requestId without a sink", *arrayOfNulls<Any>(0)))
            return 0L
        }
        return (pendingLookups.secondary as AtomicLong).getAndIncrement()
    }

    constructor(channelId: String) {
        Preconditions.check(channelId)
        this.channelId = channelId
        this.client = CastLogger("MediaControlChannel", 0)
        this.listeners = Collections.synchronizedList(ArrayList())
    }

    open suspend fun awaitCrashReport(): ResultCode {
        val provider = loadAttributes().logs.provider
        // The calling thread blocks inside the coroutine until join returns, and the flush result
        // is resumed whether or not it completed.
        return suspendCoroutine { continuation ->
            // Waits up to 10 seconds for the processor to finish
            val flushResult = (provider.sharedState.processor as LogProcessor).flush()
            flushResult.join(10L, TimeUnit.SECONDS)
            continuation.resume(flushResult)
        }
    }

    constructor(host: ThemeDispatcher, device: Delegate) {
        this.client = host
        this.channelId = device
        this.sink = Any()
    }

    /**
     * Each call returns a new builder carrying a fresh random record uid. The three ossdk ids are
     * added only when present, while app state, uptime and thread name are always set.
     */
    open suspend fun buildLogRecord(): LogRecordBuilder {
        val baseContext = loadAttributes()
        val deviceInfo = baseContext.logs.provider.loggerBuilder("loggerBuilder").build().logRecordBuilder()

        return deviceInfo.also { resolver ->
            val environment = channelId as Delegate
            val pendingEntries = LinkedHashMap<String, String>()

            val recordUuid = UUID.randomUUID()
            pendingEntries["log.record.uid"] = recordUuid.toString()

            val opts = environment.settings as ReportSettings
            FontUtils.putIfPresent(pendingEntries, "ossdk.app_id", opts.getAppId())
            FontUtils.putIfPresent(pendingEntries, "ossdk.onesignal_id", opts.getOnesignalId())
            FontUtils.putIfPresent(pendingEntries, "ossdk.push_subscription_id", opts.getPushSubscriptionId())
            pendingEntries["app.state"] = opts.getAppState() as String
            pendingEntries["process.uptime"] = opts.getProcessUptime().toString()
            pendingEntries["thread.name"] = opts.getCurrentThreadName()

            val immutableEntries = Collections.unmodifiableMap(pendingEntries)
            for ((key, value) in immutableEntries) {
                // Every key is turned into a string-typed attribute key before the value is set on
                // the builder.
                val keyAttribute = Transformer.createKey(key, ErrorSource.STRING)
                resolver.setAttribute(keyAttribute, value)
            }
        }
    }
}
