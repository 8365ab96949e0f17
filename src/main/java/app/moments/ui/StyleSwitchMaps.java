/*
 * Builds lookup tables once, when the class is initialised, that turn a style enum constant into a
 * small case number. Each array is sized to the enum's constant count and indexed by ordinal, and
 * listed constants are numbered from 1 in the order written. Constants not listed keep the int
 * default of 0. Every entry sits in its own try that ignores NoSuchFieldError, so a constant
 * absent from the enum at run time skips only that entry, and the rest of the table and the class
 * still initialise.
 */
package app.moments.ui;

import anchor.AnchorTarget;
import com.ixsafen.fenrinex.style.players.BlazePlayerDisplayMode;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenBodyTextStyle;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenCtaIconStyle;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenCtaStyle;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenFooterGradientStyle;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenHeadingTextStyle;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectXPosition;
import com.ixsafen.fenrinex.style.shared.models.BlazeObjectYPosition;

public abstract class StyleSwitchMaps {
    /**
     * These fields are final references, but their elements stay writable by any code that can see
     * them.
     */
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$BlazePlayerDisplayMode;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenFooterGradientStyle$BlazeEndPositioning;
    public static final int[] $SwitchMap$anchor$AnchorTarget;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$shared$models$BlazeObjectYPosition;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenHeadingTextStyle$BlazeContentSource;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenBodyTextStyle$BlazeContentSource;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenCtaIconStyle$BlazeIconPositioning;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenStyle$BlazeBottomComponentsAlignment;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenCtaStyle$BlazeCTAPositioning;
    public static final int[] $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenCtaStyle$BlazeCTAHorizontalAlignment;

