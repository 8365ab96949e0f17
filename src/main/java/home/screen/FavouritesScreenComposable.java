package home.screen;

import app.analytics3.EventDispatcher;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.theme2.Dimens;
import app.ui.util.CommonUtilsKt;
import app.ui.widgets.WidgetLazyLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import composejava.ComposeJava;
import androidx.compose.foundation.lazy.LazyListState;

public final class FavouritesScreenComposable implements Function2 {
    public final int kind;
    public final LazyListState state;
    public final PaddingValues stateHolder;
    public final HomeScreenState viewModel;
    public final EventDispatcher scope;
    public final Function1 onClick;

    public FavouritesScreenComposable(LazyListState state, PaddingValues stateHolder, HomeScreenState homeScreenState, EventDispatcher eventDispatcher, Function1 function1, int i) {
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
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = (Composer) composer;
                if ((z || !composerImpl.getSkipping())) {
                    // Kind 0 wraps a kind-1 copy of this object with the same fields, so the
                    // default branch draws inside renderViewModelContent.
                    CommonUtilsKt.renderViewModelContent(ComposableLambdaKt.rememberComposableLambda(-189994561, true, new FavouritesScreenComposable(this.state, this.stateHolder, this.viewModel, this.scope, this.onClick, 1), composer, 54), composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                Composer composerImpl2 = (Composer) composer2;
                if ((z || !composerImpl2.getSkipping())) {
                    Modifier modifierBuildModifier = ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ((ColorScheme) composerImpl2.consume(ColorSchemeKt.getLocalColorScheme())).n, RectangleShapeKt.getRectangleShape());
                    l0.e_2 arrangementType = Arrangement.INSTANCE.getStart();
                    Arrangement.Vertical arrangementSpecArrangementFor = ComposeJava.spacedBy(Dimens.IconSize);
                    HomeScreenState homeScreenState = this.viewModel;
                    boolean zChanged = composerImpl2.changedInstance(homeScreenState);
                    EventDispatcher eventDispatcher = this.scope;
                    // Keep the non-short-circuit |, so that h and f run for all three inputs on
                    // every call, in this order.
                    boolean zChanged2 = zChanged | composerImpl2.changedInstance(eventDispatcher);
                    Function1 function1 = this.onClick;
                    boolean zChanged3 = zChanged2 | composerImpl2.changed(function1);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The callback is rebuilt only when an input changed or the stored value
                    // equals Composer.Companion.getEmpty(). Otherwise the stored instance is reused across calls.
                    if (zChanged3 || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new WidgetLazyLambda(homeScreenState, eventDispatcher, function1, 11);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function12 = (Function1) rememberedValue;
                    LazyDslKt.LazyColumn(modifierBuildModifier, this.state, this.stateHolder, false, arrangementSpecArrangementFor, null, null, true, function12, composer2, 0, 232);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
