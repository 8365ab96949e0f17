/*
 * Player route that opens a video from a playlist, keyed by a video id and a playlist id that
 * getParams sends as video_player_id and video_player_playlist. The main constructor fixes the
 * route name and sets sticky so that isDarkMode returns true. It also builds a toolbar config with
 * a placeholder title and a share icon, which getInfo returns. The no-argument constructor uses -1
 * for both ids, and only the two ids decide equality and the hash.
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

import app.collections.StringFormatter;

public final class PlayerByPlaylist extends PlayerRoute {
    public final ScreenConfig shareInfo;
    public final boolean sticky;
    public final long videoId;
    public final long playlistId;
    public final String routeName;

    @Override
    public final ToolbarInfo getInfo() {
        return this.shareInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerByPlaylist)) {
            return false;
        }
        PlayerByPlaylist other = (PlayerByPlaylist) obj;
        if (this.videoId != other.videoId) {
            return false;
        }
        return this.playlistId == other.playlistId;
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
        return MapsKt.mapOf(new Pair[]{new Pair("video_player_id", Long.valueOf(this.videoId)), new Pair("video_player_playlist", Long.valueOf(this.playlistId))});
    }

    @Override
    public final int hashCode() {
        // Example: videoId 5 and playlistId 7 give 5 * 31 + 7 = 162. The default route, with both
        // ids -1, gives Long.hashCode(-1) = 0 twice, so the result is 0.
        int result = Long.hashCode(this.videoId) * 31;
        return Long.hashCode(this.playlistId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PlayerByPlaylist(videoId=").append(
                this.videoId).append(", playlistId=");
        return StringFormatter.appendAndBuild(this.playlistId, ")", builder);
    }

    public PlayerByPlaylist(long videoId, long playlistId) {
        this.videoId = videoId;
        this.playlistId = playlistId;
        this.routeName = "videoPlayer_byPlaylist";
        this.sticky = true;
        TextValue title = Placeholder.Companion.createPlaceholder();
        this.shareInfo = new ScreenConfig(title, null, null, Integer.valueOf(R.drawable.ic_share), null, null, null, 750);
    }

    public PlayerByPlaylist() {
        // Delegates to the main constructor so the route name, the sticky flag and the toolbar
        // config are set the same way as for real ids.
        this(-1L, -1L);
    }
}
