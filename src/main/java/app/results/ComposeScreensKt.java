/*
 * Composable entry points for a results standings view and a news list. ActionScreen gets a
 * CircuitModeViewModel, collects its state flow, creates an animation controller only once loading
 * has ended, wires navigation, click and keyed coroutine callbacks, and hands the state, the
 * controller and a setAction callback to SelectedContent. SelectedContent shows ProgressIndicator
 * while that controller is null and ScaffoldContent otherwise. ScaffoldContent fills a scaffold
 * with the tab row from ContentLambda and a body from SwitchingLambda. NewsListContent keeps the
 * current path in one remembered state and passes that state to both its screen-tracking callback
 * and SettingsRoute.
 */
package app.results;

import app.ads.signals.AdSignalUtils;
import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;
import app.banner.BannerFetchCoroutine;
import app.bridge.StateAccessLambda;
import app.events.ui.LoadDataCoroutine;
import app.ui3.SwitchedDispatcher;
import app.listing.ui.DispatchLambda;
import app.welrolix.ReceiverInvoker;
import app.welrolix.SwitchingLambda;
import app.modal.feature.RouteNavigator;
import app.modal.feature.ScreenNavigator;
import app.news.PathResolver;
import app.notifications.ScreenRestartLambda;
import app.progress.ProgressRestartLambda;
import app.sso.ModalComposableRouter;
import app.ui.error.ErrorScreensKt;
import app.util2.AppUtils;
import app.webview3.SettingsScreenKt;
import net.selrelio.VideoClickHandler;
import scaffold.NavigatorLocals;
import scaffold.PathLocals;
import scaffold.RouteLocals;
import svg.RequestExecutor;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;

import l0.j2_2;

import app.coroutine3.l0_2;
import app.coroutine3.m0_2;
import app.coroutine3.y3_2;

import ui.animation.c0_2;
import ui.animation.z_2;

import r1.b1_2;
import r1.g0_2;
import r1.n1_2;
import r1.v0_2;

import t9.f0_2;

public abstract class ComposeScreensKt {
    public static final int DefaultMask = 0;
    public static final b2.g_2 contentLambda = new b2.g_2(new ModalComposableRouter(6), false, -593540886);
    public static final int DefaultFlags = 0;

