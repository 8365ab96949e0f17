/*
 * Sizing core of a placeable item: measuredSize and constraints are packed longs, and recalculate
 * clamps the measured width and height into the constraint ranges to get width, height and
 * position. setSize and setConstraints recompute only when the packed value they are given differs
 * from the stored one.
 */
package app.layout;

import kotlin.jvm.functions.Function1;

import app.graphics.LayerHandle;
import app.math.Ranges;
import app.unit.PackedIntSize;
import app.unit.PackedSize;

public abstract class Placeable {
    public int width;
    public int height;

    // width in the high 32 bits, height in the low 32 bits
    public long measuredSize = (0L & 4294967295L) | (0L << 32);

    public long constraints = PlaceableDefaults.DEFAULT_CONSTRAINTS;

    // offset that centers the measured size inside the constrained size
    public long position = 0;

    public Object getParentData() {
        return null;
    }

    public int getHeight() {
        return (int) (this.measuredSize & 4294967295L);
    }

    public int getWidth() {
        return (int) (this.measuredSize >> 32);
    }

    public abstract void placeAt(long j, float f, Function1 function1);

    public void placeAtWithLayer(long j, float f, LayerHandle layerHandle) {
        placeAt(j, f, null);
    }

    public final void recalculate() {
        this.width = Ranges.coerceIn((int) (this.measuredSize >> 32), PackedSize.minWidth(this.constraints), PackedSize.maxWidth(this.constraints));
        int i = Ranges.coerceIn((int) (this.measuredSize & 4294967295L), PackedSize.minHeight(this.constraints), PackedSize.maxHeight(this.constraints));
        this.height = i;
        int w = this.width;
        long size = this.measuredSize;
        // Example: measured 120x40 within widths 0..100 and heights 50..80 gives width 100, height
        // 50, and position x (100 - 120) / 2 = -10, y (50 - 40) / 2 = 5; masking y keeps a
        // negative offset out of the x bits.
        this.position = (((long) ((w - ((int) (size >> 32))) / 2)) << 32) | (4294967295L & ((i - ((int) (size & 4294967295L))) / 2));
    }

    public final void setConstraints(long j) {
        if (!PackedSize.areEqual(this.constraints, j)) {
            this.constraints = j;
            recalculate();
        }
    }

    public final void setSize(long j) {
        if (!PackedIntSize.areEqual(this.measuredSize, j)) {
            this.measuredSize = j;
            recalculate();
        }
    }

    public abstract int measure(FunctionAdapter functionAdapter);
}
