/*
 * Measures every child with the incoming constraints and sizes the layout to the largest child
 * width and the largest child height, which may come from different children. The measured
 * children are kept in order and handed to a placement action built with tag 1.
 */
package app.ui.gesture;

import app.collections.EmptyMapHolder;
import app.effects.StateUpdateAction;
import app.layout.BoxMeasurePolicy;
import app.layout.LayoutMeasurer;
import app.layout.MeasureOutcome;
import app.layout.MeasuredItem;
import app.layout.ResourceResolver;
import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements BoxMeasurePolicy {
    public static final MaxSizeMeasurePolicy INSTANCE = new MaxSizeMeasurePolicy();

    @Override
    public final MeasureOutcome measure(LayoutMeasurer layout, List measurables, long constraints) {
        ArrayList placeables = new ArrayList<>(measurables.size());
        int measurablesSize = measurables.size();
        // Both sizes start at 0, so an empty child list lays out at 0 by 0.
        int width = 0;
        int height = 0;
        for (int i = 0; i < measurablesSize; i++) {
            // Every child gets the unchanged constraints. For example, children of 30x10 and 20x40
            // give a 30x40 layout.
            MeasuredItem placeable = ((ResourceResolver) measurables.get(i)).measure(constraints);
            width = Math.max(width, placeable.width);
            height = Math.max(height, placeable.height);
            placeables.add(placeable);
        }
        StateUpdateAction reducer = new StateUpdateAction(placeables, 1);
        return layout.layout(width, height, EmptyMapHolder.EMPTY, reducer);
    }
}
