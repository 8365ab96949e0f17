/*
 * Composables for a web-view detail screen. SettingsRoute fills in omitted arguments, resolves a
 * WebViewDetailViewModel from the current ViewModelStoreOwner, remembers link and event callbacks
 * and starts the view model's init effect. It also collects the view model's events with a
 * navigation-aware collector and passes the collected state to SettingsHost. SettingsHost shows a
 * progress box while the state reports initial loading; otherwise it calls SettingsScreen, which
 * resolves a WebViewModel, collects the header flow, follows canGoBack and draws the web content.
 * Each function stores a restart block on its recompose scope so the runtime can re-run it alone
 * with the same arguments.
 */
package app.webview3;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.account.ComposeSlotLambda;
import app.ads.signals.AdSignalUtils;
import app.cache.CacheStore;
import app.callbacks.LauncherCallback;
import app.collections.EmptyList;
import app.coroutine.LifecycleOwnerHolder;
import app.coroutines.StateEffect;
import app.effects.ActionCallback;
import app.errors.ComposeErrors;
import app.welrolix.EventForwarder;
import app.welrolix.ReceiverInvoker;
import app.factory.ViewModelFactory;
import app.flowcollect.FlowCollectors;
import app.functions.Function2;
import app.injection.FactoryProvider;
import app.notifications.ComposableLambda;
import app.launcher.Launchers;
import app.layout.LayoutComposables;
import webview.UrlOpenListener;
import app.modal.feature.ActivityLauncher;
import app.modal.feature.MultiLambda;
import app.modal.feature.NavStackController;
import app.navigation.NavigationKt;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.runtime.ModalScope;
import app.runtime.MutableState;
import app.runtime.RecomposeScopeUpdate;
import app.runtime.RuntimeKt;
import app.screen.ScreenCallbacks;
import app.screen.ScreenOptions;
import app.sessions.init.EventStream;
import app.sessions.init.Flow;
import app.theme2.ThemeColors;
import app.ui.core.Modifier2;
import app.ui.error.ErrorScreensKt;
import app.viewmodel.ViewModelResolver;
import app.webview.WebViewContentKt;
import app.webview.WebViewControllerState;
import app.webview.WebViewModel;
import app.webview.WebViewViewerState;
import app.webview2.WebViewDestination;
import app.webview2.WebViewLauncher;
import app.webview2.WebViewLocals;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SettingsScreenKt {
    public static final int STABLE = 0;
    public static final int STABLE_EXTRA = 0;
    /**
     * Built once during class initialisation and passed as content to the call in ProfileImage, so
     * every composition reuses this one instance.
     */
    public static final CacheStore contentLambda;

    static {
        ComposeSlotLambda slot = new ComposeSlotLambda(24);
        contentLambda = new CacheStore(slot, false, 114079658);
    }

    /**
     * Chooses between a loading indicator and the full screen. The flags argument carries
     * per-parameter change bits from the caller; any pair the caller left at zero is filled here
     * by comparing that argument with the previous composition.
     */
    public static final void SettingsHost(WebViewDetailScreenState uiState, ScreenCallbacks callbacks, ModalScope theme,
            Function1 onAction, Flow header, List items, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The group key marks this function's slot range and must stay the same across
        // compositions; endRestartGroup below closes it.
        composerImpl.startRestartGroup(-1367039707);
        // Each parameter gets a pair of bits telling whether it changed since the last composition.
        int changed;
        if ((i & 6) == 0) {
            // 4 records a changed value and 2 an unchanged one, and the caller's own bits are kept
            // either way.
            changed = (composerImpl.changedInstance(uiState) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composerImpl.changedInstance(callbacks) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= composerImpl.changed(theme) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= composerImpl.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            changed |= composerImpl.changedInstance(header) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            changed |= composerImpl.changedInstance(items) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 plus the lower bit of each of the six pairs, and 74898 is that mask
        // minus 1. The body can therefore be skipped only when the force bit is clear and every
        // argument reported its unchanged bit, for example uiState 2, callbacks 16, theme 128,
        // onAction 1024, header 8192 and items 65536.
        if (composerImpl.shouldExecute(changed & 1, (0x12493 & changed) != 74898)) {
            // onAction's pair sits inside 0x1c00; 2048 there means changedInstance returned true.
            int actionBits = changed & 0x1c00;
            boolean primaryChanged = actionBits == 2048;
            Object rememberedPrimary = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerKt.EMPTY;
            // The handler is rebuilt on first composition or when onAction changed. The two
            // handlers wrap onAction with different integer arguments.
            if (primaryChanged || rememberedPrimary == empty) {
                rememberedPrimary = new ActionCallback(onAction, 20);
                composerImpl.updateRememberedValue(rememberedPrimary);
            }
            Function0 primaryCallback = (Function0) rememberedPrimary;
            // Both handlers depend on the same onAction change, but each uses its own remembered
            // slot, read in this order.
            boolean secondaryChanged = actionBits == 2048;
            Object rememberedSecondary = composerImpl.rememberedValue();
            if (secondaryChanged || rememberedSecondary == empty) {
                rememberedSecondary = new ActionCallback(onAction, 21);
                composerImpl.updateRememberedValue(rememberedSecondary);
            }
            AdSignalUtils.optionalClickableBlock(primaryCallback, (Function0) rememberedSecondary, null, composerImpl, 0, 4);
            // isInitialLoading alone decides which branch is composed on this pass.
            boolean loading = uiState.isInitialLoading;
            if (loading) {
                // Each branch opens a replace group with its own key, so switching between loading
                // and loaded replaces the other branch's slots instead of reusing them.
                composerImpl.startReplaceGroup(534851426);
                ErrorScreensKt.ObservedProgressBox(LayoutComposables.withPadding(Modifier2.INSTANCE, 24), 0L,
                        ThemeColors.ColorError, 0L, false, composerImpl, 54, 24);
                composerImpl.end(false);
            } else {
                if (loading) {
                    throw ComposeErrors.invalidBranch(composerImpl, 534850243, false);
                }
                composerImpl.startReplaceGroup(-599359036);
                // SettingsScreen takes a leading modifier, so every pair moves up three bits:
                // uiState's 0x6 becomes 0x30, and items' 0x30000 becomes 0x180000. The added 6
                // fills the modifier's pair so SettingsScreen does not compare it.
                int shifted = changed << 3;
                SettingsScreen(uiState, callbacks, theme, onAction, header, items, composerImpl,
                        shifted & 0x380000 | (shifted & 0x70 | 6 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted
                                | 0x70000 & shifted));
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, its block captures the original flags i rather than the
        // computed ones, so a restart recomputes the change bits.
        RecomposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRecomposer(uiState, callbacks, theme, onAction, header, items, i, 0);
        }
    }

    /**
     * Draws the web content for uiState. It resolves a WebViewModel scoped to the current owner,
     * collects that model's UI state, collects the header flow with a handler built from the
     * model, and keys an effect on the controller's canGoBack value.
     */
    public static final void SettingsScreen(WebViewDetailScreenState uiState, ScreenCallbacks callbacks, ModalScope theme,
            Function1 onAction, Flow header, List items, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-371437474);
        Modifier2 modifier2 = Modifier2.INSTANCE;
        int changed;
        // Modifier2.INSTANCE fills the first pair. SettingsHost passes 6 there, so from that
        // caller this comparison is skipped.
        if ((i & 6) == 0) {
            changed = (composerImpl.changed(modifier2) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 0x30) == 0) {
            changed |= composerImpl.changedInstance(uiState) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            changed |= composerImpl.changedInstance(callbacks) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            changed |= composerImpl.changed(theme) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            changed |= composerImpl.changedInstance(onAction) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            changed |= composerImpl.changedInstance(header) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            changed |= composerImpl.changedInstance(items) ? 1048576 : 524288;
        }
        // The skip rule is the same as in SettingsHost, but with seven pairs: 0x92493 minus 1 is
        // 599186.
        if (composerImpl.shouldExecute(changed & 1, (0x92493 & changed) != 599186)) {
            composerImpl.startReplaceableGroup(1890788296);
            // The two nested replaceable groups opened here must both be closed by the paired end
            // calls below before any other group starts.
            ViewModelStoreOwner owner = LifecycleOwnerHolder.current(composerImpl);
            // Without an owner no view model can be scoped, so composition fails with an
            // IllegalStateException.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelFactory factory = FactoryProvider.factoryFor(owner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners with a default factory supply their own creation extras; any other owner gets
            // the empty set.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelResolver.getViewModel(WebViewModel.class, owner, factory, extras, composerImpl);
            composerImpl.end(false);
            composerImpl.end(false);
            WebViewModel webViewModel = (WebViewModel) viewModel;
            MutableState viewerState = RuntimeKt.collectAsState(webViewModel.getUiState(), composerImpl, 0);
            boolean viewModelChanged = composerImpl.changedInstance(webViewModel);
            Object rememberedHandler = composerImpl.rememberedValue();
            ComposerEmpty empty = ComposerKt.EMPTY;
            // The header handler is rebuilt only for a new view model instance, so collection
            // keeps one stable handler otherwise.
            if (viewModelChanged || rememberedHandler == empty) {
                rememberedHandler = new ComposableLambda(webViewModel, 3);
                composerImpl.updateRememberedValue(rememberedHandler);
            }
            // header's pair sits at 0x70000 here; shifting right 15 and masking 0xe moves it to
            // the first argument's pair, for example 0x30000 becomes 0x6.
            FlowCollectors.collectEvents(header, null, (Function2) rememberedHandler, composerImpl, changed >> 15 & 0xe);
            WebViewControllerState controllerState = ((WebViewViewerState) viewerState.getValue()).controller;
            Boolean canGoBack = false;
            // canGoBack stays false while the viewer state has no controller.
            if (controllerState != null) {
                canGoBack = ((Boolean) controllerState.canGoBack.getValue()).booleanValue();
            }
            // onAction's pair is 0xe000 here, so 16384 means it changed. A changed viewer state
            // object also leads to a fresh effect block.
            boolean effectChanged = (changed & 0xe000) == 16384 | composerImpl.changed(viewerState);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new StateEffect(onAction, viewerState, null, 18);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on canGoBack, so a flip between true and false hands
            // launchedEffect a new key.
            RuntimeKt.launchedEffect(canGoBack, (Function2) rememberedEffect, composerImpl);
            String url = uiState.url;
            // First flags word: the modifier bits (changed & 0xe) stay in place, theme's 0x1c00
            // shifted left 12 lands at 0x1c00000, and callbacks' 0x380 shifted left 21 lands at
            // 0x70000000. Second word: items' 0x380000 shifted right 6 lands at 0xe000.
            WebViewContentKt.WebViewContent(modifier2, true, false, true, new ScreenOptions(uiState.options), theme, url,
                    callbacks, null, false, null, webViewModel, items, composerImpl,
                    changed & 0xe | 0xc30 | changed << 12 & 0x1c00000 | changed << 21 & 0x70000000,
                    changed >> 6 & 0xe000, 7220);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRecomposer(uiState, callbacks, theme, onAction, header, items, i, 1);
        }
    }

    /**
     * Shows destination through a call that receives contentLambda as its content. Only
     * destination is compared for changes, and its bits (changed & 14) are forwarded.
     */
    public static final void ProfileImage(WebViewDestination destination, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(439571106);
        int changed = (composerImpl.changed(destination) ? 4 : 2) | i;
        // The body runs unless bit 0 is clear and destination reported its unchanged bit 2.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            com.bumptech.glide.c_2.f(destination, true, false, false, contentLambda, composerImpl,
                    (changed & 14) | 24624, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block is rebuilt from the same destination and the original flags.
            scope.block = new ComposableLambda(destination, i, 2);
        }
    }

    /**
     * Entry point with optional arguments. In defaults, bit 1 means items was omitted, 2 the
     * page-event handler, 4 the settings-event handler and 8 the theme. Omitted values are filled
     * in only during a fresh defaults pass.
     */
    public static final void SettingsRoute(List items, Function1 onPageEvent, Function1 onSettingsEvent, ModalScope theme,
            WebViewDetailViewModel viewModel, Composer composer, int i, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-150844351);
        int itemsDefault = defaults & 1;
        int changed;
        List resolvedItems;
        if (itemsDefault != 0) {
            // An omitted argument gets both bits of its pair set (6 for items), so its placeholder
            // value is never compared.
            changed = i | 6;
            resolvedItems = items;
        } else if ((i & 6) == 0) {
            resolvedItems = items;
            changed = (composerImpl.changedInstance(items) ? 4 : 2) | i;
        } else {
            resolvedItems = items;
            changed = i;
        }
        int pageEventDefault = defaults & 2;
        Function1 resolvedPageEvent;
        if (pageEventDefault != 0) {
            changed |= 0x30;
            resolvedPageEvent = onPageEvent;
        } else {
            resolvedPageEvent = onPageEvent;
            // When supplied, the two handlers are always compared, whatever bits the caller set
            // for them.
            changed |= composerImpl.changedInstance(onPageEvent) ? 32 : 16;
        }
        int settingsEventDefault = defaults & 4;
        Function1 resolvedSettingsEvent;
        if (settingsEventDefault != 0) {
            changed |= 0x180;
            resolvedSettingsEvent = onSettingsEvent;
        } else {
            resolvedSettingsEvent = onSettingsEvent;
            changed |= composerImpl.changedInstance(onSettingsEvent) ? 256 : 128;
        }
        int themeDefault = defaults & 8;
        ModalScope resolvedTheme;
        if (themeDefault != 0) {
            changed |= 0xc00;
            resolvedTheme = theme;
        } else if ((i & 0xc00) == 0) {
            resolvedTheme = theme;
            changed |= composerImpl.changed(theme) ? 2048 : 1024;
        } else {
            resolvedTheme = theme;
        }
        // Marks the view model's pair as unchanged. It has no comparison of its own and does not
        // block skipping.
        changed |= 0x2000;
        WebViewDetailViewModel resolvedViewModel;
        // The skip rule covers five pairs: 0x2493 minus 1 is 9362. So with bit 0 clear and every
        // pair at its unchanged bit, as in 0x2492, nothing is recomposed.
        if (composerImpl.shouldExecute(changed & 1, (changed & 0x2493) != 9362)) {
            composerImpl.startDefaults();
            ComposerEmpty empty = ComposerKt.EMPTY;
            int dirty;
            // Bit 0 in i marks a restart. If the defaults are still valid, the values the restart
            // block captured, which are already resolved, are used as passed and the defaults
            // group is skipped.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clears the view model's pair before SettingsHost's flags are built from dirty.
                dirty = changed & ~0xe000;
                resolvedViewModel = viewModel;
            } else {
                // An omitted items list becomes the shared empty list.
                resolvedItems = itemsDefault != 0 ? EmptyList.INSTANCE : resolvedItems;
                if (pageEventDefault != 0) {
                    // Default handlers are created once per call site. No key is checked, only
                    // EMPTY, so later passes keep the first instance.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new MultiLambda(15);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    resolvedPageEvent = (Function1) remembered;
                }
                if (settingsEventDefault != 0) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        remembered = new MultiLambda(16);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    resolvedSettingsEvent = (Function1) remembered;
                }
                if (themeDefault != 0) {
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        // An omitted theme becomes a remembered mutable state holding null, cast
                        // to ModalScope.
                        remembered = RuntimeKt.mutableStateOf(null);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    resolvedTheme = (ModalScope) remembered;
                }
                // On a fresh defaults pass the view model is always looked up from the owner, so
                // the viewModel argument is only used on restarts.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LifecycleOwnerHolder.current(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = FactoryProvider.factoryFor(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel resolved = ViewModelResolver.getViewModel(WebViewDetailViewModel.class, owner, factory, extras,
                        composerImpl);
                composerImpl.end(false);
                composerImpl.end(false);
                resolvedViewModel = (WebViewDetailViewModel) resolved;
                dirty = changed & ~0xe000;
            }
            composerImpl.endDefaults();
            NavStackController navStackController = NavigationKt.rememberNavStackController(composerImpl);
            MutableState screenState = RuntimeKt.collectAsState(resolvedViewModel.getUiState(), composerImpl, 0);
            // The activity launcher is built from the current Android context.
            ActivityLauncher activityLauncher = Launchers.fromContext(
                    (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            WebViewLauncher webViewLauncher = (WebViewLauncher) composerImpl.consume(WebViewLocals.LocalLauncher);
            // Rebuilt whenever the launcher or either event handler instance changes.
            boolean callbacksChanged = composerImpl.changedInstance(webViewLauncher)
                    | composerImpl.changedInstance(resolvedPageEvent)
                    | composerImpl.changedInstance(resolvedSettingsEvent);
            Object rememberedCallbacks = composerImpl.rememberedValue();
            if (callbacksChanged || rememberedCallbacks == empty) {
                ScreenCallbacks newCallbacks = new ScreenCallbacks();
                rememberedCallbacks = newCallbacks;
                newCallbacks.onOpenLink = new UrlOpenListener(webViewLauncher, 1);
                newCallbacks.onOpenExternal = new LauncherCallback(webViewLauncher, 1);
                newCallbacks.onPageEvent = new EventForwarder(resolvedPageEvent, 22);
                newCallbacks.onSettingsEvent = new EventForwarder(resolvedSettingsEvent, 21);
                composerImpl.updateRememberedValue(rememberedCallbacks);
            }
            ScreenCallbacks callbacks = (ScreenCallbacks) rememberedCallbacks;
            boolean viewModelChanged = composerImpl.changedInstance(resolvedViewModel);
            Object rememberedInit = composerImpl.rememberedValue();
            // The init effect block is rebuilt only for a new view model instance.
            if (viewModelChanged || rememberedInit == empty) {
                rememberedInit = new androidx.room.f_2(resolvedViewModel, null, 11);
                composerImpl.updateRememberedValue(rememberedInit);
            }
            Function2 initEffect = (Function2) rememberedInit;
            // The effect is keyed on Unit.INSTANCE, a key that never changes, so recomposition
            // alone never supplies a new key.
            RuntimeKt.launchedEffect(Unit.INSTANCE, initEffect, composerImpl);
            EventStream events = resolvedViewModel.events;
            boolean navigationChanged = composerImpl.changedInstance(navStackController)
                    | composerImpl.changedInstance(activityLauncher);
            Object rememberedCollector = composerImpl.rememberedValue();
            // The collector for resolvedViewModel.events is rebuilt when the navigation controller
            // or the activity launcher instance changes.
            if (navigationChanged || rememberedCollector == empty) {
                rememberedCollector = new EventCollector(navStackController, activityLauncher, 0);
                composerImpl.updateRememberedValue(rememberedCollector);
            }
            FlowCollectors.collectEvents(events, null, (Function2) rememberedCollector, composerImpl, 0);
            WebViewDetailScreenState uiState = (WebViewDetailScreenState) screenState.getValue();
            boolean actionChanged = composerImpl.changedInstance(resolvedViewModel);
            Object rememberedAction = composerImpl.rememberedValue();
            if (actionChanged || rememberedAction == empty) {
                // This handler is built from the view model, its class and its setAction name and
                // signature. It is handed to SettingsHost as onAction and rebuilt for a new view
                // model instance.
                rememberedAction = new ReceiverInvoker(1, resolvedViewModel, WebViewDetailViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        18);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            // Only theme and items keep their change bits: theme's 0x1c00 shifted right 3 gives
            // 0x380, and items' 0xe shifted left 15 gives 0x70000, matching SettingsHost's slots.
            // All other pairs arrive as 0, so SettingsHost compares them itself.
            SettingsHost(uiState, callbacks, resolvedTheme, (Function1) rememberedAction,
                    resolvedViewModel.webViewCommands, resolvedItems, composerImpl,
                    dirty >> 3 & 0x380 | dirty << 15 & 0x70000);
        } else {
            composerImpl.skipToGroupEnd();
            // On a skip no view model is resolved, and the passed one is kept for the restart
            // block.
            resolvedViewModel = viewModel;
        }
        RecomposeScopeUpdate scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures the resolved values, which the restart path above reuses
            // while defaults stay valid.
            scope.block = new ScreenRenderer(resolvedItems, resolvedPageEvent, resolvedSettingsEvent, resolvedTheme,
                    resolvedViewModel, i, defaults, 0);
        }
    }
}
