/*
 * Runs WelroLixViewModel.loadWelroLix for owner as a one-argument suspend function object. invoke
 * builds a fresh instance bound to the given continuation through create, then starts it with a
 * success result. invokeSuspend steps a two-state label machine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norrirel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda that forwards to the view model's live timing load.
 */
internal class DualSuspendLambda(
    private val owner: WelroLixViewModel,
    completion: Continuation<Any?>?,
    private val index: Int
) : SuspendLambda(1, completion), kotlin.jvm.functions.Function1<Any?, Any?> {

    private var label = 0

    /**
     * Label is set to 1 before the call, so a resume after suspension only rethrows a failure and
     * returns Unit. Any other label throws.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                val res = WelroLixViewModel.loadWelroLix(owner, this)
                if (res === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }

            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val typedCompletion = completion as Continuation<Any?>
        @Suppress("UNCHECKED_CAST")
        return when (index) {
            0 -> DualSuspendLambda(owner, typedCompletion, 0)
            else -> DualSuspendLambda(owner, typedCompletion, 1)
        } as Continuation<Unit>
    }

    /**
     * p1 must be a Continuation, or the cast throws.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation<*>) as DualSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
