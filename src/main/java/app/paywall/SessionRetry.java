/*
 * Session state with two shared instances, retryOnce and retryAlways, returned by the confirm-wall
 * close logic.
 */
package app.paywall;

public final class SessionRetry extends SessionState {
    public static final SessionRetry retryOnce = new SessionRetry();
    public static final SessionRetry retryAlways = new SessionRetry();
}
