/*
 * Empty abstract base marking its subclasses as UiIntent types.
 */
package app.moments2;

import app.mvi.UiIntent;

public abstract class ActionBase implements UiIntent {
}
