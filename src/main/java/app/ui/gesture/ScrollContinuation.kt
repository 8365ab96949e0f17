/*
 * Holds the saved state of a suspended AdSignalUtils.awaitTimeoutEvent call. On resume,
 * invokeSuspend records the result, flags label and re-enters that function with this object as
 * continuation, carrying the saved label and fields.
 */
package app.ui.gesture

import app.ads.signals.AdSignalUtils
import app.coroutine.BaseContinuation
import app.coroutines2.Continuation2
import app.pointer.PointerHandlerScope
import app.selection.SelectionScrollState
import kotlin.jvm.internal.f0_2

class ScrollContinuation(completion: Continuation2<Any?>?) :
    BaseContinuation(completion) {
    var data: Long = 0
    var scrollState: SelectionScrollState? = null
    var liButtons: f0_2? = null
    var context: PointerHandlerScope? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // marks the continuation as resumed
        label = label or Int.MIN_VALUE
        return AdSignalUtils.awaitTimeoutEvent(null,
            null,
            null,
            0,
            this)
    }
}
