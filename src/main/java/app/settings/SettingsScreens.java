/*
 * Composable screens for the main area. EventScreen resolves a MainViewModel when none is given,
 * collects its UI state, and remembers a scaffold state and a ToolbarController. It then pushes
 * two at-circuit toolbar flags into that controller, starts effect handling, and wraps the content
 * in a theme whose dark mode follows the state. That content, a ScreenContentLambda, provides
 * locals and calls SettingsContent, which lays out a full-size scaffold from a top bar, the tab
 * NavHost, a toolbar body and DEFAULT_STYLE. Both functions register restart lambdas, so Compose
 * can rerun them alone with the same arguments.
 */
package app.settings;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;

import app.arguments.ArgumentResolver;
import app.modal.feature.ToolbarBodyLambda;
import app.modal.feature.ToolbarController;
import app.modal.feature.ToolbarState;
import app.tabs3.TabNavHostContent;
import app.theme.AppTheme;

import bottomsheet.BottomSheetScreens;

import com.fennovex.officialmotogp.main.screen.MainEventEffectsKt;
import com.fennovex.officialmotogp.main.screen.MainScreenState;
import com.fennovex.officialmotogp.main.screen.MainViewModel;

import composejava.ComposeJava;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.MutableStateFlow;

import locals.LocalsKt;

import scaffold.ScaffoldState;
import scaffold.ScaffoldUtils;

public abstract class SettingsScreens {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MASK = 0;
    /**
     * This is a single static instance, so every SettingsContent call passes the same lambda
     * object in Scaffold's last content slot, and it receives the scaffold's padding as its first
     * argument.
     */
    public static final ComposableLambda DEFAULT_STYLE = ComposableLambdaKt.composableLambdaInstance(-9480196, false,
            // The tabs' NavHost inside the scaffold's padding (app/coroutine3/ComposableLambdaDispatcher case 22,
            // out): the padding is consumed as insets, then applied, so nested content does not apply it again.
            (Function3<PaddingValues, Composer, Integer, Unit>) (innerPadding, composer, changed) -> {
                BottomSheetScreens.INSTANCE.bottomSheetDestination(PaddingKt.padding(WindowInsetsPaddingKt.consumeWindowInsets(Modifier.Companion, innerPadding), innerPadding), composer, 0);
                return Unit.INSTANCE;
            });

