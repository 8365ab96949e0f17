/*
 * Builds two ordinal-indexed lookup tables when the class is initialised: one numbers the player
 * display modes and one numbers the player content modes. Unlisted ordinals stay 0, and each
 * entry's own try skips just that entry if NoSuchFieldError is raised.
 */
package app.moments.ui;

import com.ixsafen.fenrinex.style.players.BlazePlayerDisplayMode;

import display.PlayerContentMode;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$BlazePlayerDisplayMode;
    public static final int[] $SwitchMap$display$PlayerContentMode;

    static {
        // FIXED_RATIO_9_16 is case 1 and RESIZE_ASPECT_FILL_CENTER_CROP is case 2, matched by name
        // through ordinal().
        int[] iArr = new int[BlazePlayerDisplayMode.values().length];
        try {
            iArr[BlazePlayerDisplayMode.FIXED_RATIO_9_16.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BlazePlayerDisplayMode.RESIZE_ASPECT_FILL_CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            BlazePlayerDisplayMode mode = BlazePlayerDisplayMode.FIXED_RATIO_9_16;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$BlazePlayerDisplayMode = iArr;
        // Content-mode entries go to the hard-coded indices 0 to 3, each holding its index plus
        // one, so the first four constants get cases 1 to 4.
        int[] iArr2 = new int[PlayerContentMode.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlayerContentMode[] values = PlayerContentMode.values();
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlayerContentMode[] values = PlayerContentMode.values();
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            PlayerContentMode[] values = PlayerContentMode.values();
            iArr2[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$display$PlayerContentMode = iArr2;
    }
}
