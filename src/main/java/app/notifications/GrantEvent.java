/*
 * Two separate instances of one permission event, distinguished by identity alone.
 */
package app.notifications;

public final class GrantEvent extends PermissionEvent {
    public static final GrantEvent instance = new GrantEvent();
    public static final GrantEvent denied = new GrantEvent();
}
