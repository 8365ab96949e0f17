/*
 * Abstract base for call-to-action events, typed as events through EventMarker.
 */
package app.notifications;

import app.mvi.EventMarker;

public abstract class CtaAction implements EventMarker {
}
