/*
 * Abstract base that makes its subclasses usable as UiIntent values and adds no members of its
 * own.
 */
package app.player4;

import app.mvi.UiIntent;

public abstract class NavigationEventBase implements UiIntent {
}
