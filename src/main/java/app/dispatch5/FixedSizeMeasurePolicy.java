/*
 * Sizes a box layout to the incoming constraints and ignores its children.
 */
package app.dispatch5;

import app.collections.EmptyMapHolder;
import app.effects.ScreenStateReducer;
import app.layout.BoxMeasurePolicy;
import app.layout.LayoutMeasurer;
import app.layout.MeasureOutcome;
import app.units.PackedSize;
import java.util.List;

public final class FixedSizeMeasurePolicy implements BoxMeasurePolicy {
    public static final FixedSizeMeasurePolicy INSTANCE = new FixedSizeMeasurePolicy();

    @Override
    public final MeasureOutcome measure(LayoutMeasurer measurer, List measureables, long constraints) {
        int width = PackedSize.width(constraints);
        int height = PackedSize.height(constraints);
        ScreenStateReducer reducer = new ScreenStateReducer(17);
        return measurer.layout(width, height, EmptyMapHolder.EMPTY, reducer);
    }
}
