/*
 * Routes many unrelated small callbacks through one class. The constructor stores a captured
 * object and a kind code. Each interface method casts that object to the type it needs, and kind
 * picks a branch where one method serves several callers. The work covers Task continuations,
 * loading a tensor model file and then its rule files, session player commands, event-store
 * queries and pruning inside SQLite transactions, caption analytics and codec scoring. Each kind
 * must be paired with a target of the matching type, because a wrong pairing throws
 * ClassCastException at the cast.
 */
package callbacks

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.Surface

import androidx.fragment.app.q1_2

import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsMoments
import com.ixsafen.fenrinex.features.videos.players.ui.a_2
import com.ixsafen.fenrinex.shared.FenriNex
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.concurrent.CountDownLatch

import org.json.JSONObject

import clientmetrics.ClientMetrics
import clientmetrics.DropReason
import codec.CodecDescriptor
import codec.CodecLookup
import codec.CodecScorer
import commands.CommandRequest
import concurrent.CompletedFuture
import crash.CrashShield
import download.FileCallback
import download.FileDownloadTask
import eventstore.SqliteEventStore
import functions.IndexedFunction
import futures.FutureCompleter
import futures.FutureResolver
import initialization.WorkInitializer
import jobs.CancellableJob
import jobs.DeferredJob
import lambdas.PairCallback
import lambdas.TripleCallback
import markers.InitMarker
import mediacommon.Commands
import mediacommon.Metadata
import mediacommon.PlayerListener
import mediacommon.TrackFormat
import mediacommon.VideoSize
import mediautil.Callback2
import mediautil.ListenerEvent
import app.compose.toolbar.Model
import app.compose.toolbar.ModelSpec
import app.compose.toolbar.ModelStore
import app.compose.toolbar.Tensor
import app.moments.ui.MomentsFragment
import analytics.MomentsViewModel
import momentsvm.createIxneRenProps
import momentsvm.trackMomentsEvent
import playlist.ItemContent
import result.ResultCallback
import session.CommandListener
import session.ControllerBinder
import session.ControllerCall
import session.PlayerCommand
import session.PlayerCommandHandler
import session.PlayerWrapper
import session.SessionCallbackHolder
import session.SessionError
import session.SessionPlayer
import session.SessionTask
import settings.LoadedSettings
import startup.StartupTask
import sync.GuardedTask
import tasks.TaskSupplier
import text.TextEncodings
import transport.DeliveryContext
import upload.Uploader
import work.MetricsAccumulator
import work.WorkScheduler

/**
 * Merged callback: [kind] selects which small body runs, [target] is the object it captured.
 */
class MultiTaskCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ListenerEvent, FileCallback, Continuation<Any?, Any?>, SessionTask, CommandListener, ControllerCall, Callback2,
    PlayerCommandHandler, q1_2, GuardedTask, SuccessContinuation<Any?, Any?>, CodecScorer, FutureResolver, ResultCallback {

    /**
     * Stores the task as target with kind fixed at 17; the marker argument is not kept.
     */
    constructor(task: StartupTask, marker: InitMarker) : this(task, 17)

    /**
     * Kinds 5, 13 and 14 ignore the incoming task, and every other kind treats the task's result
     * as a messaging response Bundle.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            // Chains a task produced by the supplier, so the continuation's result is that task
            // rather than a plain value.
            13 -> return (target as TaskSupplier).call() as Task<*>
            14 -> {
                (target as Runnable).run()
                // Runs the side effect, then yields an already-completed task with a null result
                // so the chain can go on.
                return Tasks.forResult<Any?>(null)
            }
            else -> {
                // Reads the registration token out of the messaging RPC response.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // Lookup order: a present registration_id wins, otherwise an unregistered value is
                // returned in its place, and the error field is checked only when both are absent.
                var string = result.getString("registration_id")
                if (string == null) {
                    string = result.getString("unregistered")
                    if (string == null) {
                        val error = result.getString("error")
                        // An error of RST maps to a dedicated reset failure, any other error
                        // string is rethrown as the message, and a bundle with none of the three
                        // keys is logged and reported as service unavailable.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                // Holds either the token or the unregistered value, never null at this point.
                return string
            }
        }
    }

    /**
     * Ignores the incoming result and wraps the captured settings in a completed task.
     */
    override fun then(result: Any?): Task<Any?> {
        val settings = target as LoadedSettings
        return Tasks.forResult<Any?>(settings)
    }

    /**
     * Works in three stages: parse the file into tensors, rename them through the model's key
     * mapping, then build the model. Each stage yields null on failure, so the later stages are
     * skipped, and only a built model leads to rule-file handling for the captured specs.
     */
    override fun onFileReady(file: File) {
        val specs = target as ArrayList<ModelSpec>
        // File layout: 4-byte little-endian header length, a JSON header mapping tensor names to shapes,
        // then the float data of each tensor in sorted name order.
        var tensors: HashMap<String, Tensor>? = null
        // Parsing is skipped entirely while the crash shield reports ModelStore disabled, which
        // leaves tensors null.
        if (!CrashShield.isDisabled(ModelStore::class.java)) {
            try {
                val stream: InputStream = FileInputStream(file)
                // The buffer size comes from available(), and readFully fills exactly that many
                // bytes.
                val available = stream.available()
                val input = DataInputStream(stream)
                val bytes = ByteArray(available)
                input.use { it.readFully(bytes) }
                input.close()
                // A file shorter than four bytes has no header length and yields no tensors.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = header.int
                    // The offset starts just past the header; a header length of 40 puts the first
                    // tensor's data at byte 44.
                    var offset = headerLength + 4
                    // The JSON header must fit within the bytes read, otherwise nothing is parsed.
                    if (available >= offset) {
                        val json = JSONObject(String(bytes, 4, headerLength, TextEncodings.DEFAULT))
                        val names = json.names()
                        val length = names.length()
                        val keys = arrayOfNulls<String>(length)
                        for (i in 0 until length) {
                            keys[i] = names.getString(i)
                        }
                        // Sorting reproduces the name order in which tensor data is laid out, so
                        // every data offset depends on it.
                        if (length > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, Tensor>()
                        var complete = true
                        for (key in keys) {
                            if (key == null) {
                                continue
                            }
                            val shapeArray = json.getJSONArray(key)
                            val rank = shapeArray.length()
                            val shape = IntArray(rank)
                            // The element count is the product of the shape: a shape of [2, 3]
                            // gives 6 floats, which is 24 bytes.
                            var size = 1
                            for (i in 0 until rank) {
                                shape[i] = shapeArray.getInt(i)
                                size *= shape[i]
                            }
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // If any tensor runs past the end of the data, the whole parse is
                            // dropped instead of returning a partial set.
                            if (end > available) {
                                complete = false
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = Tensor(shape)
                            data.asFloatBuffer().get(tensor.data, 0, size)
                            parsed[key] = tensor
                            // Advances so the next tensor in sorted order reads the bytes right
                            // after this one.
                            offset = end
                        }
                        if (complete) {
                            tensors = parsed
                        }
                    }
                }
            } catch (e: Exception) {
            } catch (e: Throwable) {
                // Ordinary exceptions leave tensors null; other throwables are reported to the
                // crash shield under ModelStore.
                CrashShield.handle(ModelStore::class.java, e)
            }
        }
        var renamed: HashMap<String, Tensor>? = null
        if (tensors != null) {
            val result = HashMap<String, Tensor>()
            // The mapping comes from Model.keyMapping unless the shield has Model disabled or
            // reading it throws.
            val mapping: Map<String, String?>? = if (!CrashShield.isDisabled(Model::class.java)) {
                try {
                    Model.keyMapping
                } catch (e: Throwable) {
                    CrashShield.handle(Model::class.java, e)
                    null
                }
            } else {
                null
            }
            var complete = true
            for ((name, tensor) in tensors) {
                // A name present in the mapping takes its mapped value, and a name absent from it
                // keeps its own name. A name mapped to null aborts renaming for the whole set.
                val key = if (mapping!!.containsKey(name)) mapping[name] else name
                if (key == null) {
                    complete = false
                    break
                }
                result[key] = tensor
            }
            if (complete) {
                renamed = result
            }
        }
        // A failure in construction becomes a null model, so no rule files are handled.
        val model: Model? = if (renamed != null) {
            try {
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (spec in specs) {
                val builder = StringBuilder().append(spec.name).append('_')
                val fileName = kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2.j(spec.version, "_rule", builder)
                val url = spec.url
                val callback = PairCallback(9, spec, model)
                val ruleFile = File(ModelStore.getDirectory(), fileName)
                // A missing file with a known URL goes to a download task together with the
                // callback. An existing file, or a spec without a URL, is passed straight to the
                // callback.
                if (url != null && !ruleFile.exists()) {
                    FileDownloadTask(url, ruleFile, callback).execute()
                    continue
                }
                callback.onFileReady(ruleFile)
            }
        }
    }

    /**
     * Attaches the captured surface to the player wrapper passed in.
     */
    override fun accept(obj: Any?) {
        val surface = target as Surface
        (obj as PlayerWrapper).setSurface(surface)
    }

    /**
     * Registers a completion handler built from the completer and the captured job; the returned
     * string is the value handed back to the resolver's caller.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val job: CancellableJob = target as DeferredJob
        job.invokeOnCompletion(androidx.room.g_2(24, completer, job))
        return "Deferred.asListenableFuture"
    }

    /**
     * Kind 9 forwards the captured request to the session. Any other kind applies the captured
     * handler to the session's wrapper and sends a result with code 0, but does nothing once the
     * session is released. Every non-9 path returns the same empty future.
     */
    override fun run(session: SessionPlayer, command: PlayerCommand, requestId: Int): Any? {
        when (kind) {
            9 -> return session.dispatchCommand(command, target as CommandRequest)
            else -> {
                val handler = target as PlayerCommandHandler
                if (!session.isReleased()) {
                    handler.handle(session.playerWrapper, command)
                    SessionCallbackHolder.sendResult(command, requestId, SessionError(0))
                }
                return CompletedFuture.EMPTY
            }
        }
    }

    override fun onResult(obj: Any?) {
        val player = target as a_2
        val handler = player.S
        handler?.invoke(true)
    }

    /**
     * Forwards each command to the captured session player.
     */
    override fun onCommand(command: PlayerCommand) {
        (target as SessionPlayer).executeCommand(command)
    }

    /**
     * Sends the captured command set to the controller under the given sequence number; a
     * RemoteException from the binder propagates to the caller.
     */
    @Throws(RemoteException::class)
    override fun send(controller: ControllerBinder, sequence: Int) {
        controller.sendCommands(sequence, target as Commands)
    }

    /**
     * Kind 18 reads dropped-event counts, 19 prunes old events, 20 clears the dropped counts and
     * stamps the upload time, and any other kind hands every loaded delivery context to the
     * scheduler.
     */
    override fun execute(): Any? {
        when (kind) {
            18 -> {
                val store = target as SqliteEventStore
                // The accumulator starts with no window or global metrics, an empty source list
                // and an empty namespace.
                val builder = MetricsAccumulator(12, false)
                builder.window = null
                builder.sourceMetrics = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    val metrics = SqliteEventStore.withCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        TripleCallback(store, map, builder, 16)
                    ) as ClientMetrics
                    // The transaction is marked successful only after the cursor is fully
                    // processed; endTransaction in finally rolls it back if the query or the
                    // callback throws.
                    database.setTransactionSuccessful()
                    return metrics
                } finally {
                    database.endTransaction()
                }
            }
            19 -> {
                val store = target as SqliteEventStore
                // Events older than maxAgeMs expire: at clock time 10000 with a 3000 ms limit,
                // anything stamped before 7000 qualifies.
                val cutoff = store.clock.getTime() - store.config.maxAgeMs
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Counts are recorded per transport as MESSAGE_TOO_OLD drops before the
                        // rows are deleted, so both steps share one transaction.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Reuses the same cutoff argument so the delete covers exactly the counted
                    // rows, then returns the number of deleted rows.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    return deleted
                } finally {
                    database.endTransaction()
                }
            }
            20 -> {
                val store = (target as Uploader).metricsStore as SqliteEventStore
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the counts and stamping the upload time happen in one transaction,
                    // so a failure in either step undoes both.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as WorkInitializer
                // Each delivery context the store loads is passed to the scheduler with the
                // arguments 1 and false.
                for (context in (initializer.eventStore as SqliteEventStore).loadContexts(IndexedFunction(27)) as Iterable<DeliveryContext>) {
                    (initializer.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Handles only bundles flagged selectedLanguageEvent. The current caption language decides
     * whether captions-on or captions-off is tracked, and either is tracked only when the current
     * item's content is a moment.
     */
    override fun f(bundle: Bundle) {
        val fragment = target as MomentsFragment
        if (bundle.getBoolean("selectedLanguageEvent", false)) {
            val viewModel = fragment.getViewModel() as MomentsViewModel
            try {
                // A selected caption language means captions were turned on.
                if (viewModel.captions.selectedLanguage != null) {
                    val item = viewModel.currentItem()
                    val content = item?.content
                    if (content is ItemContent.Moment) {
                        val moments: AnalyticsPropsMoments = viewModel.createIxneRenProps(content)
                        viewModel.trackMomentsEvent(EventActionName.CC_ON, moments)
                        return
                    }
                } else {
                    val item = viewModel.currentItem()
                    val content = item?.content
                    if (content is ItemContent.Moment) {
                        val moments: AnalyticsPropsMoments = viewModel.createIxneRenProps(content)
                        viewModel.trackMomentsEvent(EventActionName.CC_OFF, moments)
                        return
                    }
                }
            } catch (e: Throwable) {
                // Errors raised while tracking go to the app's global throwable catcher instead of
                // propagating.
                FenriNex.globalThrowableCatcher.invoke(e, null)
            }
        }
    }

    /**
     * Returns 1 only when the codec's MIME type matches the format's sample type or its
     * alternative type and the codec reports support with the false flag; otherwise returns 0.
     */
    override fun score(obj: Any?): Int {
        val format = target as TrackFormat
        val codec = obj as CodecDescriptor
        val mimeType = codec.mimeType
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(CodecLookup.alternativeMimeType(format))) {
            return 0
        }
        if (codec.isSupported(format, false)) {
            return 1
        }
        return 0
    }

    /**
     * Passes the wrapper to the captured Callback2 and ignores the command.
     */
    override fun handle(wrapper: PlayerWrapper, command: PlayerCommand) {
        (target as Callback2).accept(wrapper)
    }

    /**
     * Kind 0 delivers the captured metadata to the listener, and any other kind delivers the
     * captured video size.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val metadata = target as Metadata
                (obj as PlayerListener).onMetadata(metadata)
            }
            else -> {
                val videoSize = target as VideoSize
                (obj as PlayerListener).onVideoSizeChanged(videoSize)
            }
        }
    }
}
