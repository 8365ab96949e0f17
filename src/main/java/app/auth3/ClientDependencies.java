/*
 * Groups a UserRemoteSource and a UserInfoMapper into one immutable object so both can be handed
 * on together.
 */
package app.auth3;

import app.dto.mapping.UserInfoMapper;
import app.media.UserRemoteSource;

public final class ClientDependencies {
    public final UserRemoteSource source;
    public final UserInfoMapper cache;

    public ClientDependencies(UserRemoteSource source, UserInfoMapper cache) {
        this.source = source;
        this.cache = cache;
    }
}
