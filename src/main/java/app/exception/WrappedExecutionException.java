/*
 * Unchecked exception carrying a message and the underlying cause Throwable.
 */
package app.exception;

public final class WrappedExecutionException extends RuntimeException {
    public WrappedExecutionException(String str, Throwable th) {
        super(str, th);
    }
}
