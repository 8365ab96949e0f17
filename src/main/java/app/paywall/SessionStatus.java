/*
 * Session action with four shared stateless instances. Billing handling returns unknown for failed
 * results and for billing failures other than a logged-out user.
 */
package app.paywall;

public final class SessionStatus extends SessionAction {
    public static final SessionStatus active = new SessionStatus();
    public static final SessionStatus pending = new SessionStatus();
    public static final SessionStatus expiredStatus = new SessionStatus();
    public static final SessionStatus unknown = new SessionStatus();
}
