/*
 * Runs a wrapped suspending function as one coroutine step. invoke makes a fresh copy through
 * create and starts it with Unit. invokeSuspend then calls the function with this object as its
 * continuation, using label to tell a first run from a resumption.
 */
package app.ui.gesture

import app.coroutine.SuspendBlock
import app.coroutines2.Continuation2
import app.functions.TwoArgFunction
import app.intrinsics.SuspendMarkers
import app.results.ResultChecks
import app.tasks.TaskScope

class CallbackSuspendLambda(function: Function1<*, *>,
    continuation: Continuation2<Any?>?,
    val kind: Int) :
    SuspendBlock(2, continuation),
    TwoArgFunction {
    var label: Int = 0
    val function: SuspendBlock = function as SuspendBlock

    override fun create(value: Any?, completion: Continuation2<Any?>?): Continuation2<Any?> {
        return when (kind) {
            // Any kind other than 0 is rebuilt as kind 1; both kinds run the same body.
            0 -> CallbackSuspendLambda(function as Function1<*, *>, completion, 0)
            else -> CallbackSuspendLambda(function as Function1<*, *>, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation2<Any?>?
        return (create(scope, completion) as CallbackSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val coroutine_suspended = SuspendMarkers.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                val user = function
                val tokenCount = 1
                // label must be 1 before the call, so if the function suspends, the later resume
                // lands in the branch that only checks the result.
                label = tokenCount
                if ((user as Function1<Any?, Any?>).invoke(this) == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
            1 -> ResultChecks.throwOnFailure(value)
            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
