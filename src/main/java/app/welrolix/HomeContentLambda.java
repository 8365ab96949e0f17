package app.welrolix;

import app.analytics3.EventDispatcher;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.coroutine3.LocalThemeColors;
import app.coroutine3.TextStyleSet;
import app.theme2.Dimens;
import app.transition.TransitionHost;
import app.ui.util.CommonUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import composejava.ComposeJava;
import kotlin.jvm.functions.Function2;

// Kind 0 wraps the content in a composable lambda of kind 1, which renders the list.
public final class HomeContentLambda implements Function2 {
    /**
     * 0 builds a nested kind-1 instance; every other value takes the default branch, which renders
     * the text field.
     */
    public final int kind;
    public final TransitionHost host;
    public final PaddingValues route;
    public final AtCircuitHomeScreenState viewState;
    public final EventDispatcher eventSink;
    public final Function1 onAction;

    public HomeContentLambda(TransitionHost transitionHost, PaddingValues route, AtCircuitHomeScreenState atCircuitHomeScreenState, EventDispatcher eventDispatcher, Function1 onAction, int kind) {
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
                Composer composer = (Composer) rawComposer;
                // run is false only when the low two bits of the changed mask are exactly 2;
                // values 0, 1 and 3 set it true.
                if ((((Integer) rawChanged) & 3) != 2) {
                    run = true;
                }
                int skipFlag = ((Integer) rawChanged) & 1;
                Composer composerImpl = (Composer) composer;
                if ((run || !composerImpl.getSkipping())) {
                    // The nested instance copies all five captured values, so both branches see
                    // the same state, sink and callbacks.
                    CommonUtilsKt.renderViewModelContent(ComposableLambdaKt.rememberComposableLambda(224593319, true, new HomeContentLambda(this.host, this.route, this.viewState, this.eventSink, this.onAction, 1), composer, 54), composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) rawComposer;
                if ((((Integer) rawChanged) & 3) == 2) {
                    run2 = false;
                }
                int skipFlag2 = ((Integer) rawChanged) & 1;
                Composer composerImpl2 = (Composer) composer2;
                if ((run2 || !composerImpl2.getSkipping())) {
                    Modifier applyStyle = ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ((TextStyleSet) composerImpl2.consume(LocalThemeColors.textStyles)).body, RectangleShapeKt.getRectangleShape());
                    l0.e_2 arrangement = Arrangement.INSTANCE.getStart();
                    Arrangement.Vertical spec = ComposeJava.spacedBy(Dimens.IconSize);
                    AtCircuitHomeScreenState atCircuitHomeScreenState = this.viewState;
                    // Bitwise | runs all three checks every time instead of stopping at the first
                    // true one.
                    boolean changed = composerImpl2.changedInstance(atCircuitHomeScreenState) | composerImpl2.changedInstance(this.eventSink) | composerImpl2.changed(this.onAction);
                    EventDispatcher eventSink = this.eventSink;
                    Function1 onAction = this.onAction;
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // A new kind-0 SwitchLambda is stored only when an input changed or the read
                    // value is Composer.Companion.getEmpty(); otherwise the stored instance is reused.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SwitchLambda(atCircuitHomeScreenState, eventSink, onAction, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    LazyDslKt.LazyColumn(applyStyle, this.host, this.route, false, spec, null, null, true, (Function1) rememberedValue, composer2, 0, 232);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
