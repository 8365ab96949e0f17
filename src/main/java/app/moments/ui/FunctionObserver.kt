package app.moments.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [function]; equality and hash code follow the wrapped function.
 */
internal class FunctionObserver(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equal whenever the other observer wraps an equal function, so a new wrapper around the same
     * function matches an existing one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate().equals(
                (other as FunctionAdapter).functionDelegate,
            )

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Follows the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
