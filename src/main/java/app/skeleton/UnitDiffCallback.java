package app.skeleton;

import androidx.recyclerview.widget.d_2;

// Unit items are never treated as equal.
public final class UnitDiffCallback extends d_2 {
    /**
     * Both checks return false for any items, so no old and new pair ever matches.
     */
    @Override // androidx.recyclerview.widget.d_2
    public final boolean a(Object oldItem, Object newItem) {
        return false;
    }

    @Override // androidx.recyclerview.widget.d_2
    public final boolean b(Object oldItem, Object newItem) {
        return false;
    }
}
