/*
 * Function object that renders ViewUtils.ShowToggleButton from six values captured at construction
 * and the composer it is invoked with.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.compose.ui.Modifier2;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.functions.Function2;
import app.ui.helpers.ViewUtils;

public final class ChipContentLambda implements Function2 {
    public final Modifier2 $modifier;
    public final long $primary;
    public final boolean $toggle$inlined;
    public final Function1 $resource$inlined;
    public final int $chipSize;
    public final int $iconSize;

    public ChipContentLambda(Modifier2 modifier, long primary, boolean toggle, Function1 resource, int chipSize, int iconSize, int flags) {
        this.$modifier = modifier;
        this.$primary = primary;
        this.$toggle$inlined = toggle;
        this.$resource$inlined = resource;
        this.$chipSize = chipSize;
        this.$iconSize = iconSize;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags always come from the fixed value 49 run through updateChangedFlags, not from
        // the changed argument.
        ViewUtils.ShowToggleButton(this.$modifier, this.$primary, this.$toggle$inlined, this.$resource$inlined, this.$chipSize, this.$iconSize, (Composer) composer, ComposerKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
