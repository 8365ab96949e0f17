/*
 * Fills an ordinal-indexed array once, at class load. ON_RESUME gives 1, ON_PAUSE gives 2 and
 * every other constant gives 0. A missing constant is caught and leaves its slot at 0.
 */
package app.analytics3;

import androidx.lifecycle.q_2;

// Maps lifecycle event ordinals to switch indices.
public abstract class LifecycleEventMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[q_2.values().length];
        try {
            iArr[q_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            iArr[q_2.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
