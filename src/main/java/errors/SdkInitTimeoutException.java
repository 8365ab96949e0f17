/*
 * Error for a wait on SDK initialization that timed out. instance is one shared object carrying
 * the fixed message.
 */
package errors;

import com.ixsafen.fenrinex.shared.exceptions.BlazeException;

public final class SdkInitTimeoutException extends BlazeException {
    public static final SdkInitTimeoutException instance = new SdkInitTimeoutException();

    public SdkInitTimeoutException() {
        super("Timeout waiting for sdk initialization", null);
    }
}
