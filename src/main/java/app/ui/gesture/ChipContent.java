/*
 * Captures the arguments for BaseHelper.DirectionalRow and replays them when invoked with a
 * composer.
 */
package app.ui.gesture;

import app.functions.BinaryInvokable;
import app.runtime.ComposeSupport;
import app.runtime.ComposerScope;
import app.shapes.ShapeHolder;
import app.ui.Modifier2;
import kotlin.Unit;
import utils.BaseHelper;

public final class ChipContent implements BinaryInvokable {
    public final CenterProvider $border;
    public final boolean $enabled;
    public final ShapeHolder $shape;
    public final boolean $isChecked;
    public final long $unselectedElevation;
    public final float $unfocusedElevation;
    public final Modifier2 $modifier;
    public final int $flags;

    public ChipContent(CenterProvider centerProvider, boolean z, ShapeHolder shapeHolder, boolean z2, long j, float f, Modifier2 modifier2, int i) {
        this.$border = centerProvider;
        this.$enabled = z;
        this.$shape = shapeHolder;
        this.$isChecked = z2;
        this.$unselectedElevation = j;
        this.$unfocusedElevation = f;
        this.$modifier = modifier2;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The composer comes from the first argument. The stored flags are ORed with 1 before
        // going through updateChangedFlags, so bit 0 is always set; for example, stored flags of 6
        // become 7.
        BaseHelper.DirectionalRow(this.$border, this.$enabled, this.$shape, this.$isChecked, this.$unselectedElevation, this.$unfocusedElevation, this.$modifier, (ComposerScope) p1, ComposeSupport.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
