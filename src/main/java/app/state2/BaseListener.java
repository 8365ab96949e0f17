/*
 * Abstract base with no members of its own; subclasses act as UiIntent values.
 */
package app.state2;

import app.mvi.UiIntent;

public abstract class BaseListener implements UiIntent {
}
