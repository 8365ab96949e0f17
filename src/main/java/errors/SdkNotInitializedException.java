/*
 * Error raised when the SDK's init was never called. instance offers one shared, prebuilt object.
 */
package errors;

import com.ixsafen.fenrinex.shared.exceptions.BlazeException;

public final class SdkNotInitializedException extends BlazeException {
	public static final SdkNotInitializedException instance = new SdkNotInitializedException();
	
	public SdkNotInitializedException() {
		super("SDK init not called", null);
	}
}
