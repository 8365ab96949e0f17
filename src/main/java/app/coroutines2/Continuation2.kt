package app.coroutines2

/**
 * Interface representing a continuation that is resumed with a value of type `T`.
 */
public interface Continuation2<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the corresponding coroutine with [result].
     */
    public fun resumeWith(result: Any?)
}
