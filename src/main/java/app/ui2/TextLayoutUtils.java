/*
 * Helpers for drawing text runs, setting paint alpha from a fraction, and testing a run's nested
 * style value, plus a shared EnabledValue set to false.
 */
package app.ui2;

import android.text.TextPaint;

import e4.l_2;

import java.util.ArrayList;

import p2.n0_2;
import p2.o;
import p2.q_2;

import app.codec2.m0_2;
import app.codec2.n;
import app.codec2.p_2;
import app.codec2.u_2;
import app.codec2.w_2;

// Text layout utilities
public abstract class TextLayoutUtils {
    // Empty observed state.
    public static final EnabledValue emptyValue = new EnabledValue(false);

    // Draw each run, then move down by its height
    public static final void drawRuns(n textRunList, q_2 drawCanvas, o drawingOwner, float alpha, n0_2 drawStyle, l_2 colorFilter, r2.e_2 drawContext) {
        // Runs are taken from the list's h field and drawn in list order.
        ArrayList labeledRuns = textRunList.h;
        int size = labeledRuns.size();
        for (int i = 0; i < size; i++) {
            p_2 labeledPair = (p_2) labeledRuns.get(i);
            labeledPair.a.g(drawCanvas, drawingOwner, alpha, drawStyle, colorFilter, drawContext);
            // This call follows every draw, so each run after the first comes after the calls made
            // for all the runs before it.
            drawCanvas.h(0.0f, labeledPair.a.b());
        }
    }

    // Apply alpha to paint.
    public static final void applyAlpha(TextPaint paint, float alpha) {
        // A NaN alpha leaves the paint's alpha unchanged.
        if (!Float.isNaN(alpha)) {
            if (alpha < 0.0f) {
                alpha = 0.0f;
            }
            // Alpha is clamped to 0..1, then scaled and rounded: 0.5 gives 128 (127.5 rounds up),
            // 1.3 gives 255 and -0.2 gives 0.
            paint.setAlpha(Math.round((alpha > 1.0f ? 1.0f : alpha) * 255));
        }
    }

    // False only when the nested style value is present and equals 1
    public static final boolean isPlaceholder(m0_2 clickCallback) {
        // A null style or null font info leaves the value null, which makes the result true.
        w_2 textRunStyle = clickCallback.c;
        t3.j_2 textDecorationValue = null;
        u_2 textFontInfo = textRunStyle != null ? textRunStyle.b : null;
        if (textFontInfo != null) {
            int weight = textFontInfo.b;
            textDecorationValue = new t3.j_2(weight);
        }

        // For example, a weight of 1 gives false and a weight of 400 gives true.
        return !(textDecorationValue != null && textDecorationValue.a == 1);
    }
}
