/*
 * Function object that, when given a composer, renders content by calling
 * ConsentUtils.ShowBottomSheetContent with values captured at construction. It passes ten captured
 * arguments plus the stored flag and defaults.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.placeholder.Placeholder;
import app.placeholder.TextValue;

import icon.ItemIconValues;
import app.text.TextStyleSpec;

import onetrust.consent.util.ConsentUtils;

import app.functions.Function2;
import app.compose.runtime.ComposerKt;
import app.compose.runtime.Composer;

public final class ButtonLambda implements Function2 {
    public final Placeholder item;
    public final Placeholder key;
    public final Placeholder label;
    public final TextValue text;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 glideOptimize;
    public final long contentPadding;
    public final ItemIconValues contentAlignment;
    public final TextStyleSpec textAlignment;
    public final int flag;
    public final int defaults;

    public ButtonLambda(Placeholder item, Placeholder key, Placeholder label, TextValue text, Function0 onClick, Function0 onLongClick, Function0 glideOptimize, long contentPadding, ItemIconValues contentAlignment, TextStyleSpec textAlignment, int flag, int defaults) {
        this.item = item;
        this.key = key;
        this.label = label;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.glideOptimize = glideOptimize;
        this.contentPadding = contentPadding;
        this.contentAlignment = contentAlignment;
        this.textAlignment = textAlignment;
        this.flag = flag;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is not read. The stored flag gets its lowest bit set before
        // updateChangedFlags, so a flag of 0x30 becomes 0x31, and defaults is passed through
        // unchanged.
        ConsentUtils.ShowBottomSheetContent(this.item, this.key, this.label, this.text, this.onClick, this.onLongClick, this.glideOptimize, this.contentPadding, this.contentAlignment, this.textAlignment, (Composer) composer, ComposerKt.updateChangedFlags(this.flag | 1), this.defaults);
        // Always returns Unit, whatever ShowBottomSheetContent does.
        return Unit.INSTANCE;
    }
}
