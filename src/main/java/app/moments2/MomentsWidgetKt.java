/*
 * Composable functions for a moments screen. MomentsScreen resolves a MomentsViewModel, collects
 * its UI state, wires back handling, ad signals and navigation events, then renders MomentsGrid
 * with the current state and a reference to the view model's setAction. MomentsGrid builds a
 * widget state handler from the state's title and labels and shows it in a grid view.
 * MomentsOverlay forwards a Moments value and a visibility flag to an overlay whose content comes
 * from OverlayContentLambda. Each function derives change flags from its arguments, runs its body
 * only when O returns true (calling R otherwise), and finally stores a lambda holding its own
 * arguments in field d of the non-null object that r returns.
 */
package app.moments2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.util2.CtaStyleUtils;
import app.ui.helpers.ViewUtils;
import app.navigation4.ComposeLambda;
import app.player4.ComposeBlock;
import app.dispatch9.LambdaAdapter;
import app.listing.ui.ScreenContentLambda;
import app.overlay.OverlayContentLambda;
import app.reference.MethodReference;
import app.blaze.moments.MomentsWidgetStyles;
import app.blaze.moments.MomentsWidgetFactory;
import app.modal.feature.NavStackController;
import app.modal.feature.ActivityLauncher;
import app.webview2.WebViewLauncher;
import app.webview2.WebViewLocals;
import app.compose.util.AppUtils;
import app.util8.AppHelpers;
import app.ads.signals.AdSignalUtils;
import scaffold.ScaffoldState;
import scaffold.ScaffoldLocals;
import scaffold.LauncherLocals;
import moments2.Moments;
import com.ixsafen.fenrinex.features.moments.widgets.compose.BlazeComposeWidgetMomentsStateHandler;
import com.ixsafen.fenrinex.features.moments.widgets.compose.grid.BlazeComposeMomentsWidgetGridViewKt;
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.j2_2;

import app.functions.n;

import r1.g0_2;
import r1.l2_2;
import r1.l_2;
import r1.n1_2;
import r1.v0_2;

public abstract class MomentsWidgetKt {

    /**
     * Built once when the class loads, wrapping ComposeLambda(11) under the fixed key 947704231.
     */
    public static final b2.g_2 momentsLambda = new b2.g_2(new ComposeLambda(11), false, 947704231);

