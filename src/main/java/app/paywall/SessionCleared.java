/*
 * Session action with one shared instance, produced when billing reports that the user is not
 * logged in.
 */
package app.paywall;

public final class SessionCleared extends SessionAction {
    public static final SessionCleared cleared = new SessionCleared();
}
