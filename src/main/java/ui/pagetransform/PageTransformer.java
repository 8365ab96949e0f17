/*
 * Scales and shifts a pager page by its position, with mirrored signs for right-to-left layouts;
 * any throwable goes to a shared global catcher instead of escaping.
 */
package ui.pagetransform;

import android.view.View;

import app.util2.AppUtils;

import com.ixsafen.fenrinex.shared.FenriNex;

import pager.PageTransformation;

public final class PageTransformer implements PageTransformation {
    @Override
    public final void transformPage(View page, float position) {
        try {
            int pageW = page.getWidth();
            int pageH = page.getHeight();
            // Positions outside -1 to 1, or NaN, leave the page untouched.
            if (position < -1.0f || !(position <= 1.0f)) {
                return;
            }
            float scaleFactor = 1 - Math.abs(position);
            // Scale floors at 0.85: position 0.1 gives 0.9, while position 0.5 gives 0.85.
            if (!(0.85f < scaleFactor)) {
                scaleFactor = 0.85f;
            }
            float vertMargin = (pageH * (1 - scaleFactor)) / 2.0f;
            float horzMargin = (pageW * (1 - scaleFactor)) / 2.0f;
            if (!AppUtils.isRtlLayout(page)) {
                // At position 0.1 on a 1000 by 2000 page, the margins are 50 and 100, so
                // translationX is -50 - (-50) = 0.
                float vertOffset = (position < 0.0f ? 1 : -1) * vertMargin / 2.0f;
                page.setTranslationX((position < 0.0f ? 1 : -1) * horzMargin - vertOffset);
            } else {
                float vertOffset = (position > 0.0f ? -1 : 1) * vertMargin / 2.0f;
                page.setTranslationX((position > 0.0f ? 1 : -1) * horzMargin + vertOffset);
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } catch (Throwable thr) {
            FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(thr, null);
        }
    }
}
