/*
 * Declares two callbacks, one taking a boolean flag and one taking an int code.
 */
package app.ads.overlay;

public interface OverlayListener {

    void onStateChanged(boolean z);

    void onCodeReceived(int i);
}
