/*
 * Fills switch case-number tables for PlaybackMode, SeekDirection and ImmersiveState when the
 * class initializes. PlaybackMode slot 1 gets 1 and slot 0 gets 2. FORWARD and BACKWARD get 1 and
 * 2. ImmersiveState slots 0 and 1 get 1 and 2. Every slot no write reaches keeps Java's default 0.
 */
package app.dispatch4;

import app.playback.PlaybackMode;

import com.ixsafen.fenrinex.analytics.enums.SeekDirection;

// Ordinal lookup tables for switches over playback, seek and immersive states.
public abstract class SwitchTables {
    public static final int[] $SwitchMap$app$playback$PlaybackMode;
    public static final int[] $SwitchMap$com$blaze$fenrinex$analytics$enums$SeekDirection;

    static {
        int[] modes = new int[PlaybackMode.values().length];
        // Each write is in its own try, so a NoSuchFieldError skips only that entry.
        try {
            modes[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            PlaybackMode mode = PlaybackMode.DEFAULT;
            modes[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$playback$PlaybackMode = modes;
        // The table is sized from SeekDirection.values(), so every ordinal used below is in range.
        int[] directions = new int[SeekDirection.values().length];
        try {
            directions[SeekDirection.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            directions[SeekDirection.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$blaze$fenrinex$analytics$enums$SeekDirection = directions;
        int[] immersiveStates = new int[ImmersiveState.values().length];
        try {
            immersiveStates[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ImmersiveState state = ImmersiveState.IMMERSIVE_ON;
            immersiveStates[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
