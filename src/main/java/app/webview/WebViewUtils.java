/*
 * Final class with no members and no behaviour.
 */
package app.webview;

public final class WebViewUtils {
}
