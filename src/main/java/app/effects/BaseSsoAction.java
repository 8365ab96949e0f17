/*
 * Abstract base type that makes each subclass a UiIntent for the SSO screens.
 */
package app.effects;

import app.mvi.UiIntent;

public abstract class BaseSsoAction implements UiIntent {}
