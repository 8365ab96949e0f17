/*
 * Mutable holder of kind, min and max that build turns into SizeBounds.
 */
package app.memory;

import app.checks.Log2;
import app.sizes.SizeBounds;

public final class SizeRange {
    public int kind;
    public int min;
    public int max;

    public SizeRange() {
        this.kind = 0;
        this.min = 0;
        this.max = 0;
    }

    public SizeBounds build() {
        // build passes min <= max to Log2.check before creating SizeBounds from this holder.
        Log2.check(this.min <= this.max);
        return new SizeBounds(this);
    }

    /**
     * This constructor leaves min and max at 0.
     */
    public SizeRange(int kind) {
        this.kind = kind;
    }

    public SizeRange(int first, int second) {
    }

    public SizeRange(int kind, int min, int max) {
        this.kind = kind;
        this.min = min;
        this.max = max;
    }
}
