/*
 * A single shared instance of a flag-less notification permissions event.
 */
package app.notifications;

public final class NotificationPermissionsSkipped extends NotificationPermissionsEvent {
    public static final NotificationPermissionsSkipped instance = new NotificationPermissionsSkipped();
}
