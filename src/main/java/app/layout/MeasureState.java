/*
 * Plain mutable holder with no methods: each field starts at its Java default, null or false, and
 * its users read and write the fields directly.
 */
package app.layout;

import app.functions.Lambda2;
import app.runtime.CompositionHandle;
import app.runtime.MutableBooleanState;
import app.runtime.SlotReference;

public final class MeasureState {
    public CompositionHandle constraints;
    public boolean isMeasured;
    public boolean isPlaced;
    public Lambda2 measureBlock;
    public SlotReference placeable;
    public MutableBooleanState alignment;
    public boolean needsRemeasure;
    public Object state;
}
