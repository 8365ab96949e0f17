/*
 * WebViewSource with two distinct singletons, EMPTY and INSTANCE; with no equals override, they
 * are unequal to each other.
 */
package app.webview;

public final class WebViewDefault extends WebViewSource {

    public static final WebViewDefault EMPTY = new WebViewDefault();
    public static final WebViewDefault INSTANCE = new WebViewDefault();
}
