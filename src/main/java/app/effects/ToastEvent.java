/*
 * Abstract intent base; ConnectionEvent extends it and adds UiEvent.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class ToastEvent implements UiIntent {
}
