/*
 * Navigation route for the live video player screen, carrying one flag, forceLive, which getParams
 * passes on under the video_player_force_live key. Each instance has a toolbar config with a text
 * resource title and a share icon, which getInfo returns, and the route always asks for dark mode.
 * Both equals and hashCode use only forceLive, so two routes with the same flag compare equal and
 * hash alike.
 */
package app.navigation4;

import com.fennovex.officialmotogp.R;

import app.collections.StringFormatter;
import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;
import app.placeholder.TextValue;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class LivePlayer extends PlayerRoute {
    public final boolean forceLive;
    /**
     * Built from fixed resources for every instance, so it never depends on forceLive and plays no
     * part in equality.
     */
    public final ScreenConfig shareInfo = new ScreenConfig(new TextValue(null, R.string.live_race_category), null, null, Integer.valueOf(R.drawable.ic_share), null, null, null, 750);

    public LivePlayer(boolean forceLive) {
        this.forceLive = forceLive;
    }

    @Override
    public final ToolbarInfo getInfo() {
        return this.shareInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LivePlayer)) {
            return false;
        }
        return this.forceLive == ((LivePlayer) obj).forceLive;
    }

    @Override
    public final boolean isDarkMode() {
        return true;
    }

    @Override
    public final Map getParams() {
        return MapsKt.mapOf(new Pair("video_player_force_live", Boolean.valueOf(this.forceLive)));
    }

    @Override
    public final String getRoute() {
        return "videoPlayer_live";
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals comparing
        // only forceLive.
        return Boolean.hashCode(this.forceLive);
    }

    @Override
    public final String toString() {
        return StringFormatter.wrap("LivePlayer(forceLive=", ")", this.forceLive);
    }
}