    public static final void MomentsGrid(MomentsScreenState moments, Function1 onAction, l_2 it, int newValue) {
        g0_2 composer = (g0_2) it;
        composer.Z(826272038);
        // Each argument contributes one of two bits chosen by h: 4 or 2 for moments, 32 or 16 for
        // onAction. Example: with newValue 0 and h false for both, flags is 18, flags & 19 is 18,
        // and O gets false as its second argument; if h is true for moments, flags is 20, flags &
        // 19 is 16, and O gets true.
        int flags = (composer.h(moments) ? 4 : 2) | newValue | (composer.h(onAction) ? 32 : 16);
        if (composer.O(flags & 1, (flags & 19) != 18)) {
            BlazeWidgetLayout widgetLayout = MomentsWidgetStyles.createMomentsWidgetLayout(true, null, composer, 54);
            BlazeIxneRenStyle playerStyle = MomentsWidgetStyles.createIxneRenStyle();
            v0_2 currentAction = r1.f_2.C(onAction, composer);
            String title = moments.title;
            List labels = moments.labels;
            // The handler is rebuilt only when f reports a change in title or labels, or when the
            // value from L is the r1.k_2.a marker. onAction is not part of this check; the
            // delegate receives currentAction rather than onAction.
            boolean changed = composer.f(title) | composer.f(labels);
            Object cached = composer.L();
            if (changed || cached == r1.k_2.a) {
                cached = MomentsWidgetFactory.create(widgetLayout, playerStyle, moments.title, labels, new BlazeCtaDelegate(currentAction, 0));
                composer.i0(cached);
            }
            BlazeComposeWidgetMomentsStateHandler stateHandler = (BlazeComposeWidgetMomentsStateHandler) cached;
            // The last argument ORs the handler class's $stable value, shifted left by 3, with 6.
            BlazeComposeMomentsWidgetGridViewKt.BlazeComposeMomentsWidgetGridView(j2_2.c, stateHandler, composer, BlazeComposeWidgetMomentsStateHandler.$stable << 3 | 6);
        } else {
            composer.R();
        }
        // When the result is non-null, it receives a ScreenContentLambda holding the same moments,
        // onAction and newValue, with kind 16.
        n1_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ScreenContentLambda(moments, onAction, newValue, 16);
        }
    }

    public static final void MomentsScreen(MomentsViewModel viewModel, l_2 it, int newValue) {
        g0_2 composer = (g0_2) it;
        composer.Z(1517711943);
        // Bit 2 is always set, so (flags & 3) != 2 holds only when bit 0 of newValue is set:
        // newValue 0 gives flags 2 and false, while newValue 1 gives flags 3 and true.
        int flags = newValue | 2;
        MomentsViewModel vm;
        if (composer.O(flags & 1, (flags & 3) != 2)) {
            composer.T();
            // When bit 0 of newValue is set and y returns false, the passed viewModel is kept. In
            // every other case the argument is ignored and a view model is obtained from the owner
            // found through u6.a_2.a; a null owner throws IllegalStateException.
            if ((newValue & 1) != 0 && !composer.y()) {
                composer.R();
                vm = viewModel;
            } else {
                composer.Y(1890788296);
                ViewModelStoreOwner owner = u6.a_2.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 defaultViewModelProviderFactory = fc.a_2.x(owner, composer);
                composer.Y(1729797275);
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // creation extras; any other owner gets t6.a_2.b.
                t6.b_2 creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                ViewModel created = jh0.l_2.W(MomentsViewModel.class, owner, defaultViewModelProviderFactory, creationExtras, composer);
                composer.p(false);
                composer.p(false);
                vm = (MomentsViewModel) created;
            }
            composer.q();
            l2_2 momentsState = ViewUtils.collectAsState(vm.getUiState(), composer);
            NavStackController coordinator = CtaStyleUtils.rememberNavStackController(composer);
            ScaffoldState scaffoldState = (ScaffoldState) composer.j(ScaffoldLocals.LocalScaffoldState);
            ActivityLauncher launcher = (ActivityLauncher) composer.j(LauncherLocals.LocalActivityLauncher);
            WebViewLauncher webviewLauncher = (WebViewLauncher) composer.j(WebViewLocals.LocalWebViewLauncher);
            AppHelpers.setUp(composer);
            boolean vmChanged = composer.h(vm);
            Object rememberedValue = composer.L();
            r1.c_2 empty = r1.k_2.a;
            // Each ClearActionCallback is rebuilt only when h reports vm changed or the value from
            // L is the empty marker, so one instance is reused across runs with the same view
            // model.
            if (vmChanged || rememberedValue == empty) {
                rememberedValue = new ClearActionCallback(vm, 0);
                composer.i0(rememberedValue);
            }
            AppUtils.handleBack(false, (Function0) rememberedValue, composer, 0, 1);
            boolean vmChanged2 = composer.h(vm);
            Object rememberedValue2 = composer.L();
            if (vmChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new ClearActionCallback(vm, 1);
                composer.i0(rememberedValue2);
            }
            AdSignalUtils.observe((Function0) rememberedValue2, null, null, composer, 0, 6);
            cg0.h_2 events = vm.navigationEvents;
            // The navigation handler depends on three values: a change in any of coordinator,
            // launcher or webviewLauncher rebuilds the ComposeBlock (kind 7) before it is passed
            // to collectEvents together with vm.navigationEvents.
            boolean handlerChanged = composer.h(coordinator) | composer.h(launcher) | composer.h(webviewLauncher);
            Object handler = composer.L();
            if (handlerChanged || handler == empty) {
                handler = new ComposeBlock(coordinator, launcher, webviewLauncher, 7);
                composer.i0(handler);
            }
            AppHelpers.collectEvents(events, null, (n) handler, composer, 0);
            // The state value is read once here and handed to MomentsGrid, while the cached
            // setAction MethodReference serves as MomentsGrid's onAction.
            MomentsScreenState state = (MomentsScreenState) momentsState.getValue();
            boolean vmChanged3 = composer.h(vm);
            Object actionReference = composer.L();
            if (vmChanged3 || actionReference == empty) {
                MethodReference reference = new MethodReference(1, vm, MomentsViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        25);
                composer.i0(reference);
                actionReference = reference;
            }
            MomentsGrid(state, (Function1) actionReference, composer, 0);
        } else {
            // In the skipped branch the passed viewModel is used as is.
            composer.R();
            vm = viewModel;
        }
        n1_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // The lambda captures vm, the resolved view model, which is not always the argument,
            // together with newValue.
            scopeUpdate.d = new LambdaAdapter(vm, newValue, 1);
        }
    }

    public static final void MomentsOverlay(Moments moments, boolean isVisible, l_2 it, int newValue) {
        g0_2 composer = (g0_2) it;
        composer.Z(-1568133182);
        // Uses the same two-bit scheme as MomentsGrid, with f testing moments and g testing
        // isVisible.
        int flags = (composer.f(moments) ? 4 : 2) | newValue | (composer.g(isVisible) ? 32 : 16);
        if (composer.O(flags & 1, (flags & 19) != 18)) {
            composer.T();
            if ((newValue & 1) != 0 && !composer.y()) {
                composer.R();
            }
            composer.q();
            // The mask keeps bits 1 to 3 (moments) and bits 4 to 6 (isVisible) of flags and adds
            // 0x6000. Example: flags 20 gives 4 | 16 | 0x6000 = 0x6014.
            com.bumptech.glide.c_2.f(moments, isVisible, false, false, b2.h_2.e(-747033716, composer, new OverlayContentLambda(moments, 3)), composer, flags & 0xe | 0x6000 | flags & 0x70, 12);
        } else {
            composer.R();
        }
        n1_2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // When the result is non-null, it receives a g_2 object holding moments, isVisible and
            // newValue, with kind 4.
            scopeUpdate.d = new io.ktor.client.plugins.g_2(moments, isVisible, newValue, 4);
        }
    }
}
