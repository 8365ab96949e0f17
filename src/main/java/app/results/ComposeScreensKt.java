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

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.coroutines.EmptyCoroutineContext;


import ui.animation.c0_2;
import ui.animation.z_2;


import kotlin.jvm.functions.Function2;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavHostController;
import composejava.ComposeJava;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * Composable functions for the results standings screen and a news list route. Each one stores a
 * restart lambda that calls it again with the same arguments.
 */
public abstract class ComposeScreensKt {
    public static final int DefaultMask = 0;
    public static final ComposableLambda contentLambda = new ComposableLambda(new ModalComposableRouter(6), false, -593540886);
    public static final int DefaultFlags = 0;

    /**
     * Resolves the view model and collects its state. While the state is loading, no animation
     * controller exists and a progress indicator is shown instead of the tab row.
     */
    public static final void ActionScreen(final CircuitModeViewModel circuitModeViewModel, Composer composer, final int i) {
        CircuitModeViewModel circuitModeViewModel2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1266966204);
        // Bit 1 is forced on, so (i2 & 3) != 2 depends only on bit 0 of i. For example, i = 0
        // gives 2 & 3 = 2 (false), and i = 1 gives 3 (true).
        int i2 = i | 2;
        final int i3 = 1;
        if (((i2 & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // The view model argument is used only on this branch. On the other branch it is
            // ignored and a new one is looked up through the ViewModelStoreOwner.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                circuitModeViewModel2 = circuitModeViewModel;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                // This screen must be composed under a LocalViewModelStoreOwner provider,
                // otherwise composition fails here with IllegalStateException.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory resolveArgs = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that do not implement HasDefaultViewModelProviderFactory get the fallback
                // extras instead of their own.
                final CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = ViewModelKt.viewModel(CircuitModeViewModel.class, viewModelStoreOwner, null, resolveArgs, creationExtras, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                circuitModeViewModel2 = (CircuitModeViewModel) viewModel;
            }
            composerImpl.endDefaults();
            final MutableState collectAsState = SnapshotStateKt.collectAsState(circuitModeViewModel2.getStateFlow(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            Object obj = Composer.Companion.getEmpty();
            // The pager state only exists once the screen has finished loading.
            z_2 animationController;
            // SelectedContent shows the progress indicator when the controller is null, so it must
            // stay null while loading.
            if (((ResultsStandingsScreenState) collectAsState.getValue()).isLoading) {
                composerImpl.startReplaceGroup(-17392551);
                composerImpl.endReplaceGroup();
                animationController = null;
            } else {
                composerImpl.startReplaceGroup(-2078770648);
                int currentIndex = ((ResultsStandingsScreenState) collectAsState.getValue()).currentIndex;
                // The state-reading lambda is rebuilt only when collectAsState changes or nothing
                // is stored yet. The controller therefore receives the same instance across
                // recompositions.
                boolean changed = composerImpl.changed(collectAsState);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == obj) {
                    rememberedValue = new StateAccessLambda(collectAsState, 7);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                animationController = c0_2.b(currentIndex, (Function0) rememberedValue, composerImpl, 0, 2);
                composerImpl.endReplaceGroup();
            }
            ScreenNavigator screenNavigator = (ScreenNavigator) composerImpl.consume(RouteLocals.screenNavigator);
            // The same caching rule applies here: the dispatcher is rebuilt only for a different
            // screenNavigator.
            boolean changed2 = composerImpl.changedInstance(screenNavigator);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == obj) {
                rememberedValue2 = new SwitchedDispatcher(screenNavigator, i3);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            final Function0 function0 = (Function0) rememberedValue2;
            final CircuitModeViewModel circuitModeViewModel3 = circuitModeViewModel2;
            boolean changedKey = composerImpl.changedInstance(circuitModeViewModel3);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changedKey || rememberedValue3 == obj) {
                rememberedValue3 = new StandingsStateSetter(circuitModeViewModel3, 0);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            AdSignalUtils.optionalClickableBlock(null, function0, (Function1) rememberedValue3, composerImpl, 0, i3);
            // This is null while loading, otherwise a value read from the controller. It is passed
            // with the cached BannerFetchCoroutine, which is rebuilt when the controller or the
            // view model changes.
            Integer valueOf2 = animationController == null ? null : Integer.valueOf(((MutableIntState) animationController.d.c).k());
            boolean changed3 = composerImpl.changed(animationController) | composerImpl.changedInstance(circuitModeViewModel3);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed3 || rememberedValue4 == obj) {
                rememberedValue4 = new BannerFetchCoroutine(animationController, circuitModeViewModel3, null, 19);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            EffectsKt.LaunchedEffect(valueOf2, (Function2) rememberedValue4, composerImpl, 0);
            // The second block is keyed on the state's currentIndex and holds both the controller
            // and the state. Index changes are therefore handled separately from the
            // controller-derived value above.
            final Integer valueOf3 = Integer.valueOf(((ResultsStandingsScreenState) collectAsState.getValue()).currentIndex);
            boolean changed4 = composerImpl.changed(animationController) | composerImpl.changed(collectAsState);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed4 || rememberedValue5 == obj) {
                rememberedValue5 = new LoadDataCoroutine(animationController, collectAsState, null, 1);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            EffectsKt.LaunchedEffect(valueOf3, (Function2) rememberedValue5, composerImpl, 0);
            final ResultsStandingsScreenState resultsStandingsScreenState = (ResultsStandingsScreenState) collectAsState.getValue();
            final CircuitModeViewModel circuitModeViewModel4 = circuitModeViewModel2;
            boolean changedKey2 = composerImpl.changedInstance(circuitModeViewModel4);
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (changedKey2 || rememberedValue6 == obj) {
                // setAction is wrapped once per view model instance. SelectedContent therefore
                // receives an equal Function1 across recompositions, and its check on function1
                // stays stable.
                ReceiverInvoker receiverInvoker = new ReceiverInvoker(1, circuitModeViewModel4, CircuitModeViewModel.class, "setAction", "setAction(Lcom/example/raceapp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8, 19);
                composerImpl.updateRememberedValue(receiverInvoker);
                rememberedValue6 = receiverInvoker;
            }
            Function1 function1 = (Function1) rememberedValue6;
            SelectedContent(resultsStandingsScreenState, animationController, function1, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            circuitModeViewModel2 = circuitModeViewModel;
        }
        // The restart lambda captures the resolved view model, not the argument, together with the
        // original flags i.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenRestartLambda(circuitModeViewModel2, i, 10));
        }
    }

    /**
     * Keeps the current path in a state holder and passes it to SettingsRoute, along with a fixed
     * list of path fragments and the click handlers.
     */
    public static final void NewsListContent(int i, Composer composer) {
        Boolean bool;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-636119331);
        if ((i != 0 || !composerImpl.getSkipping())) {
            final f0_2 navigator = (f0_2) composerImpl.consume(NavigatorLocals.navigator);
            final RouteNavigator routeNavigator = (RouteNavigator) composerImpl.consume(RouteLocals.routeNavigator);
            final PathResolver pathResolver = (PathResolver) composerImpl.consume(PathLocals.pathResolver);
            final EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.consume(LocalsHolder.localDefaults);
            Object rememberedValue = composerImpl.rememberedValue();
            Object obj = Composer.Companion.getEmpty();
            // Created once with null and not keyed, so it keeps its value across recompositions.
            if (rememberedValue == obj) {
                rememberedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableState mutableState = (MutableState) rememberedValue;
            String str = (String) mutableState.getValue();
            // bool stays null until the state holds a string. After that it is the result of
            // testing that string against "/riders/".
            if (str == null) {
                bool = null;
            } else {
                bool = Boolean.valueOf(kotlin.text.StringsKt.contains(str, "/riders/", false));
            }
            boolean changedKey = composerImpl.changedInstance(pathResolver) | composerImpl.changedInstance(eventDispatcher);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changedKey || rememberedValue2 == obj) {
                rememberedValue2 = new DispatchLambda(mutableState, pathResolver, eventDispatcher, 13);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            AppUtils.TrackScreenComposable(bool, (Function0) rememberedValue2, composerImpl, 0, 0);
            List listOfNonEmpty = CollectionsKt.listOf(new String[]{"gp-results", "/videos/", "/riders/", "/news/"});
            boolean changedKey2 = composerImpl.changedInstance(navigator) | composerImpl.changedInstance(routeNavigator) | composerImpl.changedInstance(pathResolver);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changedKey2 || rememberedValue3 == obj) {
                // DeepLinkHandler depends on all three locals, so it is rebuilt when any one of
                // them changes.
                rememberedValue3 = new DeepLinkHandler(navigator, pathResolver, routeNavigator);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            KFunction kFunction = (KFunction) rememberedValue3;
            boolean changedKey3 = composerImpl.changedInstance(routeNavigator);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changedKey3 || rememberedValue4 == obj) {
                rememberedValue4 = new VideoClickHandler(routeNavigator, 1);
                composerImpl.updateRememberedValue(rememberedValue4);
            }
            SettingsScreenKt.SettingsRoute(listOfNonEmpty, (Function1) kFunction, (Function1) rememberedValue4, mutableState, null, composerImpl, 3078, 16);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LambdaDispatcher(i, 0));
        }
    }

    /**
     * Shows a progress indicator when animationController is null, otherwise the scaffold with the
     * tab row.
     */
    public static final void SelectedContent(final ResultsStandingsScreenState resultsStandingsScreenState, final z_2 animationController, final Function1 function1, Composer composer, final int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1656761514);
        // Each parameter adds 4, 32 or 256 when its check is true, and 2, 16 or 128 when it is
        // false. Mask 147 covers those low choices plus bit 0. The second argument below is
        // therefore false only when i2 & 147 == 146 (2 + 16 + 128), meaning all three checks were
        // false and bit 0 of i was clear.
        i2 = (composerImpl.changedInstance(resultsStandingsScreenState) ? 4 : 2) | i;
        i2 |= composerImpl.changed(animationController) ? 32 : 16;
        i2 |= composerImpl.changedInstance(function1) ? 256 : 128;
        if (!((i2 & 147) != 146 || !composerImpl.getSkipping())) {
            composerImpl.skipToGroupEnd();
        } else if (animationController == null) {
            composerImpl.startReplaceGroup(1285058271);
            ProgressIndicator(0, composerImpl);
            composerImpl.endReplaceGroup();
        } else if (animationController != null) {
            composerImpl.startReplaceGroup(1285059195);
            // 1022 keeps bits 1 to 9 and clears bit 0 before the flags are passed on.
            ScaffoldContent(resultsStandingsScreenState, animationController, function1, composerImpl, i2 & 1022);
            composerImpl.endReplaceGroup();
        } else {
            throw RequestExecutor.unmatchedBranch(composerImpl, 1285057031, false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda(resultsStandingsScreenState, animationController, function1, i, 0));
        }
    }

    /**
     * Uses the same flag layout as SelectedContent. It hosts the tab row (ContentLambda classId 1)
     * and a SwitchingLambda built from the same state and controller.
     */
    public static final void ScaffoldContent(final ResultsStandingsScreenState resultsStandingsScreenState, final z_2 animationController, final Function1 function1, Composer composer, final int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1838767978);
        i2 = (composerImpl.changedInstance(resultsStandingsScreenState) ? 4 : 2) | i;
        i2 |= composerImpl.changed(animationController) ? 32 : 16;
        i2 |= composerImpl.changedInstance(function1) ? 256 : 128;
        if (((i2 & 147) != 146 || !composerImpl.getSkipping())) {
            ComposeJava.Scaffold(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ComposableLambdaKt.rememberComposableLambda(983838758, true, new ContentLambda(resultsStandingsScreenState, animationController, function1), composerImpl, 54), (Function2) (c, i) -> Unit.INSTANCE, (Function2) (c, i) -> Unit.INSTANCE, (Function3) ComposableLambdaKt.rememberComposableLambda(-369137029, true, new SwitchingLambda(9, resultsStandingsScreenState, animationController), composerImpl, 54), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda(resultsStandingsScreenState, animationController, function1, i, 2));
        }
    }

    /**
     * SelectedContent calls this with 0, which makes the second argument of the check below false.
     */
    public static final void ProgressIndicator(final int i, Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1204393760);
        if (!(i != 0 || !composerImpl.getSkipping())) {
            composerImpl.skipToGroupEnd();
        } else {
            ErrorScreensKt.ObservedProgressBox(null, 0L, ((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme())).a, 0L, false, composerImpl, 48, 25);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ProgressRestartLambda(i, 29));
        }
    }
}
