/*
 * Shared singleton permission intent that also serves as a UI event.
 */
package app.notifications;

import app.mvi.UiEvent;

public final class SkipEvent extends PermissionEvent implements UiEvent {
    public static final SkipEvent instance = new SkipEvent();
}
