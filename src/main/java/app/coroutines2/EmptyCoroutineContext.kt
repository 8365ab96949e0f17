/*
 * Serves as the identity context: lookups find nothing, fold returns initial, plus returns the
 * other context, and minusKey returns itself.
 */
package app.coroutines2

import app.functions.Function2
import java.io.Serializable

/**
 * Empty coroutine context.
 */
public object EmptyCoroutineContext : CoroutineContext, Serializable {
    /**
     * Deserialization returns this singleton instead of a new copy, so there is one instance.
     */
    private fun readResolve(): Any = EmptyCoroutineContext

    override fun <E : CoroutineContextElement2> get(key: CoroutineContextKey<E>): E? = null
    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement2, R>): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext = this
    /**
     * Constant, since the object has no state.
     */
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
