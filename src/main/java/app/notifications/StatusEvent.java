/*
 * Five distinct, data-less permission events, all created once in the static initializer. Neither
 * this type nor its base overrides equals, so each instance matches only itself, and callers must
 * compare against the exact constant they mean.
 */
package app.notifications;

import app.mvi.UiEvent;

public final class StatusEvent extends PermissionEvent implements UiEvent {
    public static final StatusEvent instance;
    public static final StatusEvent instanceB;
    public static final StatusEvent instanceC;
    public static final StatusEvent instanceD;
    public static final StatusEvent instanceE;

    static {
        StatusEvent statusEvent = new StatusEvent();
        instance = statusEvent;
        StatusEvent statusEvent2 = new StatusEvent();
        instanceB = statusEvent2;
        StatusEvent statusEvent3 = new StatusEvent();
        instanceC = statusEvent3;
        StatusEvent statusEvent4 = new StatusEvent();
        instanceD = statusEvent4;
        StatusEvent statusEvent5 = new StatusEvent();
        instanceE = statusEvent5;
    }
}
