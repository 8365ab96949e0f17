/*
 * Two singleton visibility values; NavigateAction sends them to a view model, and ActionCallback
 * passes Hidden to its callback.
 */
package app.effects;

import app.mvi.UiEvent;

public final class VisibilityState extends VisibilityBase implements UiEvent {

    public static final VisibilityState Hidden = new VisibilityState();
    public static final VisibilityState Shown = new VisibilityState();
}
