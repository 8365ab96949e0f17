package app.dispatch9;

import androidx.lifecycle.f1_2;

import app.actions.ActionInvoker;

import app.ads.signals.AdSignalUtils;

import app.analytics3.EventDispatcher;
import app.analytics3.LocalsHolder;

import app.compose.StateRestartLambda;

import app.content.ContentLambda;

import app.effects.FlowRestartLambda;

import app.home.widgets.LazyItemContent;

import app.modal.feature.NavStackController;
import app.modal.feature.RouteNavigator;

import app.model3.ConfigHolder;

import app.mvi.BaseViewModel;

import app.orientation.mode.ErrorInfo;

import app.reference.ActionFunctionReference;

import app.snackbar.SecondaryErrorSnackBar;

import app.theme2.ThemeColors;

import app.ui.error.ButtonColors;
import app.ui.error.ErrorScreensKt;

import app.util2.AppUtils;
import app.util2.CtaStyleUtils;

import app.util4.UtilityBase;

import app.util8.AppHelpers;

import i2.s_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import l0.j2_2;
import l0.v1_2;

import r1.Composer;
import r1.ComposerImpl;
import r1.l2_2;
import r1.n1_2;

import scaffold.RouteNavigatorLocalKt;
import scaffold.ScaffoldState;
import scaffold.ScaffoldStateLocalKt;

import app.codec2.y_2;

import draneren.RestartScopeLambda;

/**
 * Composable entry points for the video listing screen, sharing the dirty-bit scheme below.
 */
public abstract class VideoScreenComposables {
    public static final b2.g_2 CACHE_10;
    public static final b2.g_2 CACHE_16;
    public static final b2.g_2 CACHE_17;
    public static final int DEFAULT_FLAG;
    public static final int ZERO = 0;

    static {
        // Built once at class load, so the same CACHE instances reach renderList and the preview
        // on every call.
        DEFAULT_FLAG = 0;
        y_2 first = new y_2(16);
        CACHE_16 = new b2.g_2(first, false, 1490728929);
        y_2 second = new y_2(17);
        CACHE_17 = new b2.g_2(second, false, 605993122);
        ContentLambda content = new ContentLambda(10);
        CACHE_10 = new b2.g_2(content, false, -638015684);
    }

