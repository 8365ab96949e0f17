/*
 * ErrorHandler whose onError ignores every argument and does nothing.
 */
package melvalor.core;

import model.PropertyValue;
import java.util.UUID;

public final class NoOpErrorHandler implements ErrorHandler
{
	@Override
	public final void onError(Object summary, UUID detail, PropertyValue tag, Exception cause)
	{
	}
}
