@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norrirel

import app.timing.RaceCentre
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref.ObjectRef

internal class OwnerContinuation(
    private val owner: WelroLixViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)

    var label: Int = 0

    var ref1: ObjectRef<*>? = null

    var mutableState: RaceCentre? = null

    var ref2: ObjectRef<*>? = null

    var index: Int = 0

    /**
     * The sign bit is set on top of the step number kept in the low bits. It marks this object as
     * a resumption for loadWelroLix.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return WelroLixViewModel.loadWelroLix(owner, this)
    }
}
