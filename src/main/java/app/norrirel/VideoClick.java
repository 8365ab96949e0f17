/*
 * Action and UI event for a video click, identified by its id. Equal ids mean equal clicks, and
 * hashing follows the id.
 */
package app.norrirel;

import app.mvi.UiEvent;

public final class VideoClick extends SelriTiaAction implements UiEvent {
    public final long id;

    public VideoClick(long id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        boolean eq = false;
        if (this == obj) {
            eq = true;
        } else if (obj instanceof VideoClick) {
            VideoClick other = (VideoClick) obj;
            eq = this.id == other.id;
        }
        return eq;
    }

    public int hashCode() {
        return Long.hashCode(this.id);
    }

    public String toString() {
        // The text reads SelriTiaVideoClick, the same as VideoClickEvent, so log lines from the
        // two look alike.
        return "SelriTiaVideoClick(id=" + this.id + ")";
    }
}
