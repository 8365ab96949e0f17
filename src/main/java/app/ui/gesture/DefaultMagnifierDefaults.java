/*
 * Builds shared magnifier defaults once at class load: an unspecified size with NaN coordinates, a
 * spec from two reducers, a minimum threshold, and a drag state built on that threshold.
 */
package app.ui.gesture;

import app.anim.DragState;
import app.anim.MagnifierSpec;
import app.anim.UnsetOffset;
import app.effects.ScreenStateReducer;
import app.geometry.DurationValue;

public abstract class DefaultMagnifierDefaults {
    public static final UnsetOffset UNSPECIFIED_SIZE = new UnsetOffset(Float.NaN, Float.NaN);
    public static final MagnifierSpec DEFAULT_SPEC;
    public static final long MIN_THRESHOLD;
    public static final DragState DEFAULT_DRAG_STATE;

    static {
        ScreenStateReducer reducer = new ScreenStateReducer(22);
        ScreenStateReducer reducer2 = new ScreenStateReducer(23);
        DEFAULT_SPEC = new MagnifierSpec(reducer, reducer2);
        // Packs 0.01f into the high 32 bits and again into the low 32 bits, so each half reads
        // back as 0.01 when unpacked as a float.
        MIN_THRESHOLD = (long) Float.floatToRawIntBits(0.01f) << 32 | Float.floatToRawIntBits(0.01f) & 4294967295L;
        // The threshold must be computed before this line because the drag state is built from it.
        DEFAULT_DRAG_STATE = new DragState(new DurationValue(MIN_THRESHOLD), 3);
    }
}
