/*
 * A function object with two variants. Variant 0 draws a selection handle on a draw scope. When
 * its Function0 returns true, it draws the brush with the paint, mirrored horizontally if the flag
 * is set; when it returns false, nothing is drawn. Variant 1 builds a SheetStateController for a
 * given sheet value from the stored density, confirm callback, animation spec and flag.
 */
package app.ui.gesture;

import app.anim.SheetAnimationSpec;
import app.canvas.CanvasScope;
import app.dispatch7.DispatchAdapter;
import app.graphics.BrushSpec;
import app.graphics.TintPaint;
import app.node.DrawScopeHolder;
import app.profile.ProfileStore;
import app.units.DensityScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.draggable.SheetStateController;
import ui.draggable.SheetValue;

public final class SelectionLayerAction implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * This is the variant 1 constructor. first, second and third hold the density, the confirm
     * callback and the animation spec.
     */
    public SelectionLayerAction(DensityScale density, Function1 confirmValueChange, SheetAnimationSpec animationSpec, boolean flag) {
        this.variant = 1;
        this.first = density;
        this.second = confirmValueChange;
        this.third = animationSpec;
        this.flag = flag;
    }

    /**
     * This is the variant 0 constructor. The three slots hold the draw check, the brush and the
     * paint, and the flag selects mirroring.
     */
    public SelectionLayerAction(Function0 isRtl, boolean isStartHandle, BrushSpec brush, TintPaint paint) {
        this.variant = 0;
        this.first = isRtl;
        this.flag = isStartHandle;
        this.second = brush;
        this.third = paint;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    Function0 isRtl = (Function0) this.first;
                    BrushSpec brush = (BrushSpec) this.second;
                    TintPaint paint = (TintPaint) this.third;
                    DrawScopeHolder drawScopeHolder = (DrawScopeHolder) obj;
                    // The holder is prepared before its canvas scope is read.
                    drawScopeHolder.prepare();
                    CanvasScope canvasScope = drawScopeHolder.canvasScope;
                    // Nothing is drawn unless the check returns true.
                    if ((Boolean) isRtl.invoke()) {
                        if (this.flag) {
                            long size = canvasScope.getSize();
                            ProfileStore context = canvasScope.context;
                            // Both the context state and the canvas are saved, so the mirror
                            // transform does not leak into later drawing.
                            long savedSize = context.saveState();
                            context.getCanvas().save();
                            try {
                                // Mirror horizontally around the drawing area
                                ((DispatchAdapter) context.target).scaleAround(-1.0f, 1.0f, size);
                                canvasScope.drawBrush(brush, paint);
                            } finally {
                                // Restoring in finally undoes the mirror even if the draw throws.
                                com.lansano.otpublishers.headless.Internal.Helper.g_2.w(context, savedSize);
                            }
                        } else {
                            canvasScope.drawBrush(brush, paint);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    DensityScale density = (DensityScale) this.first;
                    Function1 confirmValueChange = (Function1) this.second;
                    SheetAnimationSpec animationSpec = (SheetAnimationSpec) this.third;
                    SheetValue sheetValue = (SheetValue) obj;
                    // A new controller is made on every call, so each sheet value gets its own
                    // instance.
                    return new SheetStateController(sheetValue, density, confirmValueChange, animationSpec, this.flag);
                }
        }
    }
}
