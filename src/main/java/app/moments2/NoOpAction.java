/*
 * Stateless action shared as one INSTANCE; it is a UiIntent through ActionBase and also a UiEvent.
 */
package app.moments2;

import app.mvi.UiEvent;

public final class NoOpAction extends ActionBase implements UiEvent {
    public static final NoOpAction INSTANCE = new NoOpAction();
}
