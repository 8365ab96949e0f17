/*
 * A checked exception that carries a message and, in the second constructor, a cause.
 */
package app.ads.overlay;

public final class OverlayException extends Exception {
    public OverlayException(String str) {
        super(str);
    }

    public OverlayException(String str, Throwable th2) {
        super(str, th2);
    }
}
