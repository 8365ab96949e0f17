/*
 * List item that wraps an ArrayList of bullet strings; equality, hash and text form all come from
 * that list's contents.
 */
package app.model2;

import java.util.ArrayList;

public final class BulletList implements ListItem {
    public final ArrayList<String> list;

    public BulletList(ArrayList<String> arrayList) {
        // Keeps the given list without copying it, so later changes to that list change this
        // item's equality and hash.
        this.list = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two items are equal when their lists hold equal strings in the same order.
            return (obj instanceof BulletList) && this.list.equals(((BulletList) obj).list);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "BulletList(list=" + this.list + ")";
    }
}
