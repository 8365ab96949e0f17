/*
 * Video action and UI event for a click on one video. Two clicks are equal when their ids match.
 */
package app.dispatch9;

import app.mvi.UiEvent;

import animation.HashHelper;

public final class VideoClick extends VideoAction implements UiEvent {
    public final long videoId;

    public VideoClick(long j) {
        this.videoId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof VideoClick) {
            return this.videoId == ((VideoClick) obj).videoId;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, so a small id such as 5 hashes to
        // 5.
        return Long.hashCode(this.videoId);
    }

    @Override
    public final String toString() {
        return HashHelper.concat("VideoClick(videoId=", this.videoId, ")");
    }
}
