/*
 * Bundles many one-argument callbacks into one function type: each instance holds a captured
 * object and a kind number, and invoke picks a branch by kind, casting the captured object and the
 * argument to what that branch expects. Branches remove a scope registration from its tracker,
 * cancel tasks, calls and signals, load one work spec by id inside a transaction, clear focus down
 * a node tree, write transform and shadow values onto a layer scope, draw with an optional clip,
 * check key availability, rebuild navigation entries and shut down a store. Any kind outside 0 to
 * 18 closes a web socket.
 */
package app.workflow

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase
import app.canvas.CanvasContext
import app.concurrent.CancellableTask
import app.db.QueryHelper
import app.drawing.DrawingScope
import app.entries.EntryFactory
import app.graphics.LayerParams
import app.graphics.LayerScope
import app.graphics.TransformOrigins
import app.layer.LayerDrawer
import app.listing.IndexedItemAdapter
import app.node.NodeTraversal
import app.node.TraversalDecision
import app.serial.SerializerHolder
import app.shadow.ShadowSpec
import app.state.ValueProvider
import app.storage.FileConnection
import app.storage.FileStore
import app.storage.StoreConnection
import app.storage.StoreFailure
import app.support.Holder
import app.textlayout.LayoutController
import app.textlayout.LayoutResult
import app.tracking.ScopeRegistration
import app.transform.TransformSpec
import app.ui.gesture.ScopeBuilder
import app.ui.gesture.ScopeKey
import app.ui.gesture.ScopeKeys
import app.ui.util.Destination
import app.ui.util.DestinationNavigator
import app.ui.util.ItemValue
import app.ui.util.KeyGroup
import app.ui.util.KeyRegistry
import app.ui.util.NavigatorOptions
import app.util.CollectionUtils
import app.util.LazyValue
import app.work.WorkConstraints
import app.work.WorkData
import app.work.converters.WorkTypeConverters
import app.work.spec.WorkSpecRecord
import focus.FocusNode
import highlights.HighlightsAdapter
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda
import okhttp3.Call
import okhttp3.WebSocket

/**
 * A captured object of the wrong type for its kind is only detected as a cast failure when invoke
 * runs.
 */
