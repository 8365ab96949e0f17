/*
 * Modifier node that hands measurement to its measureBlock lambda, passing the measurer, the
 * resolver and the constraint value wrapped in PackedSize; toString shows the block.
 */
package app.layout;

import app.functions.Lambda3;
import app.modifier.ModifierNodeBase;
import app.node.LayoutNodeModifier;
import app.unit.PackedSize;

public final class LayoutModifierNode extends ModifierNodeBase implements LayoutNodeModifier {
    public Lambda3 measureBlock;

    @Override
    public final MeasureOutcome measure(LayoutMeasurer layoutMeasurer, ResourceResolver resourceResolver, long j) {
        // The block must return a MeasureOutcome, or this cast throws ClassCastException.
        return (MeasureOutcome) this.measureBlock.invoke(layoutMeasurer, resourceResolver, new PackedSize(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
