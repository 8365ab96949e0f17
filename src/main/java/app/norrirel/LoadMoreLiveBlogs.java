/*
 * Action asking for more live blogs from a position. Two instances are equal when their positions
 * match, and hashing follows the same value.
 */
package app.norrirel;

public final class LoadMoreLiveBlogs extends SelriTiaAction {
    public final int position;

    public LoadMoreLiveBlogs(int position) {
        this.position = position;
    }

    public boolean equals(Object other) {
        boolean eq = true;
        if (this == other) {
            eq = true;
        } else if (!(other instanceof LoadMoreLiveBlogs)) {
            eq = false;
        } else {
            LoadMoreLiveBlogs o = (LoadMoreLiveBlogs) other;
            eq = this.position == o.position;
        }
        return eq;
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    public String toString() {
        // The text names the field lastPosition rather than position, and log lines will show that
        // name.
        return "LoadMoreLiveBlogs(lastPosition=" + this.position + ")";
    }
}
