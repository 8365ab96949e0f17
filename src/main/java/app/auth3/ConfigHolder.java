/*
 * Carries an SsoApiClient and an AccessibilityAnnouncer together as public final fields, each set
 * once in the constructor.
 */
package app.auth3;

import app.media.SsoApiClient;

import accessibility.AccessibilityAnnouncer;

public final class ConfigHolder {
    public final SsoApiClient provider;
    public final AccessibilityAnnouncer client;

    public ConfigHolder(SsoApiClient provider, AccessibilityAnnouncer client) {
        this.provider = provider;
        this.client = client;
    }
}
