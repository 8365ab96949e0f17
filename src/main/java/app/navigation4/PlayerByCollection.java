/*
 * Player route that opens a video within a collection, identified by two long ids that getParams
 * sends as video_player_id and video_player_collection. The constructor also builds a toolbar
 * config with a placeholder title and a share icon; getInfo returns it, and it plays no part in
 * equals or hashCode. The route always asks for dark mode.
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

public final class PlayerByCollection extends PlayerRoute {
    public final long videoId;
    public final long collectionId;
    public final ScreenConfig shareInfo;

    @Override
    public final ToolbarInfo getInfo() {
        return this.shareInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerByCollection)) {
            return false;
        }
        PlayerByCollection other = (PlayerByCollection) obj;
        if (this.videoId != other.videoId) {
            return false;
        }
        return this.collectionId == other.collectionId;
    }

    @Override
    public final boolean isDarkMode() {
        return true;
    }

    @Override
    public final Map getParams() {
        return MapsKt.mapOf(new Pair[]{new Pair("video_player_id", Long.valueOf(this.videoId)), new Pair("video_player_collection", Long.valueOf(this.collectionId))});
    }

    @Override
    public final String getRoute() {
        return "videoPlayer_byCollection";
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: videoId 1 and collectionId 2 give 1 * 31 + 2 = 33,
        // while swapped ids give 2 * 31 + 1 = 63, so the order of the ids matters, as it does in
        // equals.
        int result = Long.hashCode(this.videoId) * 31;
        return Long.hashCode(this.collectionId) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PlayerByCollection(videoId=").append(
                this.videoId).append(", collectionId=");
        // Finishes the text through StringFormatter.appendAndBuild, passing collectionId and the
        // closing parenthesis along with the builder that already holds the prefix and videoId.
        return StringFormatter.appendAndBuild(this.collectionId, ")", builder);
    }

    public PlayerByCollection(long videoId, long collectionId) {
        this.videoId = videoId;
        this.collectionId = collectionId;
        // shareInfo is final, so the placeholder-titled config built here is the one getInfo
        // returns for the life of the route.
        TextValue title = Placeholder.Companion.createPlaceholder();
        this.shareInfo = new ScreenConfig(title, null, null, Integer.valueOf(R.drawable.ic_share), null, null, null, 750);
    }
}
