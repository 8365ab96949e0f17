/*
 * Holds one notification preferences store in a public final field that callers read directly.
 */
package app.channel;

import data.paging.NotificationPreferencesStore;

public final class ContainerHolder {
    public final NotificationPreferencesStore source;

    public ContainerHolder(NotificationPreferencesStore source) {
        this.source = source;
    }
}
