/*
 * Common supertype that marks filter types as UiIntent values.
 */
package app.filters;

import app.mvi.UiIntent;

public abstract class BaseFilter implements UiIntent {
}