    /**
     * Renders the standings view. The passed circuitModeViewModel is used only when bit 1 of i is
     * set and composerImpl.y() is false; otherwise a view model is looked up from the current
     * ViewModelStoreOwner.
     */
    public static final void ActionScreen(final CircuitModeViewModel circuitModeViewModel, r1.l_2 composer, final int i) {
        CircuitModeViewModel circuitModeViewModel2;
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(-1266966204);
        // Forcing bit 2 on makes the second argument to O depend only on bit 1 of i. For example,
        // i=0 gives i2=2 and 2&3==2, so the argument is false. i=1 gives i2=3, so it is true.
        int i2 = i | 2;
        final int i3 = 1;
        if (composerImpl.O(i2 & 1, (i2 & 3) != 2)) {
            composerImpl.T();
            // This is the only path that keeps the caller's instance; the other path ignores the
            // parameter and resolves a fresh one.
            if ((i & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
                circuitModeViewModel2 = circuitModeViewModel;
            } else {
                composerImpl.Y(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = u6.a_2.a(composerImpl);
                // Having no owner in scope is a hard failure, so this composable must run under a
                // host that supplies one.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 resolveArgs = fc.a_2.x(viewModelStoreOwner, composerImpl);
                composerImpl.Y(1729797275);
                // Owners that expose default creation extras pass them on; any other owner falls
                // back to t6.a_2.b.
                final t6.b_2 creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel viewModel = jh0.l_2.W(CircuitModeViewModel.class, viewModelStoreOwner, resolveArgs, creationExtras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                circuitModeViewModel2 = (CircuitModeViewModel) viewModel;
            }
            composerImpl.q();
            // collectAsState is read again at each use instead of being cached in a local, so
            // every read sees the latest emitted ResultsStandingsScreenState.
            final v0_2 collectAsState = r1.f_2.m(circuitModeViewModel2.getStateFlow(), composerImpl, 0);
            r1.c_2 obj = r1.k_2.a;
            // The pager state only exists once the screen has finished loading.
            z_2 animationController;
            if (((ResultsStandingsScreenState) collectAsState.getValue()).isLoading) {
                composerImpl.X(-17392551);
                composerImpl.p(false);
                animationController = null;
            } else {
                composerImpl.X(-2078770648);
                // currentIndex seeds the controller. The StateAccessLambda below is rebuilt only
                // when collectAsState itself changes, not on every emission.
                int currentIndex = ((ResultsStandingsScreenState) collectAsState.getValue()).currentIndex;
                boolean changed = composerImpl.f(collectAsState);
                Object rememberedValue = composerImpl.L();
                // Every callback in this file follows the same caching rule. The stored object is
                // kept unless a key check reports a change or the slot still holds the sentinel
                // obj; only then is a new one built and stored.
                if (changed || rememberedValue == obj) {
                    rememberedValue = new StateAccessLambda(collectAsState, 7);
                    composerImpl.i0(rememberedValue);
                }
                animationController = c0_2.b(currentIndex, (Function0) rememberedValue, composerImpl, 0, 2);
                composerImpl.p(false);
            }
            // Because the navigator comes from RouteLocals, the cached SwitchedDispatcher is
            // replaced whenever a different navigator is provided.
            ScreenNavigator screenNavigator = (ScreenNavigator) composerImpl.j(RouteLocals.screenNavigator);
            boolean changed2 = composerImpl.h(screenNavigator);
            Object rememberedValue2 = composerImpl.L();
            if (changed2 || rememberedValue2 == obj) {
                rememberedValue2 = new SwitchedDispatcher(screenNavigator, i3);
                composerImpl.i0(rememberedValue2);
            }
            final Function0 function0 = (Function0) rememberedValue2;
            final CircuitModeViewModel circuitModeViewModel3 = circuitModeViewModel2;
            boolean changedKey = composerImpl.h(circuitModeViewModel3);
            Object rememberedValue3 = composerImpl.L();
            if (changedKey || rememberedValue3 == obj) {
                rememberedValue3 = new StandingsStateSetter(circuitModeViewModel3, 0);
                composerImpl.i0(rememberedValue3);
            }
            AdSignalUtils.optionalClickableBlock(null, function0, (Function1) rememberedValue3, composerImpl, 0, i3);
            // The value is null while loading; otherwise it is an Integer read from the
            // controller. It serves as the key that r1.f_2.h receives together with
            // BannerFetchCoroutine.
            Integer valueOf2 = animationController == null ? null : Integer.valueOf(((b1_2) animationController.d.c).k());
            // Both the controller and the view model are keys, because BannerFetchCoroutine
            // captures both.
            boolean changed3 = composerImpl.f(animationController) | composerImpl.h(circuitModeViewModel3);
            Object rememberedValue4 = composerImpl.L();
            if (changed3 || rememberedValue4 == obj) {
                rememberedValue4 = new BannerFetchCoroutine(animationController, circuitModeViewModel3, null, 19);
                composerImpl.i0(rememberedValue4);
            }
            r1.f_2.h(valueOf2, (nf0.n) rememberedValue4, composerImpl);
            // A second keyed call pairs the current index with LoadDataCoroutine, which captures
            // the controller and the collected state.
            final Integer valueOf3 = Integer.valueOf(((ResultsStandingsScreenState) collectAsState.getValue()).currentIndex);
            boolean changed4 = composerImpl.f(animationController) | composerImpl.f(collectAsState);
            Object rememberedValue5 = composerImpl.L();
            if (changed4 || rememberedValue5 == obj) {
                rememberedValue5 = new LoadDataCoroutine(animationController, collectAsState, null, 1);
                composerImpl.i0(rememberedValue5);
            }
            r1.f_2.h(valueOf3, (nf0.n) rememberedValue5, composerImpl);
            final ResultsStandingsScreenState resultsStandingsScreenState = (ResultsStandingsScreenState) collectAsState.getValue();
            final CircuitModeViewModel circuitModeViewModel4 = circuitModeViewModel2;
            boolean changedKey2 = composerImpl.h(circuitModeViewModel4);
            Object rememberedValue6 = composerImpl.L();
            if (changedKey2 || rememberedValue6 == obj) {
                // This binds the view model's setAction as a Function1. That function is handed to
                // SelectedContent and, through ContentLambda, to the tab row.
                ReceiverInvoker receiverInvoker = new ReceiverInvoker(1, circuitModeViewModel4, CircuitModeViewModel.class, "setAction", "setAction(Lcom/example/raceapp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8, 19);
                composerImpl.i0(receiverInvoker);
                rememberedValue6 = receiverInvoker;
            }
            Function1 function1 = (Function1) rememberedValue6;
            SelectedContent(resultsStandingsScreenState, animationController, function1, composerImpl, 0);
        } else {
            // On the skip path nothing is emitted, and the parameter is kept as is so that the
            // restart lambda can receive it.
            composerImpl.R();
            circuitModeViewModel2 = circuitModeViewModel;
        }
        n1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // The restart lambda stores the view model that was actually used, together with the
            // original flags i.
            endRestartGroup.d = new ScreenRestartLambda(circuitModeViewModel2, i, 10);
        }
    }

    /**
     * Shows the news list through SettingsRoute. i gates the body and is also stored in the
     * LambdaDispatcher that is attached at the end.
     */
    public static final void NewsListContent(int i, r1.l_2 composer) {
        Boolean bool;
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(-636119331);
        // The second argument is true for any non-zero i and false only when i is 0.
        if (composerImpl.O(i & 1, i != 0)) {
            final f0_2 navigator = (f0_2) composerImpl.j(NavigatorLocals.navigator);
            final RouteNavigator routeNavigator = (RouteNavigator) composerImpl.j(RouteLocals.routeNavigator);
            final PathResolver pathResolver = (PathResolver) composerImpl.j(PathLocals.pathResolver);
            final EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.j(LocalsHolder.localDefaults);
            Object rememberedValue = composerImpl.L();
            r1.c_2 obj = r1.k_2.a;
            // This state has no key, so it is created once with null and then persists across
            // passes. The same mutableState goes to DispatchLambda and to SettingsRoute.
            if (rememberedValue == obj) {
                rememberedValue = r1.f_2.x(null);
                composerImpl.i0(rememberedValue);
            }
            final v0_2 mutableState = (v0_2) rememberedValue;
            String str = (String) mutableState.getValue();
            // bool is null while no path is stored. Otherwise it is whatever vf0.n.G0 returns for
            // the path, "/riders/" and false.
            if (str == null) {
                bool = null;
            } else {
                bool = Boolean.valueOf(vf0.n.G0(str, "/riders/", false));
            }
            // The dispatch callback captures mutableState, the resolver and the event dispatcher;
            // only the last two are keys, because the state object itself never changes.
            boolean changedKey = composerImpl.h(pathResolver) | composerImpl.h(eventDispatcher);
            Object rememberedValue2 = composerImpl.L();
            if (changedKey || rememberedValue2 == obj) {
                rememberedValue2 = new DispatchLambda(mutableState, pathResolver, eventDispatcher, 13);
                composerImpl.i0(rememberedValue2);
            }
            AppUtils.TrackScreenComposable(bool, (Function0) rememberedValue2, composerImpl, 0, 0);
            // Unlike the callbacks, this list of four fixed path fragments is not cached; it is
            // rebuilt on every pass.
            List listOfNonEmpty = fh0.b_2.M(new String[]{"gp-results", "/videos/", "/riders/", "/news/"});
            boolean changedKey2 = composerImpl.h(navigator) | composerImpl.h(routeNavigator) | composerImpl.h(pathResolver);
            Object rememberedValue3 = composerImpl.L();
            if (changedKey2 || rememberedValue3 == obj) {
                // DeepLinkHandler needs all three locals, which is why it has three keys. It is
                // stored as a KFunction and cast to Function1 for SettingsRoute.
                rememberedValue3 = new DeepLinkHandler(navigator, pathResolver, routeNavigator);
                composerImpl.i0(rememberedValue3);
            }
            KFunction kFunction = (KFunction) rememberedValue3;
            boolean changedKey3 = composerImpl.h(routeNavigator);
            Object rememberedValue4 = composerImpl.L();
            if (changedKey3 || rememberedValue4 == obj) {
                rememberedValue4 = new VideoClickHandler(routeNavigator, 1);
                composerImpl.i0(rememberedValue4);
            }
            SettingsScreenKt.SettingsRoute(listOfNonEmpty, (Function1) kFunction, (Function1) rememberedValue4, mutableState, null, composerImpl, 3078, 16);
        } else {
            composerImpl.R();
        }
        n1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new LambdaDispatcher(i, 0);
        }
    }

    /**
     * Chooses between a spinner and the full scaffold based only on whether animationController
     * exists, and ActionScreen leaves it null while loading.
     */
    public static final void SelectedContent(final ResultsStandingsScreenState resultsStandingsScreenState, final z_2 animationController, final Function1 function1, r1.l_2 composer, final int i) {
        int i2;
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(-1656761514);
        // Each argument contributes one of two bits: state 4 or 2, controller 32 or 16, function
        // 256 or 128.
        i2 = (composerImpl.h(resultsStandingsScreenState) ? 4 : 2) | i;
        i2 |= composerImpl.f(animationController) ? 32 : 16;
        i2 |= composerImpl.h(function1) ? 256 : 128;
        // Mask 147 keeps bit 1 plus the low bit of each pair. If all three report unchanged and
        // i=0, i2=146 and the check is false, so the function skips. If only the state changed,
        // i2=148 and 148&147 is 144, so it draws.
        if (!composerImpl.O(i2 & 1, (i2 & 147) != 146)) {
            composerImpl.R();
        } else if (animationController == null) {
            composerImpl.X(1285058271);
            ProgressIndicator(0, composerImpl);
            composerImpl.p(false);
        } else if (animationController != null) {
            composerImpl.X(1285059195);
            // i2 & 1022 drops bit 1 and forwards the rest. For example, 148 passes as 148 and 149
            // also passes as 148.
            ScaffoldContent(resultsStandingsScreenState, animationController, function1, composerImpl, i2 & 1022);
            composerImpl.p(false);
        } else {
            throw RequestExecutor.unmatchedBranch(composerImpl, 1285057031, false);
        }
        n1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // Restart uses ContentLambda id 0. Its constructor discards the flags argument, so the
            // rerun gets r1.f_2.G(1) instead of i.
            endRestartGroup.d = new ContentLambda(resultsStandingsScreenState, animationController, function1, i, 0);
        }
    }

    /**
     * Uses the same three-pair flag check as SelectedContent. When it draws, it hands y3_2.a the
     * j2_2.c value, the tab-row ContentLambda and a SwitchingLambda over the state and controller.
     */
    public static final void ScaffoldContent(final ResultsStandingsScreenState resultsStandingsScreenState, final z_2 animationController, final Function1 function1, r1.l_2 composer, final int i) {
        int i2;
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(1838767978);
        i2 = (composerImpl.h(resultsStandingsScreenState) ? 4 : 2) | i;
        i2 |= composerImpl.f(animationController) ? 32 : 16;
        i2 |= composerImpl.h(function1) ? 256 : 128;
        if (composerImpl.O(i2 & 1, (i2 & 147) != 146)) {
            y3_2.a(j2_2.c, b2.h_2.e(983838758, composerImpl, new ContentLambda(resultsStandingsScreenState, animationController, function1)), null, null, null, 0, 0L, 0L, null, b2.h_2.e(-369137029, composerImpl, new SwitchingLambda(9, resultsStandingsScreenState, animationController)), composerImpl, 805306422, 508);
        } else {
            composerImpl.R();
        }
        n1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            // Restart uses ContentLambda id 2, which calls this function again with the same three
            // arguments.
            endRestartGroup.d = new ContentLambda(resultsStandingsScreenState, animationController, function1, i, 2);
        }
    }

    /**
     * The body runs only for a non-zero i. It calls ErrorScreensKt.ObservedProgressBox with the a
     * field of the l0_2 value read from m0_2.a.
     */
    public static final void ProgressIndicator(final int i, r1.l_2 composer) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.Z(1204393760);
        if (!composerImpl.O(i & 1, i != 0)) {
            composerImpl.R();
        } else {
            ErrorScreensKt.ObservedProgressBox(null, 0L, ((l0_2) composerImpl.j(m0_2.a)).a, 0L, false, composerImpl, 48, 25);
        }
        n1_2 endRestartGroup = composerImpl.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ProgressRestartLambda(i, 29);
        }
    }
}
