/*
 * Coroutine exception handler that passes each uncaught throwable to the SDK's global throwable
 * catcher with a null second argument. The context parameter is not read.
 */
package app.prefetch;

import com.ixsafen.fenrinex.shared.FenriNex;

import app.coroutines2.CoroutineContext;
import app.coroutines2.CoroutineContextElement;

import app.async.ExceptionHandlerHolder;
import app.async.CoroutineExceptionHandler;

public final class ThrowableHandler extends CoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
    }

    public ThrowableHandler(ExceptionHandlerHolder exceptionHandlerHolder) {
        super(exceptionHandlerHolder);
    }
}
