/*
 * A shared, stateless singleton that serves as both UI event and intent.
 */
package app.notifications;

import app.mvi.UiEvent;
import app.mvi.UiIntent;

public final class CloseAction implements UiEvent, UiIntent {
    public static final CloseAction instance = new CloseAction();
}
