/*
 * Common base type for results-view intents, accepted wherever a UiIntent is expected.
 */
package app.results;

import app.mvi.UiIntent;

public abstract class ScreenEvent implements UiIntent {
}
