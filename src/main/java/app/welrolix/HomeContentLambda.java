/*
 * Two-argument function taking a composer and an integer of changed flags; the kind set at
 * construction picks the branch. Both branches test the flags and then either run their body or
 * call R on the composer. The outer instance passes its host, route, state, dispatcher and action
 * unchanged to the inner one. The inner one builds a text style and an action handler before
 * drawing a decorated text field.
 */
package app.welrolix;

import app.analytics3.EventDispatcher;
import app.compose.util.AppUtils;
import app.coroutine3.LocalThemeColors;
import app.coroutine3.TextStyleSet;
import app.theme2.Dimens;
import app.transition.TransitionHost;
import app.ui.util.CommonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import l0.j2_2;
import l0.r1_2;

// Kind 0 wraps the content in a composable lambda of kind 1, which renders the list.
public final class HomeContentLambda implements nf0.n {
    public final int kind;
    public final TransitionHost host;
    public final r1_2 route;
    public final AtCircuitHomeScreenState viewState;
    public final EventDispatcher eventSink;
    public final Function1 onAction;

    public HomeContentLambda(TransitionHost transitionHost, r1_2 route, AtCircuitHomeScreenState atCircuitHomeScreenState, EventDispatcher eventDispatcher, Function1 onAction, int kind) {
        this.kind = kind;
        this.host = transitionHost;
        this.route = route;
        this.viewState = atCircuitHomeScreenState;
        this.eventSink = eventDispatcher;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean run = false;
        boolean run2 = true;
        switch (kind) {
            case 0:
                r1.l_2 composer = (r1.l_2) rawComposer;
                // run is true unless the low two bits of the flags equal 2. For example, flags 2
                // gives false, and flags 3 gives true with skipFlag 1.
                if ((((Integer) rawChanged) & 3) != 2) {
                    run = true;
                }
                int skipFlag = ((Integer) rawChanged) & 1;
                r1.g0_2 composerImpl = (r1.g0_2) composer;
                if (composerImpl.O(skipFlag, run)) {
                    // Passes a new kind-1 instance carrying the same five fields, keyed by
                    // 224593319, with 6 as the flags argument.
                    CommonUtilsKt.renderViewModelContent(b2.h_2.e(224593319, composer, new HomeContentLambda(this.host, this.route, this.viewState, this.eventSink, this.onAction, 1)), composer, 6);
                } else {
                    composerImpl.R();
                }
                return unit;
            default:
                r1.l_2 composer2 = (r1.l_2) rawComposer;
                if ((((Integer) rawChanged) & 3) == 2) {
                    run2 = false;
                }
                int skipFlag2 = ((Integer) rawChanged) & 1;
                r1.g0_2 composerImpl2 = (r1.g0_2) composer2;
                if (composerImpl2.O(skipFlag2, run2)) {
                    i2.s_2 applyStyle = f0.o.e(j2_2.c, ((TextStyleSet) composerImpl2.j(LocalThemeColors.textStyles)).body, p2.y_2.b);
                    l0.e_2 arrangement = l0.k_2.a;
                    l0.i_2 spec = l0.k_2.g(Dimens.IconSize);
                    AtCircuitHomeScreenState atCircuitHomeScreenState = this.viewState;
                    // Uses a non-short-circuit OR, so the checks on the state, the dispatcher and
                    // the action callback all run every time.
                    boolean changed = composerImpl2.h(atCircuitHomeScreenState) | composerImpl2.h(this.eventSink) | composerImpl2.f(this.onAction);
                    EventDispatcher eventSink = this.eventSink;
                    Function1 onAction = this.onAction;
                    Object rememberedValue = composerImpl2.L();
                    // A new SwitchLambda of kind 0 is built and stored with i0 only when one of
                    // those checks is true or the stored value is r1.k_2.a; otherwise the earlier
                    // handler is passed on.
                    if (changed || rememberedValue == r1.k_2.a) {
                        rememberedValue = new SwitchLambda(atCircuitHomeScreenState, eventSink, onAction, 0);
                        composerImpl2.i0(rememberedValue);
                    }
                    AppUtils.DecoratedTextField(applyStyle, this.host, this.route, spec, null, null, false, null, (Function1) rememberedValue, composer2, 0, 488);
                } else {
                    composerImpl2.R();
                }
                return unit;
        }
    }
}
