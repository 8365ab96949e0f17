/*
 * On-demand player activity route with no fields; its only param is video_player_id fixed at -1L,
 * which toString mirrors.
 */
package app.navigation4;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class OnDemandPlayerActivityRoute extends PlayerRoute {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnDemandPlayerActivityRoute);
    }

    @Override
    public final Map getParams() {
        return MapsKt.mapOf(new Pair("video_player_id", -1L));
    }

    @Override
    public final String getRoute() {
        return "videoPlayer_onDemandActivity";
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the two 32-bit halves of -1L, both all ones, so the result is 0; any
        // constant works because all instances are equal.
        return Long.hashCode(-1);
    }

    @Override
    public final String toString() {
        return "OnDemandPlayerActivity(videoId=-1)";
    }
}
