/*
 * Holds a lookup table, filled once in the static initializer, that gives each
 * BlazePlayerDisplayMode ordinal a case number. FIXED_RATIO_9_16 gets 1,
 * RESIZE_ASPECT_FILL_CENTER_CROP gets 2, slot 2 gets 3 and any other slot stays 0. Each write
 * catches NoSuchFieldError, so a constant absent at run time leaves only its own slot at 0.
 */
package app.stories;

import com.ixsafen.fenrinex.style.players.BlazePlayerDisplayMode;

import app.navigation.NavigationDirection;

public abstract class PlayerSwitchMaps {
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$BlazePlayerDisplayMode;

    static {
        int[] iArr = new int[BlazePlayerDisplayMode.values().length];
        try {
            iArr[BlazePlayerDisplayMode.FIXED_RATIO_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            BlazePlayerDisplayMode blazePlayerDisplayMode = BlazePlayerDisplayMode.FIXED_RATIO_9_16;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$BlazePlayerDisplayMode = iArr;
        // Built but never stored
        int[] iArr2 = new int[NavigationDirection.values().length];
        // Slots 0, 2 and 1 receive 1, 2 and 3 by fixed position rather than by constant name.
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            NavigationDirection navigationDirection = NavigationDirection.PREV;
            iArr2[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            NavigationDirection navigationDirection = NavigationDirection.PREV;
            iArr2[1] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
