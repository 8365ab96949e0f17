/*
 * Restart lambda that replays one call to the default right-arrow row with the captured header,
 * style, layout values, enabled flag and click callback. On invoke it ignores the incoming int and
 * passes everything to AdSignalUtils.rightArrowRowDefault.
 */
package app.dropdown;

import app.ads.signals.AdSignalUtils;
import app.codec2.ClickCallback;
import app.functions.Function2;
import app.placeholder.Placeholder;
import app.runtime.Composer;
import app.runtime.ComposerKt;
import app.ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DropDownMenuItemContent implements Function2 {
    public final DropdownInput header;
    public final UiModifier state;
    public final ClickCallback textStyle;
    public final long padding;
    public final Placeholder shape;
    public final ClickCallback colors;
    public final long borderWidth;
    public final boolean enabled;
    public final Function0 onClick;

    public DropDownMenuItemContent(DropdownInput header, UiModifier state, ClickCallback textStyle, long padding, Placeholder shape, ClickCallback colors, long borderWidth, boolean enabled, Function0 onClick, int defaultFlags) {
        this.header = header;
        this.state = state;
        this.textStyle = textStyle;
        this.padding = padding;
        this.shape = shape;
        this.colors = colors;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The change mask is a fixed constant, not one captured from the original call, so every
        // replay passes the same mask however the lambda was built.
        int changed = ComposerKt.updateChangedFlags(100663345);
        AdSignalUtils.rightArrowRowDefault(this.header, this.state, this.textStyle, this.padding, this.shape, this.colors, this.borderWidth, this.enabled, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
