/*
 * Data-free NavigationEvent subtype with one shared INSTANCE value.
 */
package app.webview3;

public final class RetryEvent extends NavigationEvent {
    public static final RetryEvent INSTANCE = new RetryEvent();

    public RetryEvent() {
    }
}
