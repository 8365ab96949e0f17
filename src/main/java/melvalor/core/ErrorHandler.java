/*
 * Callback taking a summary object, UUID, tag value and the causing exception.
 */
package melvalor.core;

import model.PropertyValue;
import java.util.UUID;

public interface ErrorHandler
{
	void onError(Object summary, UUID detail, PropertyValue tag, Exception cause);
}
