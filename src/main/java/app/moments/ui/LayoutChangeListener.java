/*
 * One-shot layout listener that places the CTA and gradient once the first layout pass shows where
 * the player sits relative to the footer. It removes itself, reads the laid-out positions and
 * picks one of two placements. In both cases the view holder then sets CTA visibility before the
 * final call on root.
 */
package app.moments.ui;

import android.view.View;

import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle;

import ce.IxneRenBinding;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final IxneRenBinding bindings;
    /**
     * Extra distance added to the footer's bottom when testing whether the player sits below it.
     */
    public final int offset;
    public final int margin;
    public final IxneRenViewHolder controller;
    public final BlazeIxneRenStyle style;
    public final boolean showCta;

    public LayoutChangeListener(IxneRenBinding ixneRenBinding, int offset, int margin, IxneRenViewHolder ixneRenViewHolder, BlazeIxneRenStyle blazeIxneRenStyle, boolean showCta) {
        this.bindings = ixneRenBinding;
        this.offset = offset;
        this.margin = margin;
        this.controller = ixneRenViewHolder;
        this.style = blazeIxneRenStyle;
        this.showCta = showCta;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so later layout passes do not run it again, and the positions read below
        // come from the pass that has just finished.
        view.removeOnLayoutChangeListener(this);
        androidx.constraintlayout.widget.p_2 constraints = new androidx.constraintlayout.widget.p_2();
        IxneRenBinding ixneRenBinding = this.bindings;
        constraints.e(ixneRenBinding.root);
        // The player starts below the footer (plus offset), so the CTA and gradient are pinned to the footer
        boolean z = ixneRenBinding.playerView.getTop() >= ixneRenBinding.footerView.getBottom() + this.offset;
        boolean ctaVisible = this.showCta;
        BlazeIxneRenStyle blazeIxneRenStyle = this.style;
        IxneRenViewHolder ixneRenViewHolder = this.controller;
        // Example: with a footer bottom of 800 and an offset of 16, a player top of 816 or more
        // takes this branch, and 815 takes the other.
        if (z) {
            constraints.g(ixneRenBinding.ctaView.getId(), 4, ixneRenBinding.footerView.getId(), 4, this.margin);
            constraints.g(ixneRenBinding.gradientView.getId(), 4, ixneRenBinding.footerView.getId(), 4, this.margin);
            int footerId = ixneRenBinding.footerView.getId();
            int defaultIndex = IxneRenViewHolder.DEFAULT_INDEX;
            ixneRenViewHolder.setCtaHorizontalConstraints(constraints, blazeIxneRenStyle, footerId, 7);
        } else {
            IxneRenViewHolder.applyCtaConstraints(ixneRenViewHolder, constraints, blazeIxneRenStyle, ctaVisible);
        }
        ixneRenViewHolder.setCtaVisible(constraints, ctaVisible);
        constraints.a(ixneRenBinding.root);
    }
}
