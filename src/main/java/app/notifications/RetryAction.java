/*
 * Shared singleton that acts as an event marker and carries no data.
 */
package app.notifications;

import app.mvi.EventMarker;

public final class RetryAction implements EventMarker {
    public static final RetryAction instance = new RetryAction();
}
