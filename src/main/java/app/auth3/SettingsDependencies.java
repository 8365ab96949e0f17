/*
 * Packs an SsoApiClient and an AccessibilityAnnouncer into one object whose two public fields
 * cannot be reassigned after construction.
 */
package app.auth3;

import app.media.SsoApiClient;

import accessibility.AccessibilityAnnouncer;

public final class SettingsDependencies {
    public final SsoApiClient provider;
    public final AccessibilityAnnouncer client;

    public SettingsDependencies(SsoApiClient provider, AccessibilityAnnouncer client) {
        this.provider = provider;
        this.client = client;
    }
}
