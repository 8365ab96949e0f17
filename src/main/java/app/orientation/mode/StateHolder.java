/*
 * Two identity-only singletons that are both a ModeMarker and an ErrorInfo.
 */
package app.orientation.mode;

public final class StateHolder implements ModeMarker, ErrorInfo {
    public static final StateHolder firstState = new StateHolder();
    public static final StateHolder secondState = new StateHolder();
}
