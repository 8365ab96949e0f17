package app.navigation4;

/**
 * Stateless route, shared through instance. Every instance is equal to every other and has the
 * same fixed hash.
 */
public final class LivePlayerActivity2 extends PlayerRoute {
    public static final LivePlayerActivity2 instance = new LivePlayerActivity2();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LivePlayerActivity2);
    }

    @Override
    public final String getRoute() {
        return "videoPlayer_liveActivity";
    }

    @Override
    public final int hashCode() {
        return -361080586;
    }

    @Override
    public final String toString() {
        return "LivePlayerActivity";
    }
}
