/*
 * Bundles an SsoApiClient, a TokensMapper and an AccessibilityAnnouncer into one immutable holder.
 * Each field is assigned once from the matching constructor argument and cannot change afterwards.
 */
package app.auth3;

import app.dto.mapping.TokensMapper;
import app.media.SsoApiClient;

import accessibility.AccessibilityAnnouncer;

public final class ProfileDependencies {
    public final SsoApiClient provider;
    public final TokensMapper cache;
    public final AccessibilityAnnouncer client;

    public ProfileDependencies(SsoApiClient provider, TokensMapper cache, AccessibilityAnnouncer client) {
        this.provider = provider;
        this.cache = cache;
        this.client = client;
    }
}
