/*
 * Composable body for the home screen's widget list, built as two kinds that share one set of
 * inputs. Kind 0 is an outer wrapper that rebuilds itself as kind 1 and invokes it, and kind 1
 * draws a full-size lazy column. The list state and padding come from the caller. The item lambda
 * captures the HomeScreenState and onClick, while the EventDispatcher only takes part in deciding
 * when that lambda is rebuilt.
 */
package home.screen;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import app.analytics3.EventDispatcher;
import app.theme2.Dimens;

import com.fennovex.officialmotogp.home.screens.HomeScreenState;

import composejava.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
                // Bits 0–1 of the changed value decide whether work may be skipped. Only the value
                // 2 in those bits, as in 2 or 6, lets a skipping composer jump to the group end,
                // while 0, 1 or 3 always compose.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                Composer composerImpl = composer;
                if (z || !composerImpl.getSkipping()) {
                    // Kind 0 runs a kind-1 copy of this object with the same fields (its wrapper,
                    // renderViewModelContent, is in no file).
                    new FavouritesScreenComposable(this.state, this.stateHolder, this.viewModel, this.scope, this.onClick, 1).invoke(composer, 1);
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
                Composer composerImpl2 = composer2;
                if (z || !composerImpl2.getSkipping()) {
                    // Fills the available space and paints it with a color taken from the current
                    // Material color scheme, using rectangular corners, before the list is laid
                    // out.
                    Modifier modifierBuildModifier = ComposeJava.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ComposeJava.backgroundColor(composerImpl2.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape());
                    // Adjacent items are separated by Dimens.IconSize.
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangementSpecArrangementFor = ComposeJava.spacedBy(Dimens.IconSize);
                    HomeScreenState homeScreenState = this.viewModel;
                    // Bitwise | rather than || makes all three change checks run on every call
                    // instead of stopping at the first true one.
                    boolean zChanged = composerImpl2.changedInstance(homeScreenState);
                    EventDispatcher eventDispatcher = this.scope;
                    boolean zChanged2 = zChanged | composerImpl2.changedInstance(eventDispatcher);
                    Function1 function1 = this.onClick;
                    boolean zChanged3 = zChanged2 | composerImpl2.changed(function1);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The callback is rebuilt only when an input changed or the stored value
                    // equals Composer.Empty. Otherwise the stored instance is reused across calls.
                    if (zChanged3 || rememberedValue == Composer.Companion.getEmpty()) {
                        // The list's items: each widget of the state (app/ui/widgets/WidgetLazyLambda's case 11 lists
                        // another app's widgets).
                        rememberedValue = (Function1) scope -> { HomeWidgetItemsKt.homeWidgetItems((androidx.compose.foundation.lazy.LazyListScope) scope, homeScreenState, function1); return Unit.INSTANCE; };
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function1 function12 = (Function1) rememberedValue;
                    // The padding from stateHolder goes third, after the list state, and the
                    // remembered item lambda is the last argument before the composer.
                    LazyDslKt.LazyColumn(modifierBuildModifier, this.state, this.stateHolder, false, arrangementSpecArrangementFor, null, null, false, null, function12, composer2, 0, 488);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
