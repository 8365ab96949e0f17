/*
 * Keeps the state of PlatformHelpers.awaitStarted between suspensions: its result, label and saved
 * locals. invokeSuspend stores the result, sets the top bit of label and re-enters awaitStarted
 * with itself.
 */
package app.image2

import androidx.lifecycle.s_2
import app.compat.PlatformHelpers
import kotlin.jvm.internal.Ref

// Holds the suspended state of PlatformHelpers.awaitStarted between resumptions.
class SuspendContinuation(
    completion: cf0.d_2<Any?>
) : ef0.c_2(completion) {
    var resultRef: Ref.ObjectRef<Any?>? = null
    var lifecycleOwner: s_2? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return PlatformHelpers.awaitStarted(null, this)
    }
}
