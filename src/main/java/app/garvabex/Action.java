/*
 * Abstract base for actions in this package, typed as UiIntent.
 */
package app.garvabex;

import app.mvi.UiIntent;

public abstract class Action implements UiIntent {}
