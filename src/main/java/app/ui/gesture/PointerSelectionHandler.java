/*
 * Builds cached drawing for a selection handle. Given a draw cache scope, it makes a shadow brush
 * from half the layout width and a tint paint from the stored size value, then registers a
 * variant-0 SelectionLayerAction as the draw callback.
 */
package app.ui.gesture;

import app.draw.DrawCacheScope;
import app.graphics.BrushSpec;
import app.graphics.TintPaint;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import utils.BaseHelper;

public final class PointerSelectionHandler implements Function1 {
    public final long $selectionHandleSize;
    public final Function0 $onClick;
    public final boolean $enabled;

    public PointerSelectionHandler(long j, Function0 function0, boolean z) {
        this.$selectionHandleSize = j;
        this.$onClick = function0;
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawCacheScope cacheDrawScope = (DrawCacheScope) p1;
        // The layout size keeps its width as a float in the high 32 bits. For example, a width of
        // 48 gives the brush an argument of 24.
        BrushSpec brush = BaseHelper.createShadowBrush(cacheDrawScope, Float.intBitsToFloat((int) (cacheDrawScope.layoutNode.getSize() >> 32)) / 2.0f);
        TintPaint paint = new TintPaint(this.$selectionHandleSize, 5);
        // The stored function becomes the action's draw check and the flag becomes its mirror
        // flag.
        return cacheDrawScope.onDraw(new SelectionLayerAction(this.$onClick, this.$enabled, brush, paint));
    }
}
