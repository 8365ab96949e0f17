/*
 * Holds the handle size constants, a semantics log tag, and a helper that shifts a packed float
 * offset.
 */
package app.ui.gesture;

import app.semantics.LogTag;

public abstract class SelectionHandleDefaults {
    public static final float HANDLE_SIZE = 25;
    public static final float HANDLE_WIDTH = HANDLE_SIZE;
    public static final LogTag LOG_TAG = new LogTag("SelectionHandleInfo");

    // Moves a packed (x, y) float offset up by one pixel
    public static final long decrementHeight(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) - 1.0F;
        long xBits = Float.floatToRawIntBits(x);
        // y is masked so its sign bit cannot spread into x's half. For example, (3, 5) becomes (3,
        // 4).
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }
}
