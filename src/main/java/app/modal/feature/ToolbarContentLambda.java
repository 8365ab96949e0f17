/*
 * When invoked, passes the seven captured values and the composer to com.bumptech.glide.c_2.f and
 * returns Unit. Only the composer argument is used.
 */
package app.modal.feature;

import kotlin.Unit;

public final class ToolbarContentLambda implements nf0.n {
    public final ToolbarAnalytics analytics;
    public final boolean enabled;
    public final boolean visible;
    public final boolean compact;
    public final nf0.p_2 content;
    public final int changed;
    public final int defaultFlags;

    public ToolbarContentLambda(final ToolbarAnalytics analytics, final boolean enabled, final boolean visible, final boolean compact, final nf0.p_2 content, final int changed, final int defaultFlags) {
        this.analytics = analytics;
        this.enabled = enabled;
        this.visible = visible;
        this.compact = compact;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final r1.l_2 composer = (r1.l_2)composerArg;
        // changed goes through r1.f_2.G with bit 0 forced on, so 4 becomes 5 and 5 stays 5.
        // defaultFlags is passed exactly as captured.
        com.bumptech.glide.c_2.f(this.analytics, this.enabled, this.visible, this.compact, this.content, composer, r1.f_2.G(this.changed | 0x1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
