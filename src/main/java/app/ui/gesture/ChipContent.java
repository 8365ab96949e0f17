package app.ui.gesture;

import app.functions.BinaryInvokable;
import app.shapes.ShapeHolder;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import utils.BaseHelper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry that forwards every captured argument unchanged to DirectionalRow.
 */
public final class ChipContent implements BinaryInvokable {
    public final CenterProvider $border;
    public final boolean $enabled;
    public final ShapeHolder $shape;
    public final boolean $isChecked;
    public final long $unselectedElevation;
    public final float $unfocusedElevation;
    public final Modifier $modifier;
    public final int $flags;

    public ChipContent(CenterProvider centerProvider, boolean z, ShapeHolder shapeHolder, boolean z2, long j, float f, Modifier modifier2, int i) {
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
        // $flags | 1 sets the force bit so DirectionalRow reruns instead of skipping. The caller's
        // int is read but not passed on.
        BaseHelper.DirectionalRow(this.$border, this.$enabled, this.$shape, this.$isChecked, this.$unselectedElevation, this.$unfocusedElevation, this.$modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
