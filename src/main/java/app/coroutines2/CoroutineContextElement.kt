/*
 * Acts as a context holding just this element, identified by its key, and hands each of the four
 * context operations, together with itself, to CoroutineContextSupport.
 */
package app.coroutines2

import app.functions.Function2
import app.support.CoroutineContextSupport

/**
 * Base class for coroutine context elements identified by a [key].
 */
public abstract class CoroutineContextElement(
    /**
     * A key of this coroutine context element.
     */
    public override val key: CoroutineContextKey<*>
) : CoroutineContextElement2 {

    /**
     * The result of foldElement is cast unchecked to R, so a wrong type surfaces only where the
     * caller uses the value.
     */
    override fun <R> fold(initial: R, operation: Function2<R, CoroutineContextElement2, R>): R =
        CoroutineContextSupport.foldElement(this, initial, operation) as R

    /**
     * The cast to E? is likewise unchecked.
     */
    override fun <E : CoroutineContextElement2> get(key: CoroutineContextKey<E>): E? =
        CoroutineContextSupport.getElement(this, key) as E?

    override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext =
        CoroutineContextSupport.minusKeyElement(this, key)

    /**
     * No local logic: combining always goes through plusContext.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        CoroutineContextSupport.plusContext(this, context)
}
