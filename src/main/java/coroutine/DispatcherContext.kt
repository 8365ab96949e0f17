/*
 * Pairs a TaskDispatcher with an optional TaskScope as one context element stored under the shared
 * KEY. Combining it with a context first removes any existing element under KEY, so the new one
 * replaces the old instead of stacking.
 */
package coroutine

import app.util3.CommonUtils
import com.lansano.otpublishers.headless.Internal.Helper.e_2
import dispatch.TaskDispatcher
import execution.CombinedContext
import execution.Context
import execution.ContextElement
import execution.ContextKey
import execution.EmptyContext
import scope.TaskScope

class DispatcherContext(
    val dispatcher: TaskDispatcher,
    val extra: TaskScope?
) : ContextElement {

    companion object {
        @JvmField
        val KEY = e_2(0)
    }

    override val key: ContextKey get() = KEY

    override fun plus(context: Context): Context {
        // Adding an empty context returns this element unwrapped.
        if(context == EmptyContext.INSTANCE) {
            return this
        } else {
            // The incoming context's mergeInto, with this as the accumulator, decides the combined
            // result.
            return context.mergeInto(this) as Context
        }
    }

    override fun mergeInto(acc: Any): Any {
        val context = acc as Context

        // If acc holds only an older element under KEY, removing it leaves EmptyContext and the
        // result is just this; otherwise the remainder is wrapped with this placed last.
        return when (val location = context.minusKey(KEY)) {
            EmptyContext.INSTANCE -> this
            else -> CombinedContext(location, this)
        }
    }

    override fun get(contextKey: ContextKey): ContextElement {
        return CommonUtils.getElementForKey(this, contextKey)
    }

    override fun minusKey(contextKey: ContextKey): Context {
        return CommonUtils.removeKey(this, contextKey)
    }
}
