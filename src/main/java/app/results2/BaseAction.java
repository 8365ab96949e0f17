/*
 * Empty common base for actions; it adds nothing beyond UiIntent.
 */
package app.results2;

import app.mvi.UiIntent;

public abstract class BaseAction implements UiIntent {
}
