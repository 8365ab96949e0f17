/*
 * Abstract base for this screen's events, marking them as UiIntent values.
 */
package app.welrolix;

import app.mvi.UiIntent;

public abstract class UiEvent implements UiIntent {
}
