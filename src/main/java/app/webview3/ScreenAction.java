/*
 * Abstract root for this package's screen actions, giving them the UiIntent type.
 */
package app.webview3;

import app.mvi.UiIntent;

public abstract class ScreenAction implements UiIntent {
}
