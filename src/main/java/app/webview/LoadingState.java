/*
 * Field-less singleton WebViewState; it has no equals override, so it compares by identity.
 */
package app.webview;

public final class LoadingState extends WebViewState {

    public static final LoadingState instance = new LoadingState();
}
