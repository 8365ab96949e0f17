package app.moments2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.navigation.NavigationKt;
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
import androidx.activity.compose.BackHandlerKt;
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

import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;

public abstract class MomentsWidgetKt {

    /**
     * Built once when the class loads, so every use shares this one instance.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda momentsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(947704231, false, new ComposeLambda(11));

    /**
     * Renders the moments grid for the given state and routes CTA taps to onAction through
     * BlazeCtaDelegate.
     */
    public static final void MomentsGrid(MomentsScreenState moments, Function1 onAction, Composer it, int newValue) {
        Composer composer = it;
        composer.startRestartGroup(826272038);
        // The flags carry 4 or 2 for moments and 32 or 16 for onAction. For example, both reported
        // plus newValue 0 gives 36, and 36 & 19 = 0, so the body runs. Neither reported gives 2 |
        // 16 = 18, so the else branch runs.
        int flags = (composer.changedInstance(moments) ? 4 : 2) | newValue | (composer.changedInstance(onAction) ? 32 : 16);
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            BlazeWidgetLayout widgetLayout = MomentsWidgetStyles.createMomentsWidgetLayout(true, null, composer, 54);
            BlazeIxneRenStyle playerStyle = MomentsWidgetStyles.createIxneRenStyle();
            // The delegate gets the value returned by rememberUpdatedState, not onAction itself.
            MutableState currentAction = (MutableState) SnapshotStateKt.rememberUpdatedState(onAction, composer, 0);
            String title = moments.title;
            List labels = moments.labels;
            boolean changed = composer.changed(title) | composer.changed(labels);
            Object cached = composer.rememberedValue();
            // A new handler is built only when title or labels changed, or the stored value is the
            // androidx.compose.runtime.Composer.Companion.getEmpty() sentinel. Otherwise the value from composer.rememberedValue() is used as is.
            if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                cached = MomentsWidgetFactory.create(widgetLayout, playerStyle, moments.title, labels, new BlazeCtaDelegate(currentAction, 0));
                composer.updateRememberedValue(cached);
            }
            BlazeComposeWidgetMomentsStateHandler stateHandler = (BlazeComposeWidgetMomentsStateHandler) cached;
            BlazeComposeMomentsWidgetGridViewKt.BlazeComposeMomentsWidgetGridView(SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), stateHandler, composer, BlazeComposeWidgetMomentsStateHandler.$stable << 3 | 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // Gets the same moments, onAction and newValue, so a rerun starts from the original
            // inputs.
            scopeUpdate.updateScope(new ScreenContentLambda(moments, onAction, newValue, 16));
        }
    }

    /**
     * Resolves the view model, wires back handling, ad signals and navigation events, then draws
     * MomentsGrid with the current UI state.
     */
    public static final void MomentsScreen(MomentsViewModel viewModel, Composer it, int newValue) {
        Composer composer = it;
        composer.startRestartGroup(1517711943);
        // Bit 1 is always set, so flags & 3 is 2 or 3. For example, newValue 0 gives 2, and the
        // second argument is false. newValue 1 gives 3, and it is true.
        int flags = newValue | 2;
        MomentsViewModel vm;
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            composer.startDefaults();
            // The passed viewModel is used only when bit 0 of newValue is set and composer.getDefaultsInvalid() is
            // false. Otherwise one is resolved from the nearest ViewModelStoreOwner.
            if ((newValue & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                vm = viewModel;
            } else {
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                // No view model can be created without an owner, so this fails at once with an
                // IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                composer.startReplaceableGroup(1729797275);
                // Owners without a default factory get CreationExtras.Empty as creation extras.
                androidx.lifecycle.viewmodel.CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                ViewModel created = androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(MomentsViewModel.class, owner, null, defaultViewModelProviderFactory, creationExtras, composer, 0, 0);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                vm = (MomentsViewModel) created;
            }
            composer.endDefaults();
            State momentsState = ViewUtils.collectAsState(vm.getUiState(), composer);
            NavStackController coordinator = NavigationKt.rememberNavStackController(composer, 0);
            ScaffoldState scaffoldState = (ScaffoldState) composer.consume(ScaffoldLocals.LocalScaffoldState);
            ActivityLauncher launcher = (ActivityLauncher) composer.consume(LauncherLocals.LocalActivityLauncher);
            WebViewLauncher webviewLauncher = (WebViewLauncher) composer.consume(WebViewLocals.LocalWebViewLauncher);
            AppHelpers.setUp(composer);
            boolean vmChanged = composer.changedInstance(vm);
            Object rememberedValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Kind 0 is the back handler and kind 1 the ad signal observer. Both are rebuilt only
            // when vm changes or nothing is stored yet.
            if (vmChanged || rememberedValue == empty) {
                rememberedValue = new ClearActionCallback(vm, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            BackHandlerKt.BackHandler(false, (Function0) rememberedValue, composer, 0, 1);
            boolean vmChanged2 = composer.changedInstance(vm);
            Object rememberedValue2 = composer.rememberedValue();
            if (vmChanged2 || rememberedValue2 == empty) {
                rememberedValue2 = new ClearActionCallback(vm, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            AdSignalUtils.observe((Function0) rememberedValue2, null, null, composer, 0, 6);
            cg0.h_2 events = vm.navigationEvents;
            // A change in any of the three launchers builds a new ComposeBlock.
            boolean handlerChanged = composer.changedInstance(coordinator) | composer.changedInstance(launcher) | composer.changedInstance(webviewLauncher);
            Object handler = composer.rememberedValue();
            if (handlerChanged || handler == empty) {
                handler = new ComposeBlock(coordinator, launcher, webviewLauncher, 7);
                composer.updateRememberedValue(handler);
            }
            AppHelpers.collectEvents(events, null, (Function2) handler, composer, 0);
            MomentsScreenState state = (MomentsScreenState) momentsState.getValue();
            boolean vmChanged3 = composer.changedInstance(vm);
            Object actionReference = composer.rememberedValue();
            if (vmChanged3 || actionReference == empty) {
                // Passes vm.setAction as the onAction callback. It is rebuilt only when vm
                // changes, so MomentsGrid gets the same function object otherwise.
                MethodReference reference = new MethodReference(1, vm, MomentsViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        25);
                composer.updateRememberedValue(reference);
                actionReference = reference;
            }
            MomentsGrid(state, (Function1) actionReference, composer, 0);
        } else {
            composer.skipToGroupEnd();
            // Keeps the passed view model so the restart lambda below still has one to capture.
            vm = viewModel;
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LambdaAdapter(vm, newValue, 1));
        }
    }

    public static final void MomentsOverlay(Moments moments, boolean isVisible, Composer it, int newValue) {
        Composer composer = it;
        composer.startRestartGroup(-1568133182);
        int flags = (composer.changed(moments) ? 4 : 2) | newValue | (composer.changed(isVisible) ? 32 : 16);
        if ((flags & 19) != 18 || !composer.getSkipping()) {
            composer.startDefaults();
            if ((newValue & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The mask keeps the moments bits (0xe) and the isVisible bits (0x70) and adds 0x6000.
            // For example, flags 36 gives 4 | 32 | 0x6000 = 24612.
            com.bumptech.glide.UiHelperUtils.MainScreen(moments, isVisible, false, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-747033716, true, new OverlayContentLambda(moments, 3), composer, 54), composer, flags & 0xe | 0x6000 | flags & 0x70, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new io.ktor.client.plugins.g_2(moments, isVisible, newValue, 4));
        }
    }
}
