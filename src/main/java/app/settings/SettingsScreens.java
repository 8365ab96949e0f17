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

import b2.g_2;

import app.sessions.init.h_2;
import app.sessions.init.w1_2;

import f.o;

import app.coroutine2.e2_2;

import i2.p_2;

import ja0.f_2;

import kotlin.jvm.functions.Function1;

import l0.j2_2;

import app.coroutine3.n0_2;
import app.coroutine3.y3_2;

import kotlin.jvm.functions.Function2;

import app.animation.j1;

import r1.g0_2;
import r1.l_2;
import r1.v0_2;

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
    public static final g_2 DEFAULT_STYLE = new g_2(new n0_2(22), false, -9480196);

    /**
     * Composes the event screen. When vm is not supplied, it is resolved from the current
     * ViewModelStoreOwner. The restart lambda registered at the end re-enters with the resolved vm
     * and the original changed value.
     */
    public static final void EventScreen(MainScreenViewModel vm, l_2 composer, int changed) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(-1564991918);
        int dirty = changed | 2;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            if ((changed & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
            } else {
                // Resolves the view model from the current ViewModelStoreOwner.
                composerImpl.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(composerImpl);
                // Without an owner there is no store to scope the view model to, so this fails at
                // once.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                f_2 scope = fc.a_2.x(owner, composerImpl);
                composerImpl.Y(1729797275);
                // Owners that provide a default factory supply their own creation extras; any
                // other owner gets the shared default extras.
                t6.b_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : t6.a_2.b;
                ViewModel viewModel = jh0.l_2.W(MainScreenViewModel.class, owner, scope, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                vm = (MainScreenViewModel) viewModel;
            }
            MainScreenViewModel mainScreenViewModel = vm;
            composerImpl.q();
            v0_2 uiState = r1.f_2.m(mainScreenViewModel.getUiState(), composerImpl, 0);
            ScaffoldState scaffoldState = ScaffoldUtils.rememberScaffoldState(composerImpl);
            f0_2 navigator = (f0_2) composerImpl.j(LocalSnackbarHost.local);
            Object L10 = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            // Before anything is stored in this slot it holds the empty sentinel. The controller
            // is therefore built once and reused on every recomposition.
            if (L10 == empty) {
                L10 = new ToolbarController();
                composerImpl.i0(L10);
            }
            ToolbarController stateHolder = (ToolbarController) L10;
            WebViewLauncher launcher = (WebViewLauncher) composerImpl.j(LocalWebViewLauncher.local);
            o backDispatcher = (o) composerImpl.j(LocalBackDispatcher.local);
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
            y_2 lifecycleOwner = (y_2) composerImpl.j(r6.a_2.a);
            boolean arg1 = composerImpl.h(backDispatcher) | composerImpl.h(lifecycleOwner);
            Object L11 = composerImpl.L();
            // Rebuilt whenever the back dispatcher or the lifecycle owner changes, so the effect
            // never holds a stale pair.
            if (arg1 || L11 == empty) {
                L11 = new e2_2(backDispatcher, lifecycleOwner, null, 24);
                composerImpl.i0(L11);
            }
            r1.f_2.h(lifecycleOwner, (Function2) L11, composerImpl);
            h_2 events = mainScreenViewModel.events;
            Object L12 = composerImpl.L();
            // The event handler takes only a constant, so it is created once and remembered.
            if (L12 == empty) {
                L12 = new o0.g_2(9);
                composerImpl.i0(L12);
            }
            AppHelpers.ComposeEffectFlow(events, null, (Function2) L12, composerImpl, 384);
            // The theme follows the forced dark mode flag. The content lambda carries the
            // controller, scaffold, state holder and view model down the tree.
            SharedUtils.ThemedSwitch(((MainScreenState) uiState.getValue()).isForcedDarkMode, true, null,
                    b2.h_2.e(389300423, composerImpl, new ScreenContentLambda(stateHolder, scaffoldState, uiState, mainScreenViewModel, navigator)),
                    composerImpl, 3120, 4);
            vm = mainScreenViewModel;
        } else {
            composerImpl.R();
        }
        r1.n1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // The restart lambda keeps the resolved vm, not the argument the caller passed.
            endRestartGroup.d = new LambdaDispatcher(vm, changed, 2);
        }
    }

    /**
     * Lays out the settings scaffold with its top bar, tab nav host and body. uiState is not used
     * in the layout itself and is only handed on to the restart lambda.
     */
    public static final void SettingsContent(ScaffoldState scope, MainScreenState uiState, Function1 action, f0_2 navigator, ToolbarController stateHolder, l_2 composer, int changed) {
        g0_2 $composer2 = (g0_2) composer;
        $composer2.Z(-1987068757);
        // uiState takes no part in this skip check, so a change to it alone does not force this
        // body to recompose.
        int $dirty = changed | ($composer2.f(scope) ? 4 : 2) | ($composer2.h(action) ? 256 : 128) | ($composer2.h(navigator) ? 2048 : 1024) | ($composer2.h(stateHolder) ? 16384 : 8192);
        if ($composer2.O($dirty & 1, ($dirty & 0x2483) != 9346)) {
            y3_2.a(j2_2.d(p_2.a, 1.0f), b2.h_2.e(-951088025, $composer2, new j1(1, navigator, stateHolder)), b2.h_2.e(-1702637178, $composer2, new TabNavHostContent(navigator, action)), b2.h_2.e(1840780965, $composer2, new ToolbarBodyLambda(scope, 1)), null, 0, 0L, 0L, null, DEFAULT_STYLE, $composer2, 805309878, 496);
        } else {
            $composer2.R();
        }
        r1.n1_2 endRestartGroup = $composer2.r();
        if (endRestartGroup != null) {
            // The restart lambda keeps every argument, uiState included, together with the
            // original changed flags.
            endRestartGroup.d = new EffectHandler2(scope, uiState, action, navigator, stateHolder, changed);
        }
    }
}