    /**
     * Shows the general error screen and routes its retry button through function1.
     */
    public static final void ErrorBanner(ErrorInfo errorInfo, Function1 function1, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-302574680);
        // Per-parameter bits: first argument 4 if h() reports a change, else 2; second 32 or 16;
        // caller bits in i are merged in.
        int dirty = (composerImpl.h(errorInfo) ? 4 : 2) | i | (composerImpl.h(function1) ? 32 : 16);
        // 0x13 keeps bits 0, 1 and 4; it equals 18 only when both h() calls returned false and bit
        // 0 is clear, e.g. 2|16 = 18.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            ButtonColors buttonColors = ErrorScreensKt.defaultErrorColors(ThemeColors.ColorBlack, 0L, 0L, composerImpl, 6);
            // Bits 4-6 read 32 only when function1 was reported changed, either by h() or by the
            // caller's bits.
            boolean actionChanged = (dirty & 0x70) == 32;
            Object onRetry = composerImpl.L();
            if (actionChanged || onRetry == r1.k_2.a) {
                onRetry = new ActionInvoker(function1, 26);
                composerImpl.i0(onRetry);
            }
            // Only the first-parameter bits (dirty & 0xe) pass on, because the callee's second
            // parameter is not function1.
            ErrorScreensKt.GeneralErrorScreen(errorInfo, null, buttonColors, false, (Function0) onRetry, composerImpl, dirty & 0xe, 10);
        } else {
            composerImpl.R();
        }
        // The restart lambda keeps the original i, not dirty, so a rerun recomputes the bits.
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new RestartScopeLambda(errorInfo, function1, i, 6);
        }
    }

    /**
     * Wires the one-shot effect flow to navigation, scaffold and snackbar handlers and forwards
     * clicks to function1.
     */
    public static final void ContentSection(cg0.m_2 flow, Function1 function1, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(921826642);
        int dirty = (composerImpl.h(flow) ? 4 : 2) | i | (composerImpl.h(function1) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            NavStackController navStackController = CtaStyleUtils.rememberNavStackController(composerImpl);
            RouteNavigator routeNavigator = (RouteNavigator) composerImpl.j(RouteNavigatorLocalKt.LocalRouteNavigator);
            ScaffoldState scaffoldState = (ScaffoldState) composerImpl.j(ScaffoldStateLocalKt.LocalScaffoldState);
            SecondaryErrorSnackBar secondaryError = AppHelpers.rememberSecondaryError(composerImpl);
            boolean actionChanged = (dirty & 0x70) == 32;
            Object onEvent = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            if (actionChanged || onEvent == empty) {
                onEvent = new ActionInvoker(function1, 29);
                composerImpl.i0(onEvent);
            }
            AdSignalUtils.optionalClickableBlock((Function0) onEvent, null, null, composerImpl, 0, 6);
            // Non-short-circuit | runs all four h() calls every time; switching to || would skip
            // the later ones.
            boolean handlerChanged = composerImpl.h(navStackController) | composerImpl.h(scaffoldState) | composerImpl.h(secondaryError) | composerImpl.h(routeNavigator);
            Object effectHandler = composerImpl.L();
            if (handlerChanged || effectHandler == empty) {
                EffectHandler handler = new EffectHandler(navStackController, routeNavigator, scaffoldState, secondaryError, 0);
                composerImpl.i0(handler);
                effectHandler = handler;
            }
            // EffectHandler is rebuilt only if one of the four dependencies changed or nothing was
            // stored yet.
            AppHelpers.ComposeEffectFlow(flow, null, (nf0.n) effectHandler, composerImpl, dirty & 0xe);
        } else {
            composerImpl.R();
        }
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new FlowRestartLambda(flow, function1, i, 1);
        }
    }

    /**
     * Chooses which screen-tracking lambda to register from fromAllVideos and the routes the
     * navigator contains.
     */
    public static final void PlaylistSection(VideoListingScreenState videoListingScreenState, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-597240287);
        // Single parameter: 4 if h() reports a change, else 2; (dirty & 3) != 2 fails only for 2
        // with bit 0 clear.
        int dirty = (composerImpl.h(videoListingScreenState) ? 4 : 2) | i;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            EventDispatcher eventDispatcher = (EventDispatcher) composerImpl.j(LocalsHolder.localDefaults);
            RouteNavigator routeNavigator = (RouteNavigator) composerImpl.j(RouteNavigatorLocalKt.LocalRouteNavigator);
            boolean fromAllVideos = videoListingScreenState.fromAllVideos;
            r1.c_2 empty = r1.k_2.a;
            // Every X below is closed by exactly one p(false) on every path; a new branch must
            // keep that pairing.
            if (fromAllVideos) {
                composerImpl.X(1664347612);
                // "gp_collection_playlist" is checked before "collection_playlist", so it wins
                // when both routes exist.
                if (routeNavigator.containsRoute("gp_collection_playlist")) {
                    composerImpl.X(1664407566);
                    // | evaluates both h() calls so neither is skipped when the first is true.
                    boolean changed = composerImpl.h(eventDispatcher) | composerImpl.h(videoListingScreenState);
                    Object onTrack = composerImpl.L();
                    if (changed || onTrack == empty) {
                        onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 0);
                        composerImpl.i0(onTrack);
                    }
                    AppUtils.TrackScreenComposable(null, (Function0) onTrack, composerImpl, 0, 1);
                    composerImpl.p(false);
                } else {
                    if (routeNavigator.containsRoute("collection_playlist")) {
                        composerImpl.X(1664646297);
                        boolean changed = composerImpl.h(eventDispatcher) | composerImpl.h(videoListingScreenState);
                        Object onTrack = composerImpl.L();
                        if (changed || onTrack == empty) {
                            onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 1);
                            composerImpl.i0(onTrack);
                        }
                        AppUtils.TrackScreenComposable(null, (Function0) onTrack, composerImpl, 0, 1);
                    } else {
                        // Neither route present: no tracking call, but the group still opens here
                        // and closes below.
                        composerImpl.X(1659221793);
                    }
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            } else {
                // Without fromAllVideos only the gp route is tested; every other case falls to
                // ActionLauncher kind 3.
                composerImpl.X(1664841752);
                if (routeNavigator.containsRoute("gp_collection_playlist")) {
                    composerImpl.X(1664900745);
                    boolean changed = composerImpl.h(eventDispatcher) | composerImpl.h(videoListingScreenState);
                    Object onTrack = composerImpl.L();
                    if (changed || onTrack == empty) {
                        onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 2);
                        composerImpl.i0(onTrack);
                    }
                    AppUtils.TrackScreenComposable(null, (Function0) onTrack, composerImpl, 0, 1);
                    composerImpl.p(false);
                } else {
                    composerImpl.X(1665275938);
                    boolean changed = composerImpl.h(eventDispatcher) | composerImpl.h(videoListingScreenState);
                    Object onTrack = composerImpl.L();
                    if (changed || onTrack == empty) {
                        onTrack = new ActionLauncher(eventDispatcher, videoListingScreenState, 3);
                        composerImpl.i0(onTrack);
                    }
                    AppUtils.TrackScreenComposable(null, (Function0) onTrack, composerImpl, 0, 1);
                    composerImpl.p(false);
                }
                composerImpl.p(false);
            }
        } else {
            composerImpl.R();
        }
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new StateRestartLambda(videoListingScreenState, i, 29);
        }
    }

    /**
     * Shows ErrorBanner when error is non-null, otherwise the list.
     */
    public static final void CollectionContent(VideoListingScreenState videoListingScreenState, Function1 function1, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(1554370422);
        int dirty = (composerImpl.h(videoListingScreenState) ? 4 : 2) | i | (composerImpl.h(function1) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (videoListingScreenState.error != null) {
                composerImpl.X(-898638360);
                // Only bits 4-6 pass on, since ErrorBanner's first argument is the error, not this
                // state.
                ErrorBanner(videoListingScreenState.error, function1, composerImpl, dirty & 0x70);
                composerImpl.p(false);
            } else {
                composerImpl.X(-898636222);
                // 0x7e keeps bits 1-6 for both parameters and drops bit 0, e.g. 0x7f becomes 0x7e.
                CollectionList(videoListingScreenState, function1, composerImpl, dirty & 0x7e);
                composerImpl.p(false);
            }
        } else {
            composerImpl.R();
        }
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ActionLambda(videoListingScreenState, function1, i, 1);
        }
    }

    /**
     * Renders the paged list with 16-unit padding and spacing and binds load-more and retry to
     * function1.
     */
    public static final void CollectionList(VideoListingScreenState videoListingScreenState, Function1 function1, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(1193211106);
        int dirty = (composerImpl.h(videoListingScreenState) ? 4 : 2) | i | (composerImpl.h(function1) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            s_2 modifier = f0.o.e(j2_2.c, ThemeColors.ColorBlack, p2.y_2.b);
            // One value feeds both spacing and all four padding sides.
            float f = 16;
            l0.i_2 spacing = l0.k_2.g(f);
            v1_2 padding = new v1_2(f, f, f, f);
            int pageSize = videoListingScreenState.pageSize;
            List data = videoListingScreenState.data;
            boolean isLoading = videoListingScreenState.isLoading;
            boolean isPaginatedDataLoading = videoListingScreenState.isPaginatedDataLoading;
            boolean loadMoreButtonVisible = videoListingScreenState.loadMoreButtonVisible;
            Object onItem = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            // Item callback has no inputs, so it is built once and reused for the rest of the
            // composition.
            if (onItem == empty) {
                onItem = new u0.x0_2(13);
                composerImpl.i0(onItem);
            }
            Function1 itemCallback = (Function1) onItem;
            // Load-more and retry are both rebuilt only when this value is 32, meaning function1
            // was reported changed.
            int actionBits = dirty & 0x70;
            boolean loadMoreChanged = actionBits == 32;
            Object onLoadMore = composerImpl.L();
            if (loadMoreChanged || onLoadMore == empty) {
                onLoadMore = new ActionInvoker(function1, 27);
                composerImpl.i0(onLoadMore);
            }
            Function0 function0 = (Function0) onLoadMore;
            boolean retryChanged = actionBits == 32;
            Object onRetry = composerImpl.L();
            if (retryChanged || onRetry == empty) {
                onRetry = new ActionInvoker(function1, 28);
                composerImpl.i0(onRetry);
            }
            Function0 function02 = (Function0) onRetry;
            b2.g_2 itemContent = b2.h_2.e(-1694025755, composerImpl, new LazyItemContent(8, videoListingScreenState, function1));
            // pageSize is passed in two positions; data, loading flags and button visibility come
            // straight from the state.
            UtilityBase.renderList(pageSize, data, modifier, false, null, isLoading, isPaginatedDataLoading, pageSize, 0, null, padding, spacing, null, null, CACHE_16, CACHE_17, itemCallback, function0, function02, loadMoreButtonVisible, null, null, itemContent, composerImpl, 0, 14352768, 6318872);
        } else {
            composerImpl.R();
        }
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new ActionLambda(videoListingScreenState, function1, i, 0);
        }
    }

    /**
     * Resolves VideoListingViewModel when none was supplied, then composes tracking, effects and
     * content in that order.
     */
    public static final void VideoScreen(VideoListingViewModel videoListingViewModel, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(-1262547112);
        // Bit 1 is always set here, regardless of what the caller passed.
        int dirty = i | 2;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            // With bit 0 set and y() false the given model is kept; otherwise one is resolved from
            // the store owner.
            if ((i & 1) != 0 && !composerImpl.y()) {
                composerImpl.R();
            } else {
                // Resolve the view model from the current ViewModelStoreOwner.
                composerImpl.Y(1890788296);
                androidx.lifecycle.n1_2 storeOwner = u6.a_2.a(composerImpl);
                // Fails fast with no ViewModelStoreOwner, since the model cannot be resolved
                // without it.
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 resolutionScope = fc.a_2.x(storeOwner, composerImpl);
                composerImpl.Y(1729797275);
                // Owners of type m_2 supply their own default creation extras; all others use
                // t6.a_2.b.
                t6.b_2 extras = storeOwner instanceof androidx.lifecycle.m_2
                        ? ((androidx.lifecycle.m_2) storeOwner).getDefaultViewModelCreationExtras() : t6.a_2.b;
                f1_2 viewModel = jh0.l_2.W(VideoListingViewModel.class, storeOwner, resolutionScope, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                // The resolved model replaces the parameter so the restart lambda below captures
                // it.
                videoListingViewModel = (VideoListingViewModel) viewModel;
            }
            BaseViewModel baseViewModel = videoListingViewModel;
            composerImpl.q();
            // uiState is read twice below; each read takes the value current at that point.
            l2_2 uiState = r1.f_2.m(baseViewModel.getCurrentJob(), composerImpl, 0);
            // Tracking reads state first, before the effect flow and the content are composed.
            PlaylistSection((VideoListingScreenState) uiState.getValue(), composerImpl, 0);
            cg0.h_2 eventReceiver = baseViewModel.eventReceiver;
            boolean changed = composerImpl.h(baseViewModel);
            Object setAction = composerImpl.L();
            r1.c_2 empty = r1.k_2.a;
            if (changed || setAction == empty) {
                ActionFunctionReference reference = new ActionFunctionReference(1, baseViewModel, VideoListingViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        23);
                composerImpl.i0(reference);
                setAction = reference;
            }
            // The two setAction references are built and stored separately, each rebuilt only when
            // h(baseViewModel) is true.
            ContentSection(eventReceiver, (Function1) setAction, composerImpl, 0);
            VideoListingScreenState videoListingScreenState = (VideoListingScreenState) uiState.getValue();
            boolean changed2 = composerImpl.h(baseViewModel);
            Object setAction2 = composerImpl.L();
            if (changed2 || setAction2 == empty) {
                ActionFunctionReference reference = new ActionFunctionReference(1, baseViewModel, VideoListingViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        24);
                composerImpl.i0(reference);
                setAction2 = reference;
            }
            CollectionContent(videoListingScreenState, (Function1) setAction2, composerImpl, 0);
            // Assigns back so a rerun gets the same model instead of resolving it again.
            videoListingViewModel = (VideoListingViewModel) baseViewModel;
        } else {
            composerImpl.R();
        }
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new StateRestartLambda(videoListingViewModel, i, 28);
        }
    }

    /**
     * Preview wrapper passing a fixed content block with the config.
     */
    public static final void VideoPreview(ConfigHolder configHolder, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(1114067094);
        int dirty = (composerImpl.f(configHolder) ? 4 : 2) | i;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            // Uses f() rather than h() for the first-parameter bits, then adds the fixed bits
            // 0x6030.
            com.bumptech.glide.c_2.f(configHolder, true, false, false, CACHE_10, composerImpl, dirty & 0xe | 0x6030, 12);
        } else {
            composerImpl.R();
        }
        n1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            restartScope.d = new PreviewRestartLambda(configHolder, i, 0);
        }
    }
}
