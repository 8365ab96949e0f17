/*
 * Maps each constant's ordinal to the case number a switch over SeekDirection or SeekType uses.
 * FORWARD and SEEK_BAR get 1, BACKWARD and DOUBLE_TAP get 2, and any other constant keeps 0. Both
 * arrays are sized from values(), so every ordinal is a valid index.
 */
package app.dispatch4;

import com.ixsafen.fenrinex.analytics.enums.SeekDirection;
import com.ixsafen.fenrinex.analytics.enums.SeekType;

// Ordinal lookup tables for switches over the seek enums.
public abstract class SeekSwitchTable {
    public static final int[] $SwitchMap$com$blaze$fenrinex$analytics$enums$SeekDirection;
    public static final int[] $SwitchMap$com$blaze$fenrinex$analytics$enums$SeekType;

    static {
        int[] directions = new int[SeekDirection.values().length];
        // A NoSuchFieldError, raised when the named constant is absent at run time, is swallowed.
        // That entry stays 0 and the remaining entries are still filled.
        try {
            directions[SeekDirection.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directions[SeekDirection.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$blaze$fenrinex$analytics$enums$SeekDirection = directions;
        // SeekType gets its own array because its ordinals are independent of SeekDirection's.
        int[] types = new int[SeekType.values().length];
        try {
            types[SeekType.SEEK_BAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            types[SeekType.DOUBLE_TAP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$blaze$fenrinex$analytics$enums$SeekType = types;
    }
}
