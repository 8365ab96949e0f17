/*
 * Abstract UiIntent base for web view sources such as WebViewDefault; it adds no members.
 */
package app.webview;

import app.mvi.UiIntent;

public abstract class WebViewSource implements UiIntent {
}
