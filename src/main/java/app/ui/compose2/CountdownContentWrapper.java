/*
 * Restart block that calls BadgeLayout.anchorBadge again with the nine values captured at
 * construction, two flag ints and the composer it receives.
 */
package app.ui.compose2;

import kotlin.Unit;

import app.functions.Function2;

import palette.ColorPalette;

import runtime.Composer;
import runtime.ComposerKt;

public final class CountdownContentWrapper implements Function2 {
    public final EventKind2 $content;
    public final context.CoroutineContextHelper $contentModifier;
    public final boolean $enabled;
    public final context.CoroutineContextHelper $modifier;
    public final ConstructorEntity $shape;
    public final int $stableState;
    public final int $stableState2;
    public final float $strokeWidth;
    public final ui.Modifier2 $textStyle;
    public final ColorPalette $tint;
    public final ColorPalette $tintContent;

    /**
     * Parameter order differs from field order: the first helper goes to $modifier, the Modifier2
     * to $textStyle and the second helper to $contentModifier. Both helpers share a type, so
     * swapping them still compiles.
     */
    public CountdownContentWrapper(context.CoroutineContextHelper coroutineContextHelper, ui.Modifier2 modifier, float f, EventKind2 eventKind2, context.CoroutineContextHelper coroutineContextHelper2, ConstructorEntity entity, ColorPalette colorPalette, ColorPalette colorPalette2, boolean z, int i, int i2) {
        this.$modifier = coroutineContextHelper;
        this.$textStyle = modifier;
        this.$strokeWidth = f;
        this.$content = eventKind2;
        this.$contentModifier = coroutineContextHelper2;
        this.$shape = entity;
        this.$tint = colorPalette;
        this.$tintContent = colorPalette2;
        this.$enabled = z;
        this.$stableState = i;
        this.$stableState2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // Only $stableState gets its low bit set and passes through updateChangedFlags;
        // $stableState2 is forwarded unchanged as the last argument.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.$stableState | 1);
        ColorPalette colorPalette = this.$tintContent;
        // $tint goes before $tintContent. Both are ColorPalette, so only their position tells them
        // apart.
        BadgeLayout.anchorBadge(this.$modifier, this.$textStyle, this.$strokeWidth, this.$content, this.$contentModifier, this.$shape, this.$tint, colorPalette, this.$enabled, composer, updateChangedFlags, this.$stableState2);
        return Unit.INSTANCE;
    }
}