class MultiActionFunction(@JvmField val captured: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 14, the branch that rebuilds navigation entries with this navigator.
     */
    constructor(navigator: DestinationNavigator, options: NavigatorOptions) : this(navigator, 14)

    override fun invoke(o: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Releases the registration's handle first and nulls it, so a repeated call does
                // not release it twice.
                val registration = o as ScopeRegistration
                val handle = registration.handle
                if (handle != null) {
                    registration.release(handle)
                    registration.handle = null
                }
                val tracker = captured as ScopeTracker
                val scopes = tracker.scopes
                val content = scopes.content
                val size = scopes.size
                // Linear search for the registration among the tracked scopes
                var index = 0
                while (true) {
                    if (index >= size) {
                        // -1 marks not found, so nothing is removed; with three scopes and no
                        // match, the loop stops at index 3 and resets to -1.
                        index = -1
                        break
                    }
                    if (content[index] == registration) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    scopes.removeAt(index)
                }
                // The empty callback runs whenever the list is empty after this call, even if the
                // registration was not found in it.
                if (scopes.size == 0) {
                    tracker.onEmpty.invoke()
                }
                Unit
            }
            // Cancels the captured task, passing false to cancel; the argument is ignored.
            1 -> {
                (captured as CancellableTask).cancel(false)
                Unit
            }
            2 -> {
                // Looks up one work spec by the captured UUID and returns its status, or null when
                // no row has that id.
                val db = o as WorkDatabase
                val dao = db.workSpecDao()
                val id = (captured as UUID).toString()
                // One bind argument, for the id placeholder. The column order in this statement
                // fixes the indices read below: for example, index 14 is initial_delay and 22 is
                // stop_reason.
                val query = RoomSQLiteQuery.r(
                    1,
                    "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id=?"
                )
                query.bindString(1, id)
                val roomDatabase = dao.database
                // The query runs in a transaction, so the main row and the tag and progress rows
                // loaded for it are read together; the outer finally ends it whether or not
                // reading succeeded.
                roomDatabase.assertNotSuspendingTransaction()
                roomDatabase.beginTransaction()
                var record: WorkSpecRecord? = null
                try {
                    val cursor = QueryHelper.query(roomDatabase, query, true)
                    try {
                        // Collect the ids first so the related rows can be loaded in bulk
                        val tagsById = HashMap<String, ArrayList<Any>>()
                        val progressById = HashMap<String, ArrayList<Any>>()
                        // Each id gets one empty list per map, and the containsKey checks skip ids
                        // already seen.
                        while (cursor.moveToNext()) {
                            val tagKey = cursor.getString(0)
                            if (!tagsById.containsKey(tagKey)) {
                                tagsById[tagKey] = ArrayList()
                            }
                            val progressKey = cursor.getString(0)
                            if (!progressById.containsKey(progressKey)) {
                                progressById[progressKey] = ArrayList()
                            }
                        }
                        // Rewinds to before the first row, since the collecting loop left the
                        // cursor past the end.
                        cursor.moveToPosition(-1)
                        // These fill the prepared lists in place, keyed by work id.
                        dao.loadTags(tagsById)
                        dao.loadProgress(progressById)
                        // Only the first row is turned into a record.
                        if (cursor.moveToFirst()) {
                            val workId = cursor.getString(0)
                            val state = WorkTypeConverters.toState(cursor.getInt(1))
                            val output = WorkData.fromByteArray(cursor.getBlob(2))
                            val runAttemptCount = cursor.getInt(3)
                            val generation = cursor.getInt(4)
                            val initialDelay = cursor.getLong(14)
                            val intervalDuration = cursor.getLong(15)
                            val flexDuration = cursor.getLong(16)
                            val backoffPolicy = WorkTypeConverters.toBackoffPolicy(cursor.getInt(17))
                            val backoffDelayDuration = cursor.getLong(18)
                            val lastEnqueueTime = cursor.getLong(19)
                            val periodCount = cursor.getInt(20)
                            val nextScheduleTimeOverride = cursor.getLong(21)
                            val stopReason = cursor.getInt(22)
                            val networkType = WorkTypeConverters.toNetworkType(cursor.getInt(5))
                            val networkRequest = WorkTypeConverters.toNetworkRequest(cursor.getBlob(6))
                            // Boolean columns are stored as integers, and any nonzero value counts
                            // as true.
                            val requiresCharging = cursor.getInt(7) != 0
                            val requiresDeviceIdle = cursor.getInt(8) != 0
                            val requiresBatteryNotLow = cursor.getInt(9) != 0
                            val requiresStorageNotLow = cursor.getInt(10) != 0
                            val contentUpdateDelay = cursor.getLong(11)
                            val maxContentDelay = cursor.getLong(12)
                            val contentUriTriggers = WorkTypeConverters.toContentUriTriggers(cursor.getBlob(13))
                            val constraints = WorkConstraints(
                                networkRequest,
                                networkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                contentUpdateDelay,
                                maxContentDelay,
                                contentUriTriggers
                            )
                            // The tag and progress lists come from the maps filled above, found by
                            // the same id column.
                            val tags = tagsById[cursor.getString(0)]
                            val progress = progressById[cursor.getString(0)]
                            record = WorkSpecRecord(
                                workId,
                                state,
                                output,
                                initialDelay,
                                intervalDuration,
                                flexDuration,
                                constraints,
                                runAttemptCount,
                                backoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                periodCount,
                                generation,
                                nextScheduleTimeOverride,
                                stopReason,
                                tags,
                                progress
                            )
                        } else {
                            record = null
                        }
                        // Marked successful only when reading finished without throwing; otherwise
                        // endTransaction does not commit it.
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        // The cursor and query are released even when building the record throws.
                        cursor.close()
                        query.release()
                    }
                } finally {
                    roomDatabase.endTransaction()
                }
                // A missing row yields null rather than throwing.
                record?.toWorkStatus()
            }
            3 -> {
                // Clears the active focus chain below a node. A detached node skips its subtree;
                // an attached one first handles its active child, then clears its own links.
                val focusNode = o as FocusNode
                val decision: TraversalDecision
                if (!focusNode.node.isAttached) {
                    decision = TraversalDecision.SkipSubtreeAndContinueTraversal
                } else {
                    val child = focusNode.activeChild
                    if (child != null) {
                        // A new visitor with the same captured value and kind 3 handles the child.
                        // Descendants are visited only when the child returned ContinueTraversal,
                        // which happens only when the child is attached.
                        val visitor = MultiActionFunction(captured, 3)
                        if (visitor.invoke(child) == TraversalDecision.ContinueTraversal) {
                            NodeTraversal.visitDescendants(child, visitor)
                        }
                    }
                    // Cleared after the child has been handled, so the walk follows the chain
                    // before cutting it.
                    focusNode.activeChild = null
                    focusNode.activeTarget = null
                    decision = TraversalDecision.ContinueTraversal
                }
                decision
            }
            4 -> {
                val scope = o as LayerScope
                val spec = captured as TransformSpec
                // Only values that were set (not NaN) are applied
                if (!spec.pivotX.isNaN() || !spec.pivotY.isNaN()) {
                    // If only one pivot coordinate is set, the other defaults to 0.5. For example,
                    // pivotX 0.2 with pivotY NaN gives an origin of 0.2, 0.5.
                    scope.setTransformOrigin(
                        TransformOrigins.of(
                            if (spec.pivotX.isNaN()) 0.5f else spec.pivotX,
                            if (!spec.pivotY.isNaN()) spec.pivotY else 0.5f
                        )
                    )
                }
                if (!spec.rotationX.isNaN()) {
                    scope.setRotationX(spec.rotationX)
                }
                if (!spec.rotationY.isNaN()) {
                    scope.setRotationY(spec.rotationY)
                }
                if (!spec.rotationZ.isNaN()) {
                    scope.setRotationZ(spec.rotationZ)
                }
                if (!spec.translationX.isNaN()) {
                    scope.setTranslationX(spec.translationX)
                }
                if (!spec.translationY.isNaN()) {
                    scope.setTranslationY(spec.translationY)
                }
                if (!spec.translationZ.isNaN()) {
                    // Translation Z is written as shadow elevation, not as a translation.
                    scope.setShadowElevation(spec.translationZ)
                }
                if (!spec.scaleX.isNaN() || !spec.scaleY.isNaN()) {
                    // Same rule as the pivot: a missing scale axis defaults to 1, so scaleX 2
                    // alone gives a scale of 2 by 1.
                    scope.setScaleX(if (spec.scaleX.isNaN()) 1.0f else spec.scaleX)
                    scope.setScaleY(if (!spec.scaleY.isNaN()) spec.scaleY else 1.0f)
                }
                if (!spec.alpha.isNaN()) {
                    scope.setAlpha(spec.alpha)
                }
                Unit
            }
            5 -> {
                val scope = o as LayerScope
                val shadow = captured as ShadowSpec
                val elevation = shadow.elevation
                // Elevation is multiplied by the scope's density, so 4 at density 2.5 gives 10.
                scope.setShadowElevation(scope.getDensity() * elevation)
                scope.setShape(shadow.shape)
                scope.setClip(shadow.clip)
                scope.setAmbientShadowColor(shadow.ambientColor)
                scope.setSpotShadowColor(shadow.spotColor)
                Unit
            }
            6 -> {
                // Passes the item at the given position to the selection callback; the index must
                // lie within the items list.
                val index = (o as Number).toInt()
                val adapter = captured as HighlightsAdapter
                adapter.onItemSelected.invoke(adapter.items[index])
                Unit
            }
            7 -> {
                // Unlike kind 4, this branch writes every property: translations and rotations are
                // reset to zero, and the rest come from the captured params.
                val scope = o as LayerScope
                val params = captured as LayerParams
                scope.setScaleX(params.scaleX)
                scope.setScaleY(params.scaleY)
                scope.setAlpha(params.alpha)
                scope.setTranslationX(0.0f)
                scope.setTranslationY(0.0f)
                scope.setShadowElevation(params.shadowElevation)
                scope.setRotationX(0.0f)
                scope.setRotationY(0.0f)
                scope.setRotationZ(0.0f)
                // Written directly so the change flag is only raised when the value differs
                val cameraDistance = params.cameraDistance
                if (scope.cameraDistance != cameraDistance) {
                    scope.mutatedFields = scope.mutatedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(params.transformOrigin)
                scope.setShape(params.shape)
                scope.setClip(params.clip)
                scope.setAmbientShadowColor(params.ambientShadowColor)
                scope.setSpotShadowColor(params.spotShadowColor)
                scope.setCompositingStrategy(0)
                val blendMode = params.blendMode
                // Blend mode follows the same compare-then-flag pattern as camera distance, with
                // its own bit.
                if (scope.blendMode != blendMode) {
                    scope.mutatedFields = scope.mutatedFields or 0x80000
                    scope.blendMode = blendMode
                }
                Unit
            }
            8 -> {
                // A null argument leaves the signal untouched; any non-null value cancels it.
                if (o != null) {
                    (captured as CancellationSignal).cancel()
                }
                Unit
            }
            9 -> {
                // Applies the captured key's value to the builder passed in.
                ScopeKeys.applyValue(o as ScopeBuilder, (captured as ScopeKey).value)
                Unit
            }
            // Appends the provider's current value to the list and returns true.
            10 -> {
                (o as MutableList<Any?>).add((captured as ValueProvider).invoke())
                true
            }
            11 -> {
                val index = (o as Number).toInt()
                val adapter = captured as IndexedItemAdapter
                val callback = adapter.onItemClick
                // The click callback is optional and is skipped when absent; when present it
                // receives both the item and its index.
                if (callback != null) {
                    callback.invoke(adapter.items[index], index)
                }
                Unit
            }
            12 -> {
                val scope = o as DrawingScope
                val drawer = captured as LayerDrawer
                val path = drawer.clipPath
                // Clipping needs all three conditions: clip enabled, outline ready and a path.
                // Otherwise the content is drawn unclipped.
                if (drawer.clip && drawer.outlineReady && path != null) {
                    val context = scope.drawContext()
                    val savedSize = context.currentSize()
                    // The canvas is saved before clipping, and the finally step passes the context
                    // and the size read before drawing to a helper, even when drawing throws.
                    context.canvas().save()
                    try {
                        ((context.holder as Holder).value as CanvasContext).canvas().clipPath(path)
                        drawer.drawContent(scope)
                    } finally {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.w(context, savedSize)
                    }
                } else {
                    drawer.drawContent(scope)
                }
                Unit
            }
            13 -> {
                // Returns true when the key is free, meaning it is absent from the reserved keys,
                // from every group's keys and from the extra keys.
                val key = o as String
                val registry = captured as KeyRegistry
                val extraKeys = registry.extraKeys
                // Reading the lazy values forces their computation on first use.
                val groups = ((registry.groupedKeys as LazyValue).value as Map<*, *>).values
                val collected = ArrayList<Any?>()
                for (group in groups) {
                    CollectionUtils.appendAll((group as KeyGroup).keys, collected)
                }
                val combined = CollectionUtils.concat(collected, extraKeys)
                // The concatenation order does not matter for contains; a key found in any of the
                // three sources makes the result false.
                !CollectionUtils.concat((registry.reservedKeys as LazyValue).value as List<*>, combined).contains(key)
            }
            14 -> {
                val entry = o as ItemValue
                val navigator = captured as DestinationNavigator
                // Rewrites an entry for the navigator's resolved destination, and returns null
                // when the entry has no destination or nothing resolves.
                var destination: Destination? = entry.destination
                if (destination == null) {
                    destination = null
                }
                if (destination != null) {
                    entry.arguments()
                    val target = navigator.resolve(destination)
                    if (target != null) {
                        // An unchanged destination returns the same entry object, so no new entry
                        // is built.
                        if (target == destination) {
                            return entry
                        }
                        val stateHolder = navigator.state()
                        // The new entry takes the resolved target, its arguments merged with the
                        // entry's, and the host's context, lifecycle state and view model owner.
                        val arguments = target.mergeArguments(entry.arguments())
                        val host = stateHolder.host
                        return EntryFactory.create(host.context, target, arguments, host.lifecycleState(), host.viewModelOwner)
                    }
                }
                null
            }
            15 -> {
                val result = o as LayoutResult
                val controller = captured as LayoutController
                // Layout is applied before the optional listener sees the result, so the listener
                // observes the applied state.
                controller.applyLayout(result)
                val listener = controller.onLayout
                if (listener != null) {
                    listener.invoke(result)
                }
                Unit
            }
            // Cancels the captured call; the argument is ignored.
            16 -> {
                (captured as Call).cancel()
                Unit
            }
            17 -> {
                val error = o as Throwable?
                val store = captured as FileStore
                val connection = store.connection
                // A non-null error is sent as a failure on the updates channel before the
                // connection is closed; a null error closes without sending anything.
                if (error != null) {
                    store.updates.send(StoreFailure(error))
                }
                // Only an already-initialized connection is closed, so shutdown does not create
                // one just to close it.
                if (connection.isInitialized()) {
                    (connection.value as StoreConnection).close()
                }
                Unit
            }
            18 -> {
                // Opens a file connection for the given file, using the captured holder's
                // serializer.
                FileConnection(o as File, (captured as SerializerHolder).serializer)
            }
            else -> {
                (captured as WebSocket).close(1001, null)
                Unit
            }
        }
    }
}
