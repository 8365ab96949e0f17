/*
 * Abstract base for video screen actions, typed as UiIntent.
 */
package app.dispatch9;

import app.mvi.UiIntent;

public abstract class VideoAction implements UiIntent {
}
