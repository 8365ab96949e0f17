/*
 * Drives two pointer-input coroutines selected by kind, each written as a resumable state machine.
 * Label 0 is the first run and label 1 a resumption, while scope and pointerOrDeadline hold what
 * must survive a suspension. Kind 0 waits for touch slop on one pointer and classifies the outcome
 * as Drag, Up or Cancel. Kind 1 waits for the first change at least 40 ms after the given down
 * change and returns it. invoke always starts a fresh copy from create, which stores the pointer
 * scope in scope.
 */
package app.ui.gesture

import app.collections.ListHelpers
import app.coroutine.RestrictedSuspendBlock
import app.coroutines2.Continuation2
import app.functions.TwoArgFunction
import app.gestures.ChangeAwaiter
import app.gestures.DragDetector
import app.handlers.PointerMoveCallback
import app.intrinsics.SuspendMarkers
import app.pointer.PointerChange
import app.pointer.PointerChangeChecks
import app.pointer.PointerHandlerScope
import app.results.ResultChecks
import kotlin.jvm.internal.f0_2

class DragGestureSuspendLambda : RestrictedSuspendBlock, TwoArgFunction {
    var label: Int = 0
    var scope: Any? = null
    val kind: Int
    /**
     * Holds the pointer id for kind 0 and the computed deadline for kind 1.
     */
    var pointerOrDeadline: Long = 0
    /**
     * The position reference for kind 0, the down change for kind 1.
     */
    val captured: Any?

    constructor(pointerId: Long, positionRef: f0_2?, completion: Continuation2<Any?>?) :
        super(2, completion) {
        kind = 0
        pointerOrDeadline = pointerId
        captured = positionRef
    }

    constructor(downChange: PointerChange?, completion: Continuation2<Any?>?) :
        super(2, completion) {
        kind = 1
        captured = downChange
    }

    override fun create(value: Any?, completion: Continuation2<Any?>?): Continuation2<Any?> {
        when (kind) {
            0 -> {
                val lambda = DragGestureSuspendLambda(pointerOrDeadline, captured as f0_2?, completion)
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = DragGestureSuspendLambda(captured as PointerChange?, completion)
                lambda.scope = value
                return lambda
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as PointerHandlerScope?
        val completion = p2 as Continuation2<Any?>?
        return (create(pointerScope, completion) as DragGestureSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        when (kind) {
            0 -> {
                val positionRef = captured as f0_2
                // Starts as the suspension marker so the slop result can be compared with it
                // before being replaced by a DragResult.
                var outcome: Any = SuspendMarkers.COROUTINE_SUSPENDED
                val state = label
                val pointerScope: PointerHandlerScope
                var current = value
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pointerScope = scope as PointerHandlerScope
                    ResultChecks.throwOnFailure(current)
                } else {
                    ResultChecks.throwOnFailure(current)
                    pointerScope = scope as PointerHandlerScope
                    val pointerId = pointerOrDeadline
                    val callback = PointerMoveCallback(positionRef, 20)
                    scope = pointerScope
                    // Set before awaiting so a resume enters the state-1 branch, which only
                    // restores scope and checks the result.
                    label = 1
                    val awaited = DragDetector.awaitSlop(pointerScope, pointerId, callback, this)
                    if (awaited == outcome) {
                        return outcome
                    }
                    current = awaited
                }
                // both packed halves NaN means the position is unspecified
                if ((current as PointerChange?) != null && (positionRef.a and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    outcome = DragResult.Drag
                } else {
                    // Reads the change ListHelpers.elementOf picks from the handler's last event;
                    // a released one is consumed and reported as Up, anything else as Cancel.
                    val change = ListHelpers.elementOf(pointerScope.handler.lastEvent.changes as List<*>) as PointerChange
                    if (PointerChangeChecks.isReleased(change)) {
                        change.consume()
                        outcome = DragResult.Up
                    } else {
                        outcome = DragResult.Cancel
                    }
                }
                return outcome
            }
            else -> {
                val suspended = SuspendMarkers.COROUTINE_SUSPENDED
                val state = label
                val deadline: Long
                val pointerScope: PointerHandlerScope
                var change: PointerChange
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deadline = pointerOrDeadline
                    pointerScope = scope as PointerHandlerScope
                    ResultChecks.throwOnFailure(value)
                    change = value as PointerChange
                    // A change that already meets the deadline is returned directly; an earlier
                    // one falls into the loop to wait again.
                    if (change.uptimeMillis >= deadline) {
                        return change
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    pointerScope = scope as PointerHandlerScope
                    val downTime = (captured as PointerChange).uptimeMillis
                    pointerScope.viewConfiguration()
                    // Example: a down change at uptime 1000 gives deadline 1040.
                    deadline = 40L + downTime
                }
                // wait until a change arrives at or after the deadline
                do {
                    // Scope and deadline are written back before each suspension because the
                    // resume path reads them from these fields, not from locals.
                    scope = pointerScope
                    pointerOrDeadline = deadline
                    label = 1
                    val awaited = ChangeAwaiter.awaitChange(pointerScope, this, 3)
                    if (awaited == suspended) {
                        return suspended
                    }
                    change = awaited as PointerChange
                } while (change.uptimeMillis < deadline)
                return change
            }
        }
    }
}
