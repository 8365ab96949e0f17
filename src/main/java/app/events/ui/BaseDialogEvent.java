/*
 * Empty abstract UiIntent base, extended by the ShareDialogState event.
 */
package app.events.ui;

import app.mvi.UiIntent;

public abstract class BaseDialogEvent implements UiIntent {
}