    /**
     * vm may be null, in which case it is resolved from the current owner. changed carries the
     * caller's Compose change bits, and bit 1 of it marks a forced restart.
     */
    public static final void EventScreen(MainViewModel vm, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1564991918);
        // Bit 2 is forced on, so skipping depends only on the force bit and the composer: changed
        // 0 gives dirty 2 and the body may skip, while a restart's changed 1 gives 3 and the body
        // runs.
        int dirty = changed | 2;
        if ((dirty & 3) != 2 || !composerImpl.getSkipping()) {
            composerImpl.startDefaults();
            // On a restart with valid defaults, default evaluation is skipped, and the vm passed
            // back by the restart lambda is used as it is.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else if (vm == null) {
                // Resolves the view model from the current ViewModelStoreOwner.
                composerImpl.startReplaceGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                // Without an owner there is nowhere to store the view model, so this throws
                // instead of continuing.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The Hilt factory lets the view model be created with its injected dependencies.
                ViewModelProvider.Factory scope = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
                composerImpl.startReplaceGroup(1729797275);
                // Owners that provide default creation extras pass them to the factory; any other
                // owner uses empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // Returns the existing MainViewModel stored in this owner when there is one, so
                // recomposition reuses the same instance instead of creating a new one.
                ViewModel viewModel = ViewModelKt.viewModel(MainViewModel.class, owner, null, scope, extras, composerImpl, 0, 0);
                // The two replace groups close in the reverse order of their opening, which
                // Compose's group nesting requires.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                vm = (MainViewModel) viewModel;
            }
            MainViewModel mainScreenViewModel = vm;
            composerImpl.endDefaults();
            // collectAsState turns the view model's state flow into Compose State, and each read
            // of its value below ties this composition to state changes.
            State uiState = SnapshotStateKt.collectAsState(mainScreenViewModel.getUiState(), null, composerImpl, 0, 1);
            ScaffoldState scaffoldState = ScaffoldUtils.rememberScaffoldState(composerImpl, 0);
            NavHostController navigator = composerImpl.consume(LocalsKt.getLocalNavController());
            Object L10 = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The controller is created on the first composition only and then remembered, so its
            // flows keep their values across recompositions.
            if (L10 == empty) {
                L10 = new ToolbarController();
                composerImpl.updateRememberedValue(L10);
            }
            ToolbarController stateHolder = (ToolbarController) L10;
            boolean arg0 = ((MainScreenState) uiState.getValue()).isAtCircuitToggleEnabled();
            MutableStateFlow state = stateHolder.stateFlow;
            // Each update replaces one field and copies the other from stateFlowWrapper's current
            // value: the first sets whether the at-circuit switch is shown, and the second sets
            // whether it is on.
            state.setValue(new ToolbarState(arg0, ((ToolbarState) stateHolder.stateFlowWrapper.getValue()).atCircuitSwitchOn));
            boolean atCircuitSwitchOn = ((MainScreenState) uiState.getValue()).isAtCircuitMode();
            state.setValue(new ToolbarState(((ToolbarState) stateHolder.stateFlowWrapper.getValue()).showAtCircuitSwitch, atCircuitSwitchOn));
            // Out: a LaunchedEffect(lifecycleOwner) on the back dispatcher (app.coroutine2.e2_2) is in no file.
            // The view model's effects go to their handler.
            MainEventEffectsKt.MainEventEffects(mainScreenViewModel, composerImpl, 0);
            // The state's forced dark mode flag drives the theme, and the content is a kind 0
            // ScreenContentLambda built from the values prepared above.
            AppTheme.ThemedSwitch(((MainScreenState) uiState.getValue()).isForcedDarkMode(), true, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composerImpl, 389300423, true, new ScreenContentLambda(stateHolder, scaffoldState, uiState, mainScreenViewModel, navigator)),
                    composerImpl, 3120, 4);
            // Storing the resolved view model lets the restart lambda capture it instead of null,
            // so a restart skips the lookup.
            vm = mainScreenViewModel;
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read here can trigger a restart; otherwise the
        // lambda reruns EventScreen with bit 1 set, which forces the body to run.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            MainViewModel resolved = vm;
            endRestartGroup.updateScope((c, i) -> { EventScreen(resolved, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * The scaffold's slots are filled from these arguments. changed carries the caller's change
     * bits, and a restart arrives with bit 1 set.
     */
    public static final void SettingsContent(ScaffoldState scope, MainScreenState uiState, Function1 action, NavHostController navigator, ToolbarController stateHolder, Composer composer, int changed) {
        Composer $composer2 = composer.startRestartGroup(-1987068757);
        // Each checked parameter gets a two-bit slot, holding the lower value when unchanged and
        // the higher when changed: scope adds 2 or 4, action 128 or 256, navigator 1024 or 2048,
        // and stateHolder 8192 or 16384.
        int $dirty = changed | ($composer2.changed(scope) ? 4 : 2) | ($composer2.changedInstance(action) ? 256 : 128) | ($composer2.changedInstance(navigator) ? 2048 : 1024) | ($composer2.changedInstance(stateHolder) ? 16384 : 8192);
        // The mask 0x2483 (9347) keeps the force bit and the low bit of each checked slot. It
        // equals 9346 only when all four are unchanged and there is no forced restart, so a
        // changed action (256 instead of 128) makes the body run.
        if (($dirty & 0x2483) != 9346 || !$composer2.getSkipping()) {
            // The top bar: app/animation/ComposeLambda case 1 (out), ArgumentResolver.ModalContent of the tabs' controller.
            ComposeJava.Scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda($composer2, 1367430651, true, (Function2<Composer, Integer, Unit>) (c, i) -> {
                        // The top bar gets the same navigator and the same remembered
                        // ToolbarController that EventScreen filled with the at-circuit flags.
                        ArgumentResolver.ModalContent(navigator, stateHolder, c, 64);
                        return Unit.INSTANCE;
                    }), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda($composer2, -1702637178, true, new TabNavHostContent(navigator, action)), (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda($composer2, 1840780965, true, new ToolbarBodyLambda(scope, 1)), (Function3) DEFAULT_STYLE, $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        // The restart lambda captures all five arguments, so a restart recomposes with the same
        // values and with the force bit set.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, i) -> { SettingsContent(scope, uiState, action, navigator, stateHolder, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }
}
