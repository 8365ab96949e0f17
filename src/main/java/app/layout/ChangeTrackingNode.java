/*
 * Change detector for packed sizes: update invokes onChange with the new value wrapped in
 * PackedIntSize only when PackedIntSize.areEqual says it differs from lastValue.
 */
package app.layout;

import kotlin.jvm.functions.Function1;

import app.modifier.ModifierNodeBase;
import app.node.RemeasureListener;
import app.unit.PackedIntSize;

public final class ChangeTrackingNode extends ModifierNodeBase implements RemeasureListener {
    public Function1 onChange;

    public long lastValue;

    @Override
    public final boolean autoInvalidate() {
        return true;
    }

    @Override
    public final void update(long j) {
        if (!PackedIntSize.areEqual(this.lastValue, j)) {
            // Stored after the callback, so an onChange that throws leaves lastValue unchanged.
            this.onChange.invoke(new PackedIntSize(j));
            this.lastValue = j;
        }
    }
}
