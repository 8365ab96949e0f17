/*
 * Acts as a focus target that delegates to a FocusStateObserver, whose changes are routed to
 * onFocusStateChange. When observed reads change, it re-reads an EventBatch and, while focused,
 * holds that batch in place of the previous one.
 */
package focus

import app.animation.EventBatch
import app.flow.bridge.ReceiverDispatchFunction
import callbacks.ReadCallback
import focusing.FocusStateObserver
import kotlin.jvm.internal.Ref
import node.DelegatingNode
import node.FocusNodes
import node.LocalValueConsumer
import node.ObserverNode

class FocusTargetNode :

    DelegatingNode(),
    ObserverNode,
    LocalValueConsumer {
    val focusObserver = FocusStateObserver(
        0,
        ReceiverDispatchFunction(2, this, FocusTargetNode::class.java, "onFocusStateChange", "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0, 2),
        9,
    )
    var activeBatch: EventBatch? = null

    init {
        delegate(focusObserver)
    }

    override fun onObservedReadsChanged() {
        val ref = Ref.ObjectRef<EventBatch?>()
        // ReadCallback fills ref during observeReads, so ref.element is only valid after this call
        // returns.
        FocusNodes.observeReads(this, ReadCallback(6, ref, this))
        val batch = ref.element
        // Only while focused, the old batch is released before the new one is acquired; otherwise
        // activeBatch is left as is.
        if (focusObserver.currentState().isFocused()) {
            activeBatch?.release()
            batch?.acquire()
            activeBatch = batch
        }
    }
}
