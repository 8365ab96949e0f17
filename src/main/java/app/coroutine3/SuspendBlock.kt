/*
 * Wraps one of four host operations as a two-argument suspend block: invoke builds a fresh copy
 * through create, then runs invokeSuspend, which picks the host method by kind, returns the
 * suspension marker if the host suspends, and on resume only rethrows a failure before finishing
 * with Unit.
 */
package app.coroutine3

import app.coroutine.SuspendLambda
import app.functions.Function2
import app.intrinsics.CoroutineMarkers
import app.scope.ActiveScope
import app.util2.CoroutineUtils

class SuspendBlock(
    private val host: CoroutineHost,
    completion: app.coroutines2.Continuation2<*>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<ActiveScope, app.coroutines2.Continuation2<Unit>, Any?> {

    // 0 before the host call starts, 1 once it has been made
    var label = 0

    /**
     * Copies keep the same host and kind, except that any kind outside 0 to 6 becomes 7; for
     * example kind 9 yields kind 7, which still reaches host.first.
     */
    override fun create(value: Any?, completion: app.coroutines2.Continuation2<*>): app.coroutines2.Continuation2<*> =
        when (kind) {
            0 -> SuspendBlock(host, completion, 0)
            1 -> SuspendBlock(host, completion, 1)
            2 -> SuspendBlock(host, completion, 2)
            3 -> SuspendBlock(host, completion, 3)
            4 -> SuspendBlock(host, completion, 4)
            5 -> SuspendBlock(host, completion, 5)
            6 -> SuspendBlock(host, completion, 6)
            else -> SuspendBlock(host, completion, 7)
        }

    override fun invoke(p1: ActiveScope, p2: app.coroutines2.Continuation2<Unit>): Any? =
        (create(p1, p2) as SuspendBlock).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(result)
                // Set before the call so a resume after suspension lands in the label 1 branch
                // instead of calling the host again.
                label = 1
                val outcome = when (kind) {
                    1, 3 -> host.second(this)
                    2, 5 -> host.third(this)
                    4, 6 -> host.fourth(this)
                    else -> host.first(this)
                }
                if (outcome === suspended) {
                    return suspended
                }
            }
            1 -> CoroutineUtils.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
