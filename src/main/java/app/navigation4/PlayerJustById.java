/*
 * Player route for a single video id plus a showRelated flag, which getParams sends as
 * video_player_id and video_player_show_related. The main constructor fixes the route name, marks
 * the route sticky so it asks for dark mode, and builds a toolbar config with a placeholder title
 * and a share icon. The other constructor derives its arguments from a bit mask. Equality and the
 * hash use videoId and showRelated.
 */
package app.navigation4;

import com.fennovex.officialmotogp.R;

import app.modal.feature.ScreenConfig;
import app.modal.feature.ToolbarInfo;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class PlayerJustById extends PlayerRoute {
    public final boolean showRelated;
    public final ScreenConfig shareInfo;
    public final boolean sticky;
    public final long videoId;
    public final String routeName;

    /**
     * Only bit 0 of mask is read: if it is set, videoId becomes -1, and showRelated is always
     * true. Example: (42, 1) yields videoId -1, while (42, 0) keeps 42.
     */
    public PlayerJustById(long videoId, int mask) {
        this((mask & 1) != 0 ? -1 : videoId, true);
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
        if (!(obj instanceof PlayerJustById)) {
            return false;
        }
        PlayerJustById other = (PlayerJustById) obj;
        if (this.videoId != other.videoId) {
            return false;
        }
        return this.showRelated == other.showRelated;
    }

    @Override
    public final boolean isDarkMode() {
        return this.sticky;
    }

    @Override
    public final String getRoute() {
        return this.routeName;
    }

    @Override
    public final Map getParams() {
        return MapsKt.mapOf(new Pair[]{new Pair("video_player_id", Long.valueOf(this.videoId)), new Pair("video_player_show_related", Boolean.valueOf(this.showRelated))});
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.videoId) * 31;
        // Example: videoId 3 with showRelated true gives 3 * 31 + 1231 = 1324.
        return Boolean.hashCode(this.showRelated) + result;
    }

    @Override
    public final String toString() {
        return "PlayerJustById(videoId=" + this.videoId + ", showRelated=" + this.showRelated + ")";
    }

    public PlayerJustById(long videoId, boolean showRelated) {
        this.videoId = videoId;
        this.showRelated = showRelated;
        this.routeName = "videoPlayer_justById";
        this.sticky = true;
        TextValue title = Placeholder.Companion.createPlaceholder();
        // The last argument differs from the 750 that the other player routes here pass, so this
        // config is not built the same way as theirs.
        this.shareInfo = new ScreenConfig(title, null, null, Integer.valueOf(R.drawable.ic_share), null, null, null, 1006);
    }
}
