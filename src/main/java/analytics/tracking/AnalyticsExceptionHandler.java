package analytics.tracking;

import app.coroutine3.CoroutineExceptionHandler;
import app.coroutine3.ExceptionHandlerHolder;
import app.coroutines2.CoroutineContext;
import app.coroutines2.CoroutineContextElement;

import com.ixsafen.fenrinex.shared.FenriNex;

/**
 * Coroutine exception handler that passes every uncaught failure to FenriNex's global throwable
 * catcher, with null as the second argument.
 */
public final class AnalyticsExceptionHandler extends CoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
    }

    public AnalyticsExceptionHandler(ExceptionHandlerHolder exceptionHandlerHolder) {
        super(exceptionHandlerHolder);
    }
}
