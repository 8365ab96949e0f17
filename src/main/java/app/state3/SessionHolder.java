/*
 * Keeps the LanguageTrackMapper passed as the constructor's second argument in the final field
 * content.
 */
package app.state3;

import org.jetbrains.annotations.NotNull;

public final class SessionHolder {
    @NotNull
    private static final SessionCompanion Companion = new SessionCompanion();
    public final LanguageTrackMapper content;

    public SessionHolder(TrackingEventFactory mapper, LanguageTrackMapper provider) {
        this.content = provider;
    }

}
