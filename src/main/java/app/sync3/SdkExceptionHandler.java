/*
 * Coroutine exception handler keyed by CoroutineExceptionHandler.Key. It forwards every exception
 * it receives to the shared global throwable catcher.
 */
package app.sync3;

import com.ixsafen.fenrinex.shared.FenriNex;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SdkExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler
{
	public SdkExceptionHandler(CoroutineExceptionHandler.Key key) {
		super(key);
	}

	@Override
	public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
		// The context argument is ignored, and the catcher's second argument is always null.
		FenriNex.INSTANCE.getGlobalThrowableCatcher().invoke(exception, null);
	}
}
