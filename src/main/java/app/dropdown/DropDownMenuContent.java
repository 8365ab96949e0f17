package app.dropdown;

import app.ads.signals.AdSignalUtils;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.placeholder.Placeholder;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.UiModifier;

import icon.ItemIconValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call to drawRightArrowRow. It holds every argument and forwards them in constructor
 * order when the composer invokes it.
 */
public final class DropDownMenuContent implements Function2 {
    public final DropdownInput header;
    public final UiModifier state;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final long padding;
    public final Placeholder shape;
    public final TextStyle selectedStyle;
    public final long selectedPadding;
    public final boolean isSelected;
    public final ItemIconValues interaction;
    public final Function3 onClick;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    public DropDownMenuContent(DropdownInput header, UiModifier state, boolean enabled, TextStyle textStyle, long padding, Placeholder shape, TextStyle selectedStyle, long selectedPadding, boolean isSelected, ItemIconValues interaction, Function3 onClick, Function0 onAction, int changedFlags, int defaultFlags) {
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
        // The second argument is only unboxed, and the stored flags are used in its place; a null
        // there throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Sets the low bit of the stored changed flags, the same bit ComposableWrapper reads as
        // forceFlag. Default flags pass through unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        AdSignalUtils.drawRightArrowRow(this.header, this.state, this.enabled, this.textStyle, this.padding, this.shape, this.selectedStyle, this.selectedPadding, this.isSelected, this.interaction, this.onClick, this.onAction, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
