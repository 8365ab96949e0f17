/*
 * Action carrying a clicked video's id, both a DraneRenAction and a UiEvent. Equality, hash and
 * text all depend only on the id, so two clicks on the same video compare equal.
 */
package rennovan;

import animation.HashHelper;

import app.mvi.UiEvent;

public final class VideoClick extends DraneRenAction implements UiEvent {
    public final long videoId;

    public VideoClick(long l) {
        super();
        this.videoId = l;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoClick)) {
            return false;
        }
        VideoClick videoClick = (VideoClick) other;
        // Identity, then type, then id. Any non-VideoClick, including null, is unequal.
        return this.videoId == videoClick.videoId;
    }

    @Override
    public final int hashCode() {
        // Uses the same field as equals, so equal actions hash alike.
        return Long.hashCode(this.videoId);
    }

    @Override
    public final String toString() {
        // Example: id 7 renders as VideoClick(videoId=7).
        return HashHelper.concat("VideoClick(videoId=", this.videoId, ")");
    }
}
