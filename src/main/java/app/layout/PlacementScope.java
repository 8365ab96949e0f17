/*
 * Places child Placeables from inside a layout scope. Every helper first runs applyPlacement,
 * which copies the scope's placed flag onto placement-aware placeables. It then calls the child's
 * placeAt with the requested offset combined with the child's own position through
 * TextUnitValue.plus. Offsets are packed with x in the high 32 bits and y in the low 32 bits. The
 * InBounds and Flip variants mirror x across the scope width when the layout direction is not Ltr
 * and the width is nonzero.
 */
package app.layout;

import kotlin.jvm.functions.Function1;

import app.node.PlacementAwarePlaceable;
import app.unit.DensityScope;
import app.unit.ReadingDirection;
import app.unit.TextUnitValue;

public abstract class PlacementScope implements DensityScope {
    /**
     * Copied onto each PlacementAwarePlaceable by applyPlacement before that placeable is placed.
     */
    public boolean placed;

    /**
     * Base scopes report NaN, not zero, for every ruler; subclasses may override.
     */
    public float rulerValue(RulerLine rulerLine) {
        return Float.NaN;
    }

    public abstract ReadingDirection getLayoutDirection();

    public abstract int getWidth();

    public final void placeAt(Placeable placeable, int i, int i2, float f) {
        applyPlacement(this, placeable);
        // Packing example: x 3 and y -1 give (3 << 32) | 0xFFFFFFFF; masking y stops its sign bits
        // from overwriting x.
        placeable.placeAt(TextUnitValue.plus((i2 & 4294967295L) | (((long) i) << 32), placeable.position), f, null);
    }

    /**
     * Places at offset 0, 0 with f set to 0 and forwards the block.
     */
    public static void placeWithBlock(PlacementScope placementScope, Placeable placeable, Function1 function1) {
        placementScope.placeWithLayer(placeable, 0, 0, 0.0f, function1);
    }

    public final void placeWithLayer(Placeable placeable, int i, int i2, float f, Function1 function1) {
        applyPlacement(this, placeable);
        placeable.placeAt(TextUnitValue.plus((i2 & 4294967295L) | (((long) i) << 32), placeable.position), f, function1);
    }

    public static void placeWithOffset(PlacementScope placementScope, Placeable placeable, int i, int i2) {
        placementScope.placeAt(placeable, i, i2, 0.0f);
    }

    /**
     * Takes an already packed offset and never mirrors it, whatever the layout direction.
     */
    public static void placeLtr(PlacementScope placementScope, Placeable placeable, long j) {
        // Fails with NullPointerException on a null scope before anything is placed.
        placementScope.getClass();
        applyPlacement(placementScope, placeable);
        placeable.placeAt(TextUnitValue.plus(j, placeable.position), 0.0f, null);
    }

    public static void placeInBounds(PlacementScope placementScope, Placeable placeable, int i, int i2) {
        long d;
        long g = (((long) i) << 32) | (i2 & 4294967295L);
        // Mirror example: a scope width of 200, a child width of 50 and x 30 give x 200 - 50 - 30
        // = 120, with y kept. A width of 0 skips mirroring.
        if (placementScope.getLayoutDirection() != ReadingDirection.Ltr && placementScope.getWidth() != 0) {
            // mirror the x offset inside the scope's width
            d = (((long) ((placementScope.getWidth() - placeable.width) - ((int) (g >> 32)))) << 32) | (((int) (g & 4294967295L)) & 4294967295L);
        } else {
            d = g;
        }
        applyPlacement(placementScope, placeable);
        placeable.placeAt(TextUnitValue.plus(d, placeable.position), 0.0f, null);
    }

    public static void placeRelativeWithFlip(PlacementScope placementScope, Placeable placeable, long j) {
        int i = PlaceableDefaults.DEFAULT_INDEX;
        // Passes UnitLambda.FIRST_INSTANCE as the block, whereas placeInBounds passes null.
        UnitLambda unitLambda = UnitLambda.FIRST_INSTANCE;
        if (placementScope.getLayoutDirection() != ReadingDirection.Ltr && placementScope.getWidth() != 0) {
            // mirror the x offset inside the scope's width
            j = (((int) (j & 4294967295L)) & 4294967295L) | (((long) ((placementScope.getWidth() - placeable.width) - ((int) (j >> 32)))) << 32);
        }
        applyPlacement(placementScope, placeable);
        placeable.placeAt(TextUnitValue.plus(j, placeable.position), 0.0f, unitLambda);
    }

    public static void placeRelativeInBounds(PlacementScope placementScope, Placeable placeable, int i, int i2) {
        long d;
        int i3 = PlaceableDefaults.DEFAULT_INDEX;
        // Same mirroring as placeInBounds, but the block is UnitLambda.FIRST_INSTANCE instead of
        // null.
        UnitLambda unitLambda = UnitLambda.FIRST_INSTANCE;
        long g = (((long) i) << 32) | (i2 & 4294967295L);
        if (placementScope.getLayoutDirection() != ReadingDirection.Ltr && placementScope.getWidth() != 0) {
            // mirror the x offset inside the scope's width
            d = (((long) ((placementScope.getWidth() - placeable.width) - ((int) (g >> 32)))) << 32) | (((int) (g & 4294967295L)) & 4294967295L);
        } else {
            d = g;
        }
        applyPlacement(placementScope, placeable);
        placeable.placeAt(TextUnitValue.plus(d, placeable.position), 0.0f, unitLambda);
    }

    /**
     * No mirroring: the packed offset is used as given, with UnitLambda.FIRST_INSTANCE as the
     * block.
     */
    public static void placeWithDefault(PlacementScope placementScope, Placeable placeable, long j) {
        int i = PlaceableDefaults.DEFAULT_INDEX;
        UnitLambda unitLambda = UnitLambda.FIRST_INSTANCE;
        placementScope.getClass();
        applyPlacement(placementScope, placeable);
        placeable.placeAt(TextUnitValue.plus(j, placeable.position), 0.0f, unitLambda);
    }

    public static final void applyPlacement(PlacementScope placementScope, Placeable placeable) {
        placementScope.getClass();
        // Other placeables are left untouched; only placement-aware ones receive the scope's
        // placed flag.
        if (placeable instanceof PlacementAwarePlaceable) {
            ((PlacementAwarePlaceable) placeable).setPlaced(placementScope.placed);
        }
    }
}
