/*
 * Bridges a coroutine completion to a CompletableFuture: success completes the future with the
 * result, failure or cancellation completes it exceptionally with the cause, and, used as a
 * BiFunction callback, it cancels the coroutine.
 */
package app.future;

import app.coroutines2.CoroutineContext;
import app.scope.AbstractCompletion;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import kotlin.Unit;

public final class FutureCompletion extends AbstractCompletion implements BiFunction {
    public final CompletableFuture future;

    public FutureCompletion(CoroutineContext context, CompletableFuture future) {
        super(context, true);
        this.future = future;
    }

    @Override
    public final void onFailure(boolean isCancellation, Throwable cause) {
        future.completeExceptionally(cause);
    }

    @Override
    public final void onSuccess(Object result) {
        future.complete(result);
    }

    @Override
    public final Object apply(Object result, Object error) {
        // Both arguments are ignored; any invocation cancels with a null cause.
        cancel(null);
        return Unit.INSTANCE;
    }
}