    static {
        // Sizing by values().length means any constant's ordinal is a valid index, and constants
        // added to the enum later read as 0.
        int[] iArr = new int[BlazePlayerDisplayMode.values().length];
        try {
            // FIXED_RATIO_9_16 is case 1 and RESIZE_ASPECT_FILL_CENTER_CROP is case 2, whatever
            // their ordinals are.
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
        // Each table is stored in its field only after its entries are written.
        $SwitchMap$com$blaze$fenrinex$style$players$BlazePlayerDisplayMode = iArr;
        // Footer gradient end: BOTTOM_TO_CONTAINER is case 1 and BOTTOM_TO_PLAYER is case 2.
        int[] iArr1 = new int[BlazeIxneRenFooterGradientStyle.BlazeEndPositioning.values().length];
        try {
            // Because each entry has its own try, a missing BOTTOM_TO_CONTAINER would still leave
            // BOTTOM_TO_PLAYER as 2.
            iArr1[BlazeIxneRenFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_CONTAINER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr1[BlazeIxneRenFooterGradientStyle.BlazeEndPositioning.BOTTOM_TO_PLAYER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenFooterGradientStyle$BlazeEndPositioning = iArr1;
        // Anchor target entries are written at the hard-coded indices 0 and 1 rather than through
        // ordinal(), which gives the first two constants cases 1 and 2.
        int[] iArr2 = new int[AnchorTarget.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            AnchorTarget target = AnchorTarget.PLAYER;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        int[] iArr3 = new int[BlazeObjectXPosition.values().length];
        try {
            iArr3[BlazeObjectXPosition.START_TO_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[BlazeObjectXPosition.END_TO_END.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[BlazeObjectXPosition.CENTER_X.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[BlazeObjectXPosition.START_TO_END.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[BlazeObjectXPosition.END_TO_START.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[BlazeObjectXPosition.CENTER_TO_START.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr3[BlazeObjectXPosition.CENTER_TO_END.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$anchor$AnchorTarget = iArr2;
        // Vertical position: the seven constants get cases 1 to 7 in the listed order, from
        // TOP_TO_TOP through CENTER_TO_BOTTOM.
        int[] iArr4 = new int[BlazeObjectYPosition.values().length];
        try {
            iArr4[BlazeObjectYPosition.TOP_TO_TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // Example: BOTTOM_TO_BOTTOM is 2 and CENTER_TO_BOTTOM is 7, however the enum orders
            // them.
            iArr4[BlazeObjectYPosition.BOTTOM_TO_BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[BlazeObjectYPosition.CENTER_Y.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[BlazeObjectYPosition.TOP_TO_BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[BlazeObjectYPosition.BOTTOM_TO_TOP.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[BlazeObjectYPosition.CENTER_TO_TOP.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr4[BlazeObjectYPosition.CENTER_TO_BOTTOM.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$shared$models$BlazeObjectYPosition = iArr4;
        // Heading text source: TITLE is 1 and SUBTITLE is 2. Example: if SUBTITLE has ordinal 1,
        // element 1 holds 2.
        int[] iArr5 = new int[BlazeIxneRenHeadingTextStyle.BlazeContentSource.values().length];
        try {
            iArr5[BlazeIxneRenHeadingTextStyle.BlazeContentSource.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr5[BlazeIxneRenHeadingTextStyle.BlazeContentSource.SUBTITLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenHeadingTextStyle$BlazeContentSource = iArr5;
        // Body text source adds DESCRIPTION as case 3 after TITLE 1 and SUBTITLE 2. This enum is
        // separate from the heading one, so it has its own table.
        int[] iArr6 = new int[BlazeIxneRenBodyTextStyle.BlazeContentSource.values().length];
        try {
            iArr6[BlazeIxneRenBodyTextStyle.BlazeContentSource.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr6[BlazeIxneRenBodyTextStyle.BlazeContentSource.SUBTITLE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr6[BlazeIxneRenBodyTextStyle.BlazeContentSource.DESCRIPTION.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenBodyTextStyle$BlazeContentSource = iArr6;
        // Only START is mapped for icon positioning, so every other constant reads 0, a value that
        // no listed constant gets.
        int[] iArr7 = new int[BlazeIxneRenCtaIconStyle.BlazeIconPositioning.values().length];
        try {
            iArr7[BlazeIxneRenCtaIconStyle.BlazeIconPositioning.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenCtaIconStyle$BlazeIconPositioning = iArr7;
        // Bottom components alignment: RELATIVE_TO_CONTAINER is 1, RELATIVE_TO_PLAYER is 2 and
        // FIT_CTA_BELOW_PLAYER is 3.
        int[] iArr8 = new int[BlazeIxneRenStyle.BlazeBottomComponentsAlignment.values().length];
        try {
            iArr8[BlazeIxneRenStyle.BlazeBottomComponentsAlignment.RELATIVE_TO_CONTAINER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr8[BlazeIxneRenStyle.BlazeBottomComponentsAlignment.RELATIVE_TO_PLAYER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr8[BlazeIxneRenStyle.BlazeBottomComponentsAlignment.FIT_CTA_BELOW_PLAYER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenStyle$BlazeBottomComponentsAlignment = iArr8;
        // CTA positioning: the box below the bottom buttons is 1 and the box next to them is 2.
        int[] iArr9 = new int[BlazeIxneRenCtaStyle.BlazeCTAPositioning.values().length];
        try {
            iArr9[BlazeIxneRenCtaStyle.BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr9[BlazeIxneRenCtaStyle.BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenCtaStyle$BlazeCTAPositioning = iArr9;
        // CTA horizontal alignment: START is 1, CENTER is 2, END is 3 and FULL_AVAILABLE_WIDTH is
        // 4.
        int[] iArr10 = new int[BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.values().length];
        try {
            iArr10[BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr10[BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr10[BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.END.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            // If a constant is missing at run time its slot stays 0, while the other three keep
            // their numbers.
            iArr10[BlazeIxneRenCtaStyle.BlazeCTAHorizontalAlignment.FULL_AVAILABLE_WIDTH.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$blaze$fenrinex$style$players$moments$BlazeIxneRenCtaStyle$BlazeCTAHorizontalAlignment = iArr10;
    }
}
