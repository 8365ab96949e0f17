/*
 * ModifierPart contract that measures with a measurer, a resolver and a packed long.
 */
package app.layout;

import app.modifier.ModifierPart;

public interface MeasurePolicy extends ModifierPart {
    MeasureOutcome measure(LayoutMeasurer layoutMeasurer, ResourceResolver resourceResolver, long j);
}
