/*
 * Value holder for one CDN entry: an id, a label and its video feed list. Two entries are equal
 * when all three fields match by equals, and the hash and the string form use the same fields.
 */
package app.video.player;

import app.common.Helpers;

import java.util.List;

public final class VideoPlayerCdnEntity {
    public final String id;
    public final String label;
    public final Object videoFeeds;

    /**
     * Nothing checks for null, so a null id, label or feed list makes equals or hashCode throw.
     */
    public VideoPlayerCdnEntity(String id, String label, List videoFeeds) {
        this.id = id;
        this.label = label;
        this.videoFeeds = videoFeeds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoPlayerCdnEntity) {
                VideoPlayerCdnEntity videoPlayerCdnEntity = (VideoPlayerCdnEntity) obj;
                if (this.id.equals(videoPlayerCdnEntity.id) && this.label.equals(videoPlayerCdnEntity.label) && this.videoFeeds.equals(videoPlayerCdnEntity.videoFeeds)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 goes with 31 and label to HashHelper.combineString, and the feed
        // list's hash is added to that result.
        return this.videoFeeds.hashCode() + animation.HashHelper.combineString(this.id.hashCode() * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        return Helpers.startToString("VideoPlayerCdnEntity(id=", this.id, ", label=", this.label, ", videoFeeds=").append(this.videoFeeds).append(")").toString();
    }
}
