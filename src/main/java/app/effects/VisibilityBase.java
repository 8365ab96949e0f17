/*
 * Abstract intent base; VisibilityState extends it and adds UiEvent.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class VisibilityBase implements UiIntent {
}
