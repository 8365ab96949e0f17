/*
 * Zero-argument function that runs one of many unrelated jobs, chosen by kind, after casting first
 * and second to the types that branch needs. Kinds 0 through 18 each have a branch that returns,
 * so the path-building code at the end runs only for other kind values. Side-effect branches
 * return Unit; the others return a SharedPreferences, file, path, Bounds or a delegate's result.
 * Callers must pair each kind with matching argument types, or a cast throws ClassCastException.
 */
package app.storage

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.lifecycle.s_2
import androidx.work.impl.WorkDatabase
import app.bounds.BoundsFactory
import app.callback.CallbackEvent
import app.callback.CallbackNode
import app.circuit.Circuit
import app.circuit.ItemValue
import app.collection.EventQueue
import app.composition.CompositionLocals
import app.constraint.AccountServiceMessageCompanion
import app.constraint.ConstraintController
import app.datastore.DataStoreFiles
import app.filestore.FileStoreSpec
import focus.FocusTargetNode
import app.geometry.Bounds
import app.graphics.ErrorSource
import app.handler.ItemHandler
import app.layer.CtaFitLayoutListener
import app.node.ActionBase
import app.paths.PathParser
import app.platform.CallbackScope
import app.platform.HostView
import app.workflow.MultiActionFunction
import app.platform.PlayerItem
import app.platform.ScreenState
import app.platform.ScrollObservation
import app.platform.TaskRunnable
import app.prefs.PreferenceStoreDelegate
import app.semantics.NodeEntry
import app.semantics.ScopeBuilder
import app.semantics.SemanticsFlags
import app.size.SizeConversions
import app.style.CardStyle
import app.tree.AnimationConfig
import app.tree.CampaignView
import app.tree.ChainTail
import app.tree.CharTypes
import app.tree.EventType
import app.tree.NodeUtils
import app.work.ApplyAlarmPreferencesContinuation
import app.support.WorkRuntime
import com.lansano.otpublishers.headless.UI.TVUI.fragments.d0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okio.Path
import java.util.UUID

