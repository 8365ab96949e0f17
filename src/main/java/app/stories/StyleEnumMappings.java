/*
 * Fills, once during class initialization, five int tables indexed by an enum constant's ordinal,
 * each giving a small case number that starts at 1. There is one table each for ScreenType,
 * BlazeObjectYPosition, BlazeIconPositioning, StyleVariant and BlazeTextCase. Each table has one
 * slot per constant of its enum, and any constant that is not assigned keeps the default 0. Every
 * write sits in its own try block catching NoSuchFieldError, so a named constant missing at run
 * time leaves only its own slot at 0 while the remaining writes still go ahead.
 */
package app.stories;

import com.ixsafen.fenrinex.style.players.BlazeTextCase;
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerCtaIconStyle;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition;

import app.screen.ScreenType;
import app.variant.StyleVariant;

public abstract class StyleEnumMappings {
    public static final int[] $SwitchMap$app$screen$ScreenType;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$shared$models$BlazeObjectYPosition;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$stories$BlazeStoryPlayerCtaIconStyle$BlazeIconPositioning;
    public static final int[] $SwitchMap$app$variant$StyleVariant;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$BlazeTextCase;

    static {
        // ScreenType slots are set by fixed position, so slot 1 needs at least two constants. An
        // out-of-range index is not caught by these handlers and would fail class initialization.
        int[] iArr = new int[ScreenType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScreenType screenType = ScreenType.PLAYER;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        int[] iArr2 = new int[BlazeObjectXPosition.values().length];
        try {
            iArr2[BlazeObjectXPosition.START_TO_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BlazeObjectXPosition.END_TO_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BlazeObjectXPosition.CENTER_X.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BlazeObjectXPosition.START_TO_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BlazeObjectXPosition.END_TO_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BlazeObjectXPosition.CENTER_TO_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr2[BlazeObjectXPosition.CENTER_TO_END.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // This field holds the screen type table
        $SwitchMap$app$screen$ScreenType = iArr;
        // The seven BlazeObjectYPosition constants listed get 1 to 7 in the order shown. For
        // example, table[CENTER_Y.ordinal()] reads 3 and table[CENTER_TO_BOTTOM.ordinal()] reads
        // 7.
        int[] iArr3 = new int[BlazeObjectYPosition.values().length];
        try {
            iArr3[BlazeObjectYPosition.TOP_TO_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[BlazeObjectYPosition.BOTTOM_TO_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[BlazeObjectYPosition.CENTER_Y.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[BlazeObjectYPosition.TOP_TO_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[BlazeObjectYPosition.BOTTOM_TO_TOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[BlazeObjectYPosition.CENTER_TO_TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr3[BlazeObjectYPosition.CENTER_TO_BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$blaze$fenrinex$style$shared$models$BlazeObjectYPosition = iArr3;
        // Only START is listed, so every other positioning reads 0.
        int[] iArr4 = new int[BlazeStoryPlayerCtaIconStyle.BlazeIconPositioning.values().length];
        try {
            iArr4[BlazeStoryPlayerCtaIconStyle.BlazeIconPositioning.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$stories$BlazeStoryPlayerCtaIconStyle$BlazeIconPositioning = iArr4;
        // StyleVariant's first slot, by position, gets 1; every later slot reads 0.
        int[] iArr5 = new int[StyleVariant.values().length];
        try {
            iArr5[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$variant$StyleVariant = iArr5;
        // LOWERCASE reads 1, UPPERCASE reads 2, and any other text case reads 0.
        int[] iArr6 = new int[BlazeTextCase.values().length];
        try {
            iArr6[BlazeTextCase.LOWERCASE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr6[BlazeTextCase.UPPERCASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$BlazeTextCase = iArr6;
    }
}
