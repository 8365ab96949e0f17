/*
 * A VideoFilter that carries a list of tags and acts as a value: equality, hash and string form
 * all come from the list alone.
 */
package app.video.player;

import app.video.filter.VideoFilter;

import java.util.ArrayList;

public final class ByTags extends VideoFilter {
    public final ArrayList tags;

    /**
     * The list is kept by reference, so changing it later changes this filter's equality and hash.
     */
    public ByTags(ArrayList arrayList) {
        this.tags = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ByTags) && this.tags.equals(((ByTags) obj).tags);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "ByTags(tags=" + this.tags + ")";
    }
}
