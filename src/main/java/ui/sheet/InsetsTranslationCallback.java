/*
 * Keeps a view visually in place when a layout change moves it, then eases it toward its new spot
 * during a running animation. t0 records the view's screen top, and v0 measures the new top and
 * translates the view back by the difference. u0 scales that offset toward zero by the animation's
 * fraction, and s0 resets the translation. The calls must come in that order, because v0 relies on
 * screenTop from t0 and u0 relies on the offset saved by v0.
 */
package ui.sheet;

import android.view.View;

import androidx.datastore.preferences.protobuf.j_2;

import compat.InsetsSet;
import compat.RiderEntity;

import java.util.Iterator;
import java.util.List;

import app.consent2.MultiHandler;

import util.AccountServiceMessageCompanion;

public final class InsetsTranslationCallback extends j_2 {
    public final View view;
    /**
     * Buffer reused on every call to getLocationOnScreen, which writes x into index 0 and y into
     * index 1.
     */
    public final int[] location = new int[2];
    /**
     * Screen y recorded by t0, before the layout moves the view.
     */
    public int screenTop;
    /**
     * Translation applied in v0, kept as the starting offset that u0 works from.
     */
    public int translationOffset;

    public InsetsTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override // androidx.datastore.preferences.protobuf.j_2
    public final void t0() {
        this.view.getLocationOnScreen(this.location);
        this.screenTop = this.location[1];
    }

    @Override // androidx.datastore.preferences.protobuf.j_2
    public final MultiHandler v0(RiderEntity animation, MultiHandler bounds) {
        // For example, a top of 900 recorded by t0 and a new top of 600 give a translation of 300,
        // which draws the view at 900 again.
        this.view.getLocationOnScreen(this.location);
        // Shift the view back to where it sat before the layout moved it.
        int translationY = this.screenTop - this.location[1];
        this.translationOffset = translationY;
        this.view.setTranslationY(translationY);
        // Bounds are passed through unchanged.
        return bounds;
    }

    @Override // androidx.datastore.preferences.protobuf.j_2
    @SuppressWarnings("unchecked")
    public final InsetsSet u0(InsetsSet insets, List runningAnimations) {
        // Only the first matching animation moves the view. If none matches, the translation stays
        // as it is.
        Iterator<RiderEntity> it = ((List<RiderEntity>) runningAnimations).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RiderEntity animation = it.next();
            // Follow the first running animation whose type mask has bit 8 set.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                // lerp is given the current fraction with the saved offset and 0 as its ends, and
                // it is recomputed on every progress call.
                float translationY = AccountServiceMessageCompanion.lerp(animation.impl.getFraction(), this.translationOffset, 0);
                this.view.setTranslationY(translationY);
                break;
            }
        }
        // Insets are returned exactly as received, so this callback neither consumes nor alters
        // them.
        return insets;
    }

    @Override // androidx.datastore.preferences.protobuf.j_2
    public final void s0(RiderEntity animation) {
        // Any ending animation resets the translation, whether or not it passed the bit test in
        // u0.
        this.view.setTranslationY(0.0f);
    }
}
