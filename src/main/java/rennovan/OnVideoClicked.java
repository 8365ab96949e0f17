/*
 * Event carrying a clicked video's id, with value semantics. Two events are equal exactly when
 * their ids match, and hashCode and toString follow the id.
 */
package rennovan;

import animation.HashHelper;

public final class OnVideoClicked extends DraneRenState {
    public final long videoId;

    public OnVideoClicked(long l) {
        super();
        this.videoId = l;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnVideoClicked)) {
            return false;
        }
        OnVideoClicked onVideoClicked = (OnVideoClicked) other;
        // Only the id is compared, so separate objects with the same id are interchangeable.
        return this.videoId == onVideoClicked.videoId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode gives equal ids equal hashes, as equals requires.
        return Long.hashCode(this.videoId);
    }

    @Override
    public final String toString() {
        // Example: id 42 renders as OnVideoClicked(videoId=42).
        return HashHelper.concat("OnVideoClicked(videoId=", this.videoId, ")");
    }
}
