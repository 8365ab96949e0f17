/*
 * Playlist action for a clicked video, holding its id and its ByPlaylist collection type. Two
 * instances are equal when both values match.
 */
package app.dispatch9;

import app.model.SerializerHolder;

import com.fennovex.officialmotogp.common_domain.entity.CollectionType;
import com.fennovex.officialmotogp.common_domain.entity.CollectionType$ByPlaylist;

public final class OnVideoClicked extends PlaylistAction {
    public final long videoId;
    public final CollectionType$ByPlaylist type;

    static {
        // Reading CollectionType.Companion forces CollectionType's class initialization when this
        // class loads. The local is never used afterwards.
        SerializerHolder companion = CollectionType.Companion;
    }

    public OnVideoClicked(long j, CollectionType$ByPlaylist collectionType$ByPlaylist) {
        this.videoId = j;
        this.type = collectionType$ByPlaylist;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OnVideoClicked) {
                OnVideoClicked onVideoClicked = (OnVideoClicked) obj;
                // type must be non-null here, because equals is called on it.
                return this.videoId == onVideoClicked.videoId && this.type.equals(onVideoClicked.type);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: videoId 1 gives Long.hashCode 1, so the result is type.hashCode() + 31.
        return this.type.hashCode() + (Long.hashCode(this.videoId) * 31);
    }

    @Override
    public final String toString() {
        return "OnVideoClicked(videoId=" + this.videoId + ", type=" + this.type + ")";
    }
}
