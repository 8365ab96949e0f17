/*
 * Fixed set of five permission events, each a single shared instance with no fields. They are
 * created in the order Granted, Denied, Pending, Revoked, Unknown.
 */
package app.welrolix.state;

import app.mvi.UiEvent;

/**
 * No equals is defined here, so events compare by reference, which works because each one has a
 * single instance.
 */
public final class PermissionEvent extends PermissionAction implements UiEvent {
    public static final PermissionEvent Denied;
    public static final PermissionEvent Granted;
    public static final PermissionEvent Pending;
    public static final PermissionEvent Revoked;
    public static final PermissionEvent Unknown;

    static {
        PermissionEvent permissionEvent = new PermissionEvent();
        Granted = permissionEvent;
        PermissionEvent permissionEvent2 = new PermissionEvent();
        Denied = permissionEvent2;
        PermissionEvent permissionEvent3 = new PermissionEvent();
        Pending = permissionEvent3;
        PermissionEvent permissionEvent4 = new PermissionEvent();
        Revoked = permissionEvent4;
        PermissionEvent permissionEvent5 = new PermissionEvent();
        Unknown = permissionEvent5;
    }
}
