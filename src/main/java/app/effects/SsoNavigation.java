/*
 * Three shared navigation event instances, BACK, NEXT and CLOSE, told apart only by identity.
 */
package app.effects;

public final class SsoNavigation extends SsoNavEvent {
    public static final SsoNavigation BACK = new SsoNavigation();
    public static final SsoNavigation NEXT = new SsoNavigation();
    public static final SsoNavigation CLOSE = new SsoNavigation();
}
