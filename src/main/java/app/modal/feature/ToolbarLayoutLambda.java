/*
 * Captures a toolbar's analytics, content, scaffold state, navigator, controller, state holder and
 * two flags. When invoked, it passes them with the composer to com.bumptech.glide.c_2.l.
 * ToolbarSectionLambda calls that same function directly, with a visible flag it works out itself.
 */
package app.modal.feature;

import kotlin.Unit;

import app.navigation.ModalNavigator;
import scaffold.ScaffoldState;

public final class ToolbarLayoutLambda implements nf0.n {
    public final ToolbarAnalytics analytics;
    public final nf0.p_2 content;
    public final ScaffoldState scaffoldState;
    public final ModalNavigator navigator;
    public final ToolbarController controller;
    public final r1.v0_2 mutableState;
    public final boolean enabled;
    public final boolean visible;
    public final int changed;

    public ToolbarLayoutLambda(final ToolbarAnalytics analytics, final nf0.p_2 content, final ScaffoldState scaffoldState, final ModalNavigator navigator, final ToolbarController controller, final r1.v0_2 mutableState, final boolean enabled, final boolean visible, final int changed) {
        this.analytics = analytics;
        this.content = content;
        this.scaffoldState = scaffoldState;
        this.navigator = navigator;
        this.controller = controller;
        this.mutableState = mutableState;
        this.enabled = enabled;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object flagsArg) {
        final r1.l_2 composer = (r1.l_2)composerArg;
        // The captured changed value goes through r1.f_2.G with bit 0 forced on, so 8 becomes 9.
        // Only the composer argument of invoke is used.
        com.bumptech.glide.c_2.l(this.analytics, this.content, this.scaffoldState, this.navigator, this.controller, this.mutableState, this.enabled, this.visible, composer, r1.f_2.G(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
