package home.screen;

import app.analytics3.EventDispatcher;
import app.compose.util.AppUtils;
import app.theme2.Dimens;
import app.ui.util.CommonUtilsKt;
import app.ui.widgets.WidgetLazyLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavouritesScreenComposable implements nf0.n {
    public final int kind;
    public final n0.y_2 state;
    public final l0.r1_2 stateHolder;
    public final HomeScreenState viewModel;
    public final EventDispatcher scope;
    public final Function1 onClick;

    public FavouritesScreenComposable(n0.y_2 state, l0.r1_2 stateHolder, HomeScreenState homeScreenState, EventDispatcher eventDispatcher, Function1 function1, int i) {
        this.kind = i;
        this.state = state;
        this.stateHolder = stateHolder;
        this.viewModel = homeScreenState;
        this.scope = eventDispatcher;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.a;
        boolean z = false;
        switch (i) {
            case 0:
                r1.l_2 composer = (r1.l_2) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                r1.g0_2 composerImpl = (r1.g0_2) composer;
                if (composerImpl.O(intValue & 1, z)) {
                    // Kind 0 wraps a kind-1 copy of this object with the same fields, so the
                    // default branch draws inside renderViewModelContent.
                    CommonUtilsKt.renderViewModelContent(b2.h_2.e(-189994561, composer, new FavouritesScreenComposable(this.state, this.stateHolder, this.viewModel, this.scope, this.onClick, 1)), composer, 6);
                } else {
                    com.fennovex.officialmotogp.R();
                }
                return unit;
            default:
                r1.l_2 composer2 = (r1.l_2) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                r1.g0_2 composerImpl2 = (r1.g0_2) composer2;
                if (composerImpl2.O(intValue2 & 1, z)) {
                    i2.s_2 modifierBuildModifier = f0.o.e(l0.j2_2.c, ((m1.l0_2) composerImpl2.j(m1.m0_2.a)).n, p2.y_2.b);
                    l0.e_2 arrangementType = l0.k_2.a;
                    l0.i_2 arrangementSpecArrangementFor = l0.k_2.g(Dimens.IconSize);
                    HomeScreenState homeScreenState = this.viewModel;
                    boolean zChanged = composerImpl2.h(homeScreenState);
                    EventDispatcher eventDispatcher = this.scope;
                    // Keep the non-short-circuit |, so that h and f run for all three inputs on
                    // every call, in this order.
                    boolean zChanged2 = zChanged | composerImpl2.h(eventDispatcher);
                    Function1 function1 = this.onClick;
                    boolean zChanged3 = zChanged2 | composerImpl2.f(function1);
                    Object rememberedValue = composerImpl2.L();
                    // The callback is rebuilt only when an input changed or the stored value
                    // equals r1.k_2.a. Otherwise the stored instance is reused across calls.
                    if (zChanged3 || rememberedValue == r1.k_2.a) {
                        rememberedValue = new WidgetLazyLambda(homeScreenState, eventDispatcher, function1, 11);
                        composerImpl2.i0(rememberedValue);
                    }
                    Function1 function12 = (Function1) rememberedValue;
                    AppUtils.DecoratedTextField(modifierBuildModifier, this.state, this.stateHolder, arrangementSpecArrangementFor, null, null, false, null, function12, composer2, 0, 488);
                } else {
                    com.fennovex.officialmotogp.R();
                }
                return unit;
        }
    }
}
