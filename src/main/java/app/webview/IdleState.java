/*
 * Field-less singleton WebViewState; WebViewViewModel starts its loadingState at this instance.
 */
package app.webview;

public final class IdleState extends WebViewState {

    public static final IdleState instance = new IdleState();
}
