/*
 * Restart block that calls BadgeLayout.badgeContainer again with the seven values captured at
 * construction, in the same order, plus the composer it receives.
 */
package app.ui.compose2;

import kotlin.Unit;

import cache.CacheStore;

import app.functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

public final class CountdownBoxLambda implements Function2 {
    public final ui.Modifier2 $textStyle;
    public final ConstructorEntity $shape;
    public final long $offset;
    public final long $cornerRadius;
    public final ui.Brush $brush;
    public final boolean $visible;
    public final CacheStore $cacheStore;
    public final int $bottomCenterEnd;

    public CountdownBoxLambda(ui.Modifier2 textStyle, ConstructorEntity shape, long j, long j2, ui.Brush brush, boolean z, CacheStore cacheStore, int i) {
        this.$textStyle = textStyle;
        this.$shape = shape;
        this.$offset = j;
        this.$cornerRadius = j2;
        this.$brush = brush;
        this.$visible = z;
        this.$cacheStore = cacheStore;
        this.$bottomCenterEnd = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // ORs in the low bit before updateChangedFlags. In CountdownComposables that bit is the
        // first argument handed to shouldExecute.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$bottomCenterEnd | 1);
        long j = this.$cornerRadius;
        BadgeLayout.badgeContainer(this.$textStyle, this.$shape, this.$offset, j, this.$brush, this.$visible, this.$cacheStore, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
