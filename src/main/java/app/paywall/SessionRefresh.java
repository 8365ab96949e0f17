/*
 * Session event with two shared stateless instances, refreshing and refreshed.
 */
package app.paywall;

public final class SessionRefresh extends SessionEvent {
    public static final SessionRefresh refreshing = new SessionRefresh();
    public static final SessionRefresh refreshed = new SessionRefresh();
}
