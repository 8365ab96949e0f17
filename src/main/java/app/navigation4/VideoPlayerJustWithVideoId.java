/*
 * Modal route that plays a single video by id, sending the id as modal_input_data and the flag as
 * show_related. The route name and the sticky flag are fixed field values, so isDarkMode always
 * returns true. A second constructor derives its arguments from a bit mask, as PlayerJustById
 * does. Equality and the hash use videoId and showRelated.
 */
package app.navigation4;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;

public final class VideoPlayerJustWithVideoId extends ModalPlayerRoute {
    public final boolean showRelated;
    public final String routeName = "videoModalPlayer_justWithVideoId";
    public final boolean sticky = true;
    public final long videoId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPlayerJustWithVideoId)) {
            return false;
        }
        VideoPlayerJustWithVideoId other = (VideoPlayerJustWithVideoId) obj;
        return this.videoId == other.videoId && this.showRelated == other.showRelated;
    }

    @Override
    public final boolean isDarkMode() {
        return this.sticky;
    }

    @Override
    public final Map getParams() {
        return MapsKt.mapOf(new Pair[]{new Pair("modal_input_data", Long.valueOf(this.videoId)), new Pair("show_related", Boolean.valueOf(this.showRelated))});
    }

    @Override
    public final String getRoute() {
        return this.routeName;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.videoId) * 31;
        // Example: videoId 0 with showRelated false gives 0 * 31 + 1237 = 1237.
        return Boolean.hashCode(this.showRelated) + result;
    }

    @Override
    public final String toString() {
        return "VideoPlayerJustWithVideoId(id=" + this.videoId + ", showRelated=" + this.showRelated + ")";
    }

    public VideoPlayerJustWithVideoId(long videoId, boolean showRelated) {
        this.videoId = videoId;
        this.showRelated = showRelated;
    }

    public VideoPlayerJustWithVideoId(long videoId, int mask) {
        // Bit 0 of mask replaces videoId with -1, and showRelated is always true. Example: (10, 3)
        // yields id -1 because 3 & 1 is 1.
        this((mask & 1) != 0 ? -1 : videoId, true);
    }
}
