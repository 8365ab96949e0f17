/*
 * Event that carries the id of a clicked video. Two events are equal when their ids match, and the
 * hash comes from that id.
 */
package app.norrirel;

public final class VideoClickEvent extends SelriTiaEvent {
    public final long videoId;

    public VideoClickEvent(long id) {
        super();
        this.videoId = id;
    }

    public boolean equals(Object other) {
        boolean eq = false;
        if (this == other) {
            eq = true;
        } else if (other instanceof VideoClickEvent) {
            VideoClickEvent otherEvent = (VideoClickEvent) other;
            eq = this.videoId == otherEvent.videoId;
        } else {
            // An object of another type, or null, is never equal and returns at once.
            return false;
        }
        return eq;
    }

    public int hashCode() {
        return Long.hashCode(this.videoId);
    }

    public String toString() {
        return "SelriTiaVideoClick(id=" + this.videoId + ")";
    }
}
