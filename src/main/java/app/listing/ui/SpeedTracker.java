/*
 * Tracks scrolling from packed offsets: calculateOffset stores the absolute vertical offset in
 * absoluteSpeed and sets scrollPosition when that offset is below -10, which BooleanValueProvider
 * reads.
 */
package app.listing.ui;

import app.runtime.ComposerKt;
import app.runtime.MutableBooleanState;
import app.stream.StreamSource;

public final class SpeedTracker implements StreamSource {
    public final MutableBooleanState absoluteSpeed;
    public final boolean negativeFlag;
    public final MutableBooleanState scrollPosition;

    public SpeedTracker(int i) {
        // An even constructor argument sets negativeFlag, which makes a zero offset leave
        // scrollPosition unchanged.
        this.negativeFlag = (i & 1) == 0;
        this.scrollPosition = ComposerKt.mutableStateOf(Boolean.FALSE);
        this.absoluteSpeed = ComposerKt.mutableStateOf(Float.valueOf(0.0f));
    }

    @Override
    public final long computeStep(int i, long j, long j2) {
        return 0L;
    }

    @Override
    public final long calculateOffset(int i, long j) {
        // The lower 32 bits of the packed offset hold the vertical component
        float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
        this.absoluteSpeed.setValue(Float.valueOf(Math.abs(intBitsToFloat)));
        // Example: -12.5 stores 12.5 and true; 3.0 stores false; 0.0 keeps the old flag only when
        // negativeFlag is set.
        if (!this.negativeFlag || intBitsToFloat != 0.0f) {
            this.scrollPosition.setValue(Boolean.valueOf(intBitsToFloat < -10.0f));
        }
        return 0L;
    }
}
