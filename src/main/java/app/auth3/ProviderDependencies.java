/*
 * Holds an SsoApiClient and an AccessibilityAnnouncer as public final fields. The constructor
 * assigns them once from its provider and client arguments.
 */
package app.auth3;

import app.dto.mapping.ResponseMapper;
import app.dto.mapping.TokensMapper;
import app.media.SsoApiClient;

import accessibility.AccessibilityAnnouncer;

public final class ProviderDependencies {
    public final SsoApiClient provider;
    public final AccessibilityAnnouncer client;

    public ProviderDependencies(SsoApiClient provider, AccessibilityAnnouncer client, ResponseMapper mapper, TokensMapper cache) {
        this.provider = provider;
        this.client = client;
    }
}
