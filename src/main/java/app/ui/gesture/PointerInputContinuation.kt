/*
 * Holds the locals of a suspended AdSignalUtils.observePointerEvents call across suspension. On
 * resume, invokeSuspend stores the result, flags label and calls that function again with this
 * object, carrying the saved label and fields.
 */
package app.ui.gesture

import app.ads.signals.AdSignalUtils
import app.coroutine.BaseContinuation
import app.coroutines2.Continuation2
import app.input.PointerInputState
import app.pointer.PointerHandlerScope
import kotlin.jvm.internal.c0_2

class PointerInputContinuation(completion: Continuation2<Any?>?) :
    BaseContinuation(completion) {
    var pointerInputScope: PointerHandlerScope? = null
    var pointerInputState: PointerInputState? = null
    var pointerInputScopeRef: c0_2? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return AdSignalUtils.observePointerEvents(null,
            null,
            null,
            null,
            this)
    }
}
