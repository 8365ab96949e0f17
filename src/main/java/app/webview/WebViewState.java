/*
 * Empty base for loading states: IdleState, LoadingState and LoadingProgressState.
 */
package app.webview;

public abstract class WebViewState {
}
