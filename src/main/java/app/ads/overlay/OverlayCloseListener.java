/*
 * Declares a single no-argument callback, closeRequested, that returns nothing.
 */
package app.ads.overlay;

public interface OverlayCloseListener {
    void closeRequested();
}
