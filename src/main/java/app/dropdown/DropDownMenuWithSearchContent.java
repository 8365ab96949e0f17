/*
 * Restart lambda for the searchable context menu. It holds every argument of one call to
 * AdSignalUtils.contextMenuContent, covering header, menu data, styles, paddings, search colours
 * and the search callback. On each invoke it takes the composer, ignores the int and replays the
 * call with converted change and default masks.
 */
package app.dropdown;

import app.ads.signals.AdSignalUtils;
import app.codec2.ClickCallback;
import app.functions.Function2;
import app.graphics.ColorPalette;
import app.placeholder.Placeholder;
import app.placeholder.TextValue;
import app.runtime.Composer;
import app.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DropDownMenuWithSearchContent implements Function2 {
    public final TextValue header;
    /**
     * Supplies the items, selected id and loading flag that the menu shows.
     */
    public final DropDownMenuData menuData;
    public final boolean enabled;
    public final ClickCallback textStyle;
    public final long padding;
    public final Placeholder shape;
    public final ClickCallback selectedStyle;
    public final long selectedPadding;
    public final ClickCallback searchStyle;
    public final long searchPadding;
    public final ColorPalette searchColors;
    public final ColorPalette searchShape;
    /**
     * A long value, not an interaction object, forwarded unchanged in that argument position.
     */
    public final long interaction;
    /**
     * Forwarded unchanged; this lambda never calls it.
     */
    public final Function1 onSearch;
    public final int changedFlags;
    public final int defaultFlags;

    public DropDownMenuWithSearchContent(TextValue header, DropDownMenuData menuData, boolean enabled, ClickCallback textStyle, long padding, Placeholder shape, ClickCallback selectedStyle, long selectedPadding, ClickCallback searchStyle, long searchPadding, ColorPalette searchColors, ColorPalette searchShape, long interaction, Function1 onSearch, int changedFlags, int defaultFlags) {
        this.header = header;
        this.menuData = menuData;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.padding = padding;
        this.shape = shape;
        this.selectedStyle = selectedStyle;
        this.selectedPadding = selectedPadding;
        this.searchStyle = searchStyle;
        this.searchPadding = searchPadding;
        this.searchColors = searchColors;
        this.searchShape = searchShape;
        this.interaction = interaction;
        this.onSearch = onSearch;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The saved change mask is converted with its lowest bit forced on, so a saved 8 is
        // converted as 9; the default mask is converted as saved.
        int changed = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = ComposerKt.updateChangedFlags(this.defaultFlags);
        AdSignalUtils.contextMenuContent(this.header, this.menuData, this.enabled, this.textStyle, this.padding, this.shape, this.selectedStyle, this.selectedPadding, this.searchStyle, this.searchPadding, this.searchColors, this.searchShape, this.interaction, this.onSearch, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
