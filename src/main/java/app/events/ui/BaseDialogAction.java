/*
 * Empty abstract UiIntent base that the dialog and tab actions extend.
 */
package app.events.ui;

import app.mvi.UiIntent;

public abstract class BaseDialogAction implements UiIntent {
}
