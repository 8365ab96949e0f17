package app.settings;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.y_2;

import app.compose2.LambdaDispatcher;
import app.effects.EffectHandler2;
import app.modal.feature.ToolbarBodyLambda;
import app.modal.feature.ToolbarController;
import app.modal.feature.ToolbarState;
import app.tabs3.TabNavHostContent;
import app.util6.SharedUtils;
import app.util8.AppHelpers;
import app.webview2.LocalWebViewLauncher;
import app.webview2.WebViewLauncher;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.EmptyCoroutineContext;

import app.sessions.init.h_2;
import app.sessions.init.w1_2;

import f.o;

import app.coroutine2.e2_2;


import ja0.f_2;

import kotlin.jvm.functions.Function1;


import app.coroutine3.n0_2;
import app.coroutine3.y3_2;

import kotlin.jvm.functions.Function2;

import app.animation.j1;


import scaffold.LocalBackDispatcher;
import scaffold.LocalSnackbarHost;
import scaffold.ScaffoldState;
import scaffold.ScaffoldUtils;

import t9.f0_2;

/**
 * Composable entry points for the settings screen and its scaffold content.
 */
public abstract class SettingsScreens {
    public static final int DEFAULT_FLAGS = 0;
    public static final int DEFAULT_MASK = 0;
    /**
     * Shared style handed to the scaffold in SettingsContent.
     */
    public static final ComposableLambda DEFAULT_STYLE = new ComposableLambda(new n0_2(22), false, -9480196);

    /**
     * Composes the event screen. When vm is not supplied, it is resolved from the current
     * ViewModelStoreOwner. The restart lambda registered at the end re-enters with the resolved vm
     * and the original changed value.
     */
    public static final void EventScreen(MainScreenViewModel vm, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1564991918);
        int dirty = changed | 2;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Resolves the view model from the current ViewModelStoreOwner.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(composerImpl);
                // Without an owner there is no store to scope the view model to, so this fails at
                // once.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                f_2 scope = fc.a_2.x(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that provide a default factory supply their own creation extras; any
                // other owner gets the shared default extras.
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : t6.a_2.b;
                ViewModel viewModel = jh0.l_2.W(MainScreenViewModel.class, owner, scope, extras, composerImpl);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                vm = (MainScreenViewModel) viewModel;
            }
            MainScreenViewModel mainScreenViewModel = vm;
            composerImpl.endDefaults();
            MutableState uiState = SnapshotStateKt.collectAsState(mainScreenViewModel.getUiState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            ScaffoldState scaffoldState = ScaffoldUtils.rememberScaffoldState(composerImpl);
            f0_2 navigator = (f0_2) composerImpl.consume(LocalSnackbarHost.local);
            Object L10 = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Before anything is stored in this slot it holds the empty sentinel. The controller
            // is therefore built once and reused on every recomposition.
            if (L10 == empty) {
                L10 = new ToolbarController();
                composerImpl.updateRememberedValue(L10);
            }
            ToolbarController stateHolder = (ToolbarController) L10;
            WebViewLauncher launcher = (WebViewLauncher) composerImpl.consume(LocalWebViewLauncher.local);
            o backDispatcher = (o) composerImpl.consume(LocalBackDispatcher.local);
            boolean arg0 = ((MainScreenState) uiState.getValue()).showAtCircuitSwitch;
            w1_2 state = stateHolder.stateFlow;
            // The two toolbar flags are written one after the other. Each write copies the other
            // flag from the controller's current state.
            state.k(null, new ToolbarState(arg0, ((ToolbarState) stateHolder.stateFlowWrapper.a.getValue()).atCircuitSwitchOn));
            boolean atCircuitSwitchOn = ((MainScreenState) uiState.getValue()).atCircuitSwitchOn;
            // This write reads back showAtCircuitSwitch from the write above, so swapping the two
            // writes would still end with both flags mirroring uiState. Dropping either write
            // would leave one flag stale.
            state.k(null, new ToolbarState(((ToolbarState) stateHolder.stateFlowWrapper.a.getValue()).showAtCircuitSwitch, atCircuitSwitchOn));
            y_2 lifecycleOwner = (y_2) composerImpl.consume(r6.a_2.a);
            boolean arg1 = composerImpl.changedInstance(backDispatcher) | composerImpl.changedInstance(lifecycleOwner);
            Object L11 = composerImpl.rememberedValue();
            // Rebuilt whenever the back dispatcher or the lifecycle owner changes, so the effect
            // never holds a stale pair.
            if (arg1 || L11 == empty) {
                L11 = new e2_2(backDispatcher, lifecycleOwner, null, 24);
                composerImpl.updateRememberedValue(L11);
            }
            EffectsKt.LaunchedEffect(lifecycleOwner, (Function2) L11, composerImpl, 0);
            h_2 events = mainScreenViewModel.events;
            Object L12 = composerImpl.rememberedValue();
            // The event handler takes only a constant, so it is created once and remembered.
            if (L12 == empty) {
                L12 = new o0.g_2(9);
                composerImpl.updateRememberedValue(L12);
            }
            AppHelpers.ComposeEffectFlow(events, null, (Function2) L12, composerImpl, 384);
            // The theme follows the forced dark mode flag. The content lambda carries the
            // controller, scaffold, state holder and view model down the tree.
            SharedUtils.ThemedSwitch(((MainScreenState) uiState.getValue()).isForcedDarkMode, true, null,
                    ComposableLambdaKt.rememberComposableLambda(389300423, true, new ScreenContentLambda(stateHolder, scaffoldState, uiState, mainScreenViewModel, navigator), composerImpl, 54),
                    composerImpl, 3120, 4);
            vm = mainScreenViewModel;
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the resolved vm, not the argument the caller passed.
            endRestartGroup.d = new LambdaDispatcher(vm, changed, 2);
        }
    }

    /**
     * Lays out the settings scaffold with its top bar, tab nav host and body. uiState is not used
     * in the layout itself and is only handed on to the restart lambda.
     */
    public static final void SettingsContent(ScaffoldState scope, MainScreenState uiState, Function1 action, f0_2 navigator, ToolbarController stateHolder, Composer composer, int changed) {
        Composer $composer2 = (Composer) composer;
        $composer2.startRestartGroup(-1987068757);
        // uiState takes no part in this skip check, so a change to it alone does not force this
        // body to recompose.
        int $dirty = changed | ($composer2.changed(scope) ? 4 : 2) | ($composer2.changedInstance(action) ? 256 : 128) | ($composer2.changedInstance(navigator) ? 2048 : 1024) | ($composer2.changedInstance(stateHolder) ? 16384 : 8192);
        if ((($dirty & 0x2483) != 9346 || !$composer2.getSkipping())) {
            y3_2.a(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ComposableLambdaKt.rememberComposableLambda(-951088025, true, new j1(1, navigator, stateHolder), $composer2, 54), ComposableLambdaKt.rememberComposableLambda(-1702637178, true, new TabNavHostContent(navigator, action), $composer2, 54), ComposableLambdaKt.rememberComposableLambda(1840780965, true, new ToolbarBodyLambda(scope, 1), $composer2, 54), null, 0, 0L, 0L, null, DEFAULT_STYLE, $composer2, 805309878, 496);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps every argument, uiState included, together with the
            // original changed flags.
            endRestartGroup.d = new EffectHandler2(scope, uiState, action, navigator, stateHolder, changed);
        }
    }
}
