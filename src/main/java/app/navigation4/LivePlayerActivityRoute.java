/*
 * Player activity route with no fields and a fixed route name; it keeps PlayerRoute's defaults of
 * no toolbar info, dark mode off and empty params.
 */
package app.navigation4;

public final class LivePlayerActivityRoute extends PlayerRoute {
    public static final LivePlayerActivityRoute instance = new LivePlayerActivityRoute();

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other, so hashCode returns one constant to stay consistent.
        return this == obj || (obj instanceof LivePlayerActivityRoute);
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
