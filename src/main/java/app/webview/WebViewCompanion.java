/*
 * Empty type used only for WebViewViewModel's static Companion field.
 */
package app.webview;

public final class WebViewCompanion {
}
