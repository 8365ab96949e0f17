/*
 * Composable content lambda with two modes, chosen by which constructor runs. Kind 0, built by
 * EventScreen as the theme's content, provides the toolbar controller and the scaffold state as
 * composition locals and composes a kind 1 instance inside them. Kind 1 reads the current
 * MainScreenState, remembers a callback that forwards actions to the view model, and renders
 * SettingsScreens.SettingsContent. Both kinds carry the same five captured values, so the inner
 * instance receives exactly what the outer one was given.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import app.modal.feature.ToolbarController;

import com.fennovex.officialmotogp.main.screen.MainScreenState;
import com.fennovex.officialmotogp.main.screen.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scaffold.LocalToolbarController;
import scaffold.ScaffoldState;
import scaffold.ScaffoldUtils;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 means the wrapper that provides the locals; any other value means the settings content. It
     * is fixed by the constructor used.
     */
    public final int kind;
    public final ScaffoldState scope;
    public final MainViewModel viewModel;
    public final NavHostController navigator;
    public final ToolbarController stateHolder;
    public final State uiState;

    /**
     * Kind 1 constructor. Its parameter order differs from the kind 0 constructor, and that order
     * alone picks the mode, so swapping arguments changes behaviour.
     */
    public ScreenContentLambda(ScaffoldState scaffoldState, MainViewModel mainScreenViewModel, NavHostController modalNavigator, ToolbarController controller, State mutableState) {
        this.kind = 1;
        this.scope = scaffoldState;
        this.viewModel = mainScreenViewModel;
        this.navigator = modalNavigator;
        this.stateHolder = controller;
        this.uiState = mutableState;
    }

    /**
     * Kind 0 constructor, the one EventScreen passes to the themed switch.
     */
    public ScreenContentLambda(ToolbarController controller, ScaffoldState scaffoldState, State mutableState, MainViewModel mainScreenViewModel, NavHostController modalNavigator) {
        this.kind = 0;
        this.stateHolder = controller;
        this.scope = scaffoldState;
        this.uiState = mutableState;
        this.viewModel = mainScreenViewModel;
        this.navigator = modalNavigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                Composer composerImpl = composer;
                // In Compose's change bits, 2 in the low two bits means the inputs are unchanged.
                // With changed 2 and a skipping composer the body is skipped; any other value,
                // such as 0 or 3, runs it.
                if ((iIntValue & 3) != 2 || !composerImpl.getSkipping()) {
                    ProvidedValue toolbarValue = LocalToolbarController.local.provides(this.stateHolder);
                    ProvidedValue scopeValue = ScaffoldUtils.local.provides(this.scope);
                    // The locals are provided around the nested content, so anything composed
                    // inside it can read the controller and the scaffold. (A third, the signed-in user's
                    // display name, scaffold.LocalUserDisplayName, has its reader and UserStatus.displayName()
                    // in no file.)
                    CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{toolbarValue, scopeValue},
                            (Function2) ComposableLambdaKt.composableLambda(composer, 2029216775, true, new ScreenContentLambda(this.scope, this.viewModel, this.navigator, this.stateHolder, this.uiState)), composer, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                Composer composerImpl2 = composer2;
                if ((iIntValue2 & 3) != 2 || !composerImpl2.getSkipping()) {
                    // Reading the State's value here subscribes this group to it, so each new
                    // MainScreenState recomposes the settings content with fresh data.
                    MainScreenState mainScreenState = (MainScreenState) this.uiState.getValue();
                    MainViewModel mainScreenViewModel = this.viewModel;
                    boolean arg0 = composerImpl2.changedInstance(mainScreenViewModel);
                    Object obj3 = composerImpl2.rememberedValue();
                    // The forwarding callback is rebuilt only when the view model instance changes
                    // or nothing has been remembered yet; otherwise the stored instance is reused,
                    // so SettingsContent sees a stable callback across recompositions.
                    if (arg0 || obj3 == Composer.Companion.getEmpty()) {
                        // Each action is cast to MainAction, so callers of this callback must pass
                        // MainAction values or get ClassCastException.
                        Function1 actionRef = action -> { mainScreenViewModel.sendAction((com.fennovex.officialmotogp.main.screen.MainAction) action); return Unit.INSTANCE; };
                        composerImpl2.updateRememberedValue(actionRef);
                        obj3 = actionRef;
                    }
                    Function1 function1 = (Function1) obj3;
                    SettingsScreens.SettingsContent(this.scope, mainScreenState, function1, this.navigator, this.stateHolder, composer2, 32768);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
