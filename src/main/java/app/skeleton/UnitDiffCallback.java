package app.skeleton;

import androidx.recyclerview.widget.DiffUtil;

// Unit items are never treated as equal.
public final class UnitDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Both checks return false for any items, so no old and new pair ever matches.
     */
    @Override // androidx.recyclerview.widget.d_2
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return false;
    }

    @Override // androidx.recyclerview.widget.d_2
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return false;
    }
}
