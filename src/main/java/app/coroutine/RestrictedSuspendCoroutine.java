/*
 * Base for continuations of coroutines with restricted suspension: the constructor rejects a
 * completion whose context is not the empty context, and getContext always reports the empty
 * context.
 */
package app.coroutine;

import app.continuation.Continuation;
import app.coroutines2.CoroutineContext;
import app.coroutines2.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendCoroutine extends ContinuationBase {
    public RestrictedSuspendCoroutine(Continuation completion) {
        super(completion);
        // A null completion skips the check, so only a supplied completion must carry the empty
        // context.
        if (completion != null) {
            if (completion.getContext() != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
