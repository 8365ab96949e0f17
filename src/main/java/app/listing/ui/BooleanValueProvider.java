/*
 * Exposes a SpeedTracker's scroll flag as a no-argument function that reads
 * speedEvent.scrollPosition on each invoke, so the result follows the updates made by
 * SpeedTracker.calculateOffset.
 */
package app.listing.ui;

import kotlin.jvm.functions.Function0;

import app.runtime.MutableBooleanState;

public final class BooleanValueProvider implements Function0 {
    public final int variant;
    public final SpeedTracker speedEvent;

    public BooleanValueProvider(SpeedTracker speedTracker, int i) {
        this.variant = i;
        this.speedEvent = speedTracker;
    }

    @Override
    public final Object invoke() {
        // Every variant reads the same state; the cast fails on a non-Boolean value, and
        // booleanValue() throws on null before anything is returned.
        switch (this.variant) {
            case 0: {
                MutableBooleanState mutableBooleanState = this.speedEvent.scrollPosition;
                Boolean value = (Boolean) mutableBooleanState.getValue();
                value.booleanValue();
                return value;
            }
            default: {
                MutableBooleanState mutableBooleanState2 = this.speedEvent.scrollPosition;
                Boolean value2 = (Boolean) mutableBooleanState2.getValue();
                value2.booleanValue();
                return value2;
            }
        }
    }
}