class DeferredInvoker(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The flag argument is ignored; this always builds a kind 17 invoker.
     */
    constructor(circuit: Circuit, item: ItemValue, flag: Boolean) : this(17, circuit, item)

    override fun invoke(): Any? {
        when (this.kind) {
            17 -> {
                (this.first as Circuit).update(this.second as ItemValue)
                return Unit
            }
            9 -> {
                val callback = this.second as ScreenState
                val observation = this.first as ScrollObservation
                val horizontalRange = observation.horizontalRange
                val verticalRange = observation.verticalRange
                val oldX = observation.oldX
                val oldY = observation.oldY
                // Each delta is the range's current value minus the stored old value, or 0 when
                // either is missing; for example, an old value of 10f and a current value of 25f
                // give 15f.
                val deltaX = if (horizontalRange != null && oldX != null) {
                    (horizontalRange.value.invoke() as Number).toFloat() - oldX
                } else {
                    0f
                }
                val deltaY = if (verticalRange != null && oldY != null) {
                    (verticalRange.value.invoke() as Number).toFloat() - oldY
                } else {
                    0f
                }
                // Only when something moved are the two tracked nodes' screen bounds refreshed,
                // the view invalidated, and this node's ranges recorded.
                if (!(deltaX == 0f && deltaY == 0f)) {
                    val virtualId = callback.toVirtualViewId(observation.nodeId)
                    val firstEntry = callback.currentNodes().get(callback.firstTrackedId) as NodeEntry?
                    if (firstEntry != null) {
                        // An IllegalStateException is swallowed here, so a failure on the first
                        // tracked node does not stop the second node's update.
                        try {
                            val firstInfo = callback.firstTrackedInfo
                            if (firstInfo != null) {
                                val rect = callback.boundsInScreen(firstEntry)
                                firstInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val secondEntry = callback.currentNodes().get(callback.secondTrackedId) as NodeEntry?
                    if (secondEntry != null) {
                        try {
                            val secondInfo = callback.secondTrackedInfo
                            if (secondInfo != null) {
                                val rect = callback.boundsInScreen(secondEntry)
                                secondInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    val owner = callback.view
                    owner.invalidate()

                    // Ranges are stored under the virtual id only when the entry has both a
                    // semantics node and a layout node; notifySubtreeChanged then runs for that
                    // layout node.
                    val entry = callback.currentNodes().get(virtualId) as NodeEntry?
                    if (entry != null) {
                        val semanticNode = entry.node
                        if (semanticNode != null) {
                            val layoutNode = semanticNode.layoutNode
                            if (layoutNode != null) {
                                if (horizontalRange != null) {
                                    callback.horizontalRanges.set(virtualId, horizontalRange)
                                }
                                if (verticalRange != null) {
                                    callback.verticalRanges.set(virtualId, verticalRange)
                                }
                                callback.notifySubtreeChanged(layoutNode)
                            }
                        }
                    }
                }
                // The current values become the baseline for the next call, whether or not
                // anything moved.
                if (horizontalRange != null) {
                    observation.oldX = (horizontalRange.value.invoke() as Float)
                }
                if (verticalRange != null) {
                    observation.oldY = (verticalRange.value.invoke() as Float)
                }
                return Unit
            }
            18 -> {
                (this.first as ItemHandler).handle(this.second as ItemValue, false)
                return Unit
            }
            // Bounds from the provider take precedence. Without them, the result is null if the
            // node is detached, otherwise bounds at offset 0L with the measured size.
            16 -> {
                val provider = this.first as Function0<*>?
                if (provider != null) {
                    val providedBounds = provider.invoke() as Bounds?
                    if (providedBounds != null) {
                        return providedBounds
                    }
                }
                val record = this.second as AnimationConfig
                if (!record.boundNode().isAttached) {
                    return null
                }
                return BoundsFactory.create(0L, SizeConversions.toSize(record.measuredSize))
            }
            15 -> {
                // Writes the current value into the shared ref, so the caller reads it after
                // invoke returns.
                return Unit.also { (this.first as Ref.ObjectRef<Any?>).element = (this.second as ErrorSource).currentValue() }
            }
            14 -> {
                (this.first as CallbackNode).callback.invoke(this.second as CallbackEvent)
                return Unit
            }
            13 -> {
                return (this.first as MultiActionFunction).invoke(this.second as WorkDatabase)
            }
            // Runs TaskRunnable kind 7 for the UUID inside one database transaction.
            12 -> {
                val runtime = this.first as WorkRuntime
                val database = runtime.workDatabase
                database.runInTransaction(TaskRunnable(7, runtime, this.second as UUID))
                // Runs only after runInTransaction returns, so scheduling follows the committed
                // transaction and is skipped if the transaction throws.
                ApplyAlarmPreferencesContinuation.schedule(runtime.configuration, database, runtime.schedulers)
                return Unit
            }
            11 -> {
                return Unit.also { (this.first as s_2).c(this.second as d0_2) }
            }
            10 -> {
                return Unit.also { (this.first as HostView).removeOnAttachStateChangeListener(this.second as CallbackScope) }
            }
            // handleMotionEvent takes the event first, while handleKeyEvent takes the item first.
            8 -> {
                val view = this.first as PlayerItem
                return PlayerItem.handleMotionEvent(this.second as MotionEvent, view)
            }
            7 -> {
                return PlayerItem.handleKeyEvent(this.first as PlayerItem, this.second as KeyEvent)
            }
            6 -> {
                // Stores the composition-local value read from the focus target node into the ref
                // for the caller.
                return Unit.also {
                    (this.first as Ref.ObjectRef<Any?>).element = NodeUtils.readLocal(this.second as FocusTargetNode, CompositionLocals.key)
                }
            }
            // Runs the block against one shared scope object, then compares the scope's shape and
            // clip with the values recorded on the coordinator.
            5 -> {
                val block = this.first as Function1<CtaFitLayoutListener, Any?>
                val scope = AnimationConfig.sharedScope
                block.invoke(scope)
                val coordinator = this.second as AnimationConfig
                val sameShape = coordinator.lastShape == scope.shape
                val clip = scope.clip
                val clipChanged = coordinator.lastClip != clip
                // On any change, the new shape and clip are recorded. onShapeChanged fires only if
                // a layer was already applied and either the clip changed, or the clip is on and
                // the shape changed. For example, with the clip staying true and a new shape, it
                // notifies; with the clip staying false and a new shape, it only records.
                if (!sameShape || clipChanged) {
                    coordinator.lastShape = scope.shape
                    coordinator.lastClip = clip
                    if (coordinator.layerApplied && (clipChanged || clip && !sameShape)) {
                        coordinator.layoutNode.onShapeChanged()
                    }
                }
                // Set after the comparison, so the first run records values without ever calling
                // onShapeChanged.
                coordinator.layerApplied = true
                // The outline is rebuilt from the scope's shape, size, layout direction and
                // density on every run, changed or not.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return Unit
            }
            4 -> {
                return Unit.also {
                    val aiRegisterClass = (this.first as CampaignView).nodes
                    val zLoadTestRegisterNotification = this.second as Ref.ObjectRef<Any?>
                    // The whole walk is skipped unless bit 8 is set in g's aggregateChildKindSet.
                    val aiRegisterClassExtension4 = aiRegisterClass.g as ActionBase
                    if ((aiRegisterClassExtension4.aggregateChildKindSet and 8) != 0) {
                        // The outer loop climbs from f through parent links. Each node whose
                        // kindSet has bit 8 starts an inner walk over itself and its matching
                        // delegates.
                        var node: ActionBase? = aiRegisterClass.f as ChainTail?
                        while (node != null) {
                            if ((node.kindSet and 8) != 0) {
                                var accumulator: EventQueue? = null
                                var child: ActionBase? = node
                                while (child != null) {
                                    if (child is CharTypes) {
                                        val semanticsNode = child
                                        if (semanticsNode.mergesDescendants()) {
                                            // A merging node replaces the ref's value with fresh
                                            // flags. A node that clears semantics without merging
                                            // expects the ref to already hold SemanticsFlags.
                                            zLoadTestRegisterNotification.element = SemanticsFlags().apply { this.mergesDescendants = true }
                                        }
                                        if (semanticsNode.clearsSemantics()) {
                                            (zLoadTestRegisterNotification.element as SemanticsFlags).clearsSemantics = true
                                        }
                                        (semanticsNode).applySemantics(zLoadTestRegisterNotification.element as ScopeBuilder)
                                    } else if ((child.kindSet and 8) != 0 && child is EventType) {
                                        // Walks the EventType's delegate chain through child
                                        // links, counting each delegate with bit 8 set.
                                        var childChild: ActionBase? = child.delegate
                                        var childCount = 0
                                        while (childChild != null) {
                                            if ((childChild.kindSet and 8) != 0) {
                                                childCount++
                                                if (childCount == 1) {
                                                    // The first match becomes the current node.
                                                    child = childChild
                                                } else {
                                                    // From the second match onward, the earlier match
                                                    // and each new one go into a queue created on first
                                                    // need with room for 16. child is nulled so the
                                                    // earlier match is queued only once.
                                                    if (accumulator == null) {
                                                        accumulator = EventQueue(arrayOfNulls<ActionBase>(16))
                                                    }
                                                    if (child != null) {
                                                        accumulator.add(child)
                                                        child = null
                                                    }
                                                    accumulator.add(childChild)
                                                }
                                            }
                                            childChild = childChild.child
                                        }
                                        // With exactly one match, that delegate is examined again
                                        // at once without touching the queue.
                                        if (childCount == 1) {
                                            continue
                                        }
                                    }
                                    // With zero or several matches, or after handling a CharTypes
                                    // node, the next node comes from the queue; the inner walk
                                    // ends when none is returned.
                                    child = NodeUtils.pop(accumulator)
                                }
                            }
                            node = node.parent
                        }
                    }
                }
            }
            3 -> {
                val tracker = (this.first as ConstraintController).tracker
                val listener = this.second as AccountServiceMessageCompanion<Any?>
                synchronized(tracker.lock) {
                    // Removal happens under the tracker's lock. Tracking stops only when this
                    // removal succeeded and left no listeners, so an absent listener or others
                    // still registered keep it running.
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                return Unit
            }
            2 -> {
                return Unit.also { (this.first as CardStyle).detach(this.second as ActionBase) }
            }
            1 -> {
                val context = this.first as Context
                val name = (this.second as PreferenceStoreDelegate).name as String
                // The file name is the delegate's name plus ".preferences_pb"; for example,
                // "settings" becomes "settings.preferences_pb".
                return DataStoreFiles.fileOf(context, name + ".preferences_pb")
            }
            // Mode 0 is Context.MODE_PRIVATE.
            0 -> return (this.first as Context).getSharedPreferences(this.second as String, 0)
        }
        val separator = Path.DIRECTORY_SEPARATOR
        val context = this.first as Context
        // Resolves the spec's file name to a file, then passes its absolute path with false to
        // PathParser.parse and returns the result.
        val absolutePath = DataStoreFiles.fileOf(context, (this.second as FileStoreSpec).fileName).absolutePath
        return PathParser.parse(absolutePath, false)
    }
}
