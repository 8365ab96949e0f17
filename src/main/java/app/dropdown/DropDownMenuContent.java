/*
 * Restart lambda that replays one call to the right-arrow row composable. It holds every argument
 * of that call in final fields. On each invoke it takes the composer, ignores the int, and
 * forwards the fields with converted change and default masks to AdSignalUtils.drawRightArrowRow.
 */
package app.dropdown;

import app.ads.signals.AdSignalUtils;
import app.codec2.ClickCallback;
import app.functions.Function2;
import app.functions.Function3;
import app.placeholder.Placeholder;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.ui.UiModifier;

import icon.ItemIconValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropDownMenuContent implements Function2 {
    public final DropdownInput header;
    public final UiModifier state;
    public final boolean enabled;
    public final ClickCallback textStyle;
    public final long padding;
    public final Placeholder shape;
    public final ClickCallback selectedStyle;
    public final long selectedPadding;
    public final boolean isSelected;
    public final ItemIconValues interaction;
    public final Function3 onClick;
    public final Function0 onAction;
    /**
     * Bitmask from the original call; invoke replays it with the lowest bit forced on.
     */
    public final int changedFlags;
    /**
     * Bitmask from the original call; invoke replays it unchanged.
     */
    public final int defaultFlags;

    public DropDownMenuContent(DropdownInput header, UiModifier state, boolean enabled, ClickCallback textStyle, long padding, Placeholder shape, ClickCallback selectedStyle, long selectedPadding, boolean isSelected, ItemIconValues interaction, Function3 onClick, Function0 onAction, int changedFlags, int defaultFlags) {
        this.header = header;
        this.state = state;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.padding = padding;
        this.shape = shape;
        this.selectedStyle = selectedStyle;
        this.selectedPadding = selectedPadding;
        this.isSelected = isSelected;
        this.interaction = interaction;
        this.onClick = onClick;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 1 before conversion means a saved mask of 6 is converted as 7, while 7 stays
        // 7.
        int changed = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        // The default mask is converted without the extra bit.
        int defaults = ComposerKt.updateChangedFlags(this.defaultFlags);
        AdSignalUtils.drawRightArrowRow(this.header, this.state, this.enabled, this.textStyle, this.padding, this.shape, this.selectedStyle, this.selectedPadding, this.isSelected, this.interaction, this.onClick, this.onAction, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
