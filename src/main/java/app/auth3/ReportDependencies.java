/*
 * Pairs a UserRemoteSource with a ResponseMapper in one immutable holder, and both are fixed at
 * construction.
 */
package app.auth3;

import app.dto.mapping.ResponseMapper;
import app.media.UserRemoteSource;

public final class ReportDependencies {
    public final UserRemoteSource source;
    public final ResponseMapper mapper;

    public ReportDependencies(UserRemoteSource source, ResponseMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
