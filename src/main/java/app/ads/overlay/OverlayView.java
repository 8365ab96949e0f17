/*
 * A RelativeLayout that builds a j_2 from three strings at construction. While interceptTouches is
 * false, it passes each intercepted touch to that object's a method.
 */
package app.ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ky.j_2;

public final class OverlayView extends RelativeLayout {
    public boolean interceptTouches;
    public final j_2 adView;

    public OverlayView(Context context, String str, String str2, String str3) {
        super(context);
        j_2 j_22 = new j_2(context);
        this.adView = j_22;
        // The second string goes to field e and the third to d, not in argument order.
        j_22.c = str;
        j_22.e = str2;
        j_22.d = str3;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Both branches return false, so the touch is never claimed and child views still receive
        // it.
        if (!this.interceptTouches) {
            this.adView.a(motionEvent);
            return false;
        }
        return false;
    }
}
