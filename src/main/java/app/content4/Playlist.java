/*
 * Playlist entry identified by a numeric id, with a title and a related list. Equality, hashing
 * and toString all cover these three fields.
 */
package app.content4;

import java.util.List;

public final class Playlist implements PlaylistItem {
    public final long id;
    public final String title;
    public final Object related;

    public Playlist(long id, String title, List related) {
        this.id = id;
        this.title = title;
        // The related list is stored in an Object field even though the constructor accepts a
        // List, so equality relies on the list's own equals.
        this.related = related;
    }

    @Override // app.content4.PlaylistItem
    public final String getTitle() {
        return this.title;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // title and related are dereferenced directly here and in hashCode, so both must be
        // non-null or these calls throw NullPointerException.
        return (obj instanceof Playlist) && this.id == ((Playlist) obj).id && this.title.equals(((Playlist) obj).title) && this.related.equals(((Playlist) obj).related);
    }

    public final int hashCode() {
        return this.related.hashCode() + animation.HashHelper.combineString(Long.hashCode(this.id) * 31, 31, this.title);
    }

    public final String toString() {
        long id = this.id;
        String title = this.title;
        Object related = this.related;
        // The helper starts the text with the id and title, and the related list is appended after
        // it.
        StringBuilder sb = animation.HashHelper.startWithLong(id, "Playlist(id=", ", title=", title);
        sb.append(", related=");
        sb.append(related);
        sb.append(")");
        return sb.toString();
    }
}
