/*
 * Holds one SdkInstance reference, fixed at construction and never reassigned.
 */
package melvalor.core;

public final class StateHolder
{
	public final SdkInstance engine;

	public StateHolder(final SdkInstance sdk)
	{
		engine = sdk;
	}
}
