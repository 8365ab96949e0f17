package rennovan;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w0_2;
import androidx.lifecycle.x0_2;

import app.common.StringRestartLambda;
import app.effects.SavedStateEffect;
import app.filter.FilterBar;
import app.welrolix.ReceiverInvoker;
import app.modal.feature.ModalFeatureLauncher;
import app.modal.feature.ModalNavigator;
import app.modal.feature.ToolbarStateParcelable;
import app.mvi.StateViewModel;
import app.navigation2.NavRouteContent;
import app.notifications.ComposableLambda;
import app.orientation.mode.ErrorInfo;
import app.results.LambdaDispatcher;
import app.results.ReducerLambda;
import app.results2.NavigationDispatcher;
import app.screen.ActionDispatcher;
import app.snackbar.SecondaryErrorSnackBar;
import app.sso.ModalComposableRouter;
import app.theme2.FontFamilies;
import app.theme2.ThemeColors;
import app.ui.EffectDispatcher;
import app.ui.error.ButtonColors;
import app.ui.error.ErrorScreensKt;
import app.util8.AppHelpers;

import com.fennovex.officialmotogp.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.j2_2;
import l0.s0_2;
import l0.v1_2;

import r1.i1;
import r1.l2_2;
import r1.n1_2;

import s30.t1_2;

import scaffold.NavigatorLocals;
import scaffold.ScaffoldLocals;
import scaffold.ScaffoldState;
import scaffold.ScaffoldStateLocals;

/**
 * Composable screens of the video hub. Each one registers a restart lambda with its own arguments
 * so it can recompose alone.
 */
public abstract class DraneRenScreens {
    public static final int LIST_FILTER_INDEX = 0;
    public static final b2.g_2 ItemCardStyle;
    public static final int NO_FILTER_INDEX;
    public static final b2.g_2 HeaderStyle;
    public static final b2.g_2 FilterStyle;
    public static final b2.g_2 ListStyle;
    public static final b2.g_2 EmptyStyle;

    /**
     * Column with the app logo and a "no video found" message between two identical spacers. Shown
     * when the hub has no data.
     */
    public static final void NoVideosContent(String logo, r1.l_2 composer, int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(1757326110);
        int skipBit = changed & 1;
        // When the composer reports nothing changed, the body is skipped and the else branch runs
        // instead.
        if (composerImpl.O(skipBit, skipBit != 0)) {
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            i1 localMap = composerImpl.l();
            i2.p_2 modifier = i2.p_2.a;
            i2.s_2 materialized = i2.a_2.c(modifier, composerImpl);
            i3.f_2 nodeFactory = i3.g_2.b;
            // When inserting, a new layout node is created; otherwise the node from the previous
            // composition is reused.
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.l0();
            }
            // Node properties are applied only after the node exists, so this must follow the
            // create-or-reuse step above.
            r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl);
            r1.f_2.E(localMap, i3.g_2.e, composerImpl);
            r1.f_2.v(composerImpl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(composerImpl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, composerImpl);
            float spacerHeight = 12;
            l0.f_2.g(l0.y_2.b(j2_2.e(modifier, spacerHeight), 1.0F), composerImpl);
            i2.s_2 logoSize = j2_2.e(j2_2.p(modifier, 250), 40);
            i2.i_2 alignment = i2.d_2.M;
            i2.s_2 logoModifier = logoSize.d(new s0_2(alignment));
            f0.o.b(fc.a_2.G(R.drawable.ic_app_logo_on_dark, 0, composerImpl), "MotoGP Logo", logoModifier, null, null,
                    0.0F, null, composerImpl, 56, 120);
            i2.s_2 textModifier = a0.n.k(modifier, 18, composerImpl, modifier, 1.0F);
            String message = fh0.b_2.U(R.string.no_video_found, composerImpl);
            x3.n fontFamily = FontFamilies.MotoGpTextFont;
            x3.u_2 fontWeight = x3.u_2.F;
            long fontSize = z20.b_2.x(16);
            t1_2.c(message, textModifier, ThemeColors.ColorText, fontSize, fontWeight, fontFamily, 0L, new e4.k_2(3), 0L,
                    0, false, 0, 0, null, null, false, composerImpl, 199728, 0, 261520);
            l0.f_2.g(l0.y_2.b(j2_2.e(modifier, spacerHeight), 1.0F), composerImpl);
            composerImpl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        // The scope is null when this call cannot restart; otherwise the lambda re-invokes this
        // function with the same logo and flags.
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new StringRestartLambda(logo, changed, 3);
        }
    }

    /**
     * Horizontal filter row with 16 units of padding. DraneRenBody shows it while data is loading.
     */
    public static final void VideoFilterBar(int changed, r1.l_2 composer) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(1323453735);
        // The function has no parameters, so any nonzero flags count as a reason to run the body.
        if (composerImpl.O(changed & 1, changed != 0)) {
            float padding = 16;
            i2.s_2 modifier = l0.f_2.F(i2.p_2.a, 0.0F, padding, 0.0F, 0.0F, 13).d(j2_2.c);
            v1_2 contentPadding = l0.f_2.d(padding, 2);
            l0.i_2 arrangement = l0.k_2.g(5);
            // Remembered in the slot table. It is built only on first composition, when the slot
            // holds the empty marker, and keeps its identity afterwards.
            Object content = composerImpl.L();
            if (content == r1.k_2.a) {
                content = new ActionDispatcher(23);
                composerImpl.i0(content);
            }
            mf0.a_2.d(modifier, null, contentPadding, arrangement, null, null, false, null, (Function1) content,
                    composerImpl, 817914246, 362);
        } else {
            com.fennovex.officialmotogp.R();
        }
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new LambdaDispatcher(changed, 25);
        }
    }

    /**
     * Filter bar on top, with the loading, error or content body below it. An empty filter list is
     * passed to the bar as its empty flag.
     */
    public static final void VideoListContent(DraneRenFilterState state, Function1 onAction, r1.l_2 composer,
            int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(1855957213);
        // Bit value 4 or 2 records whether state differs from last time; 32 or 16 does the same
        // for onAction.
        int dirty = (composerImpl.h(state) ? 4 : 2) | changed | (composerImpl.h(onAction) ? 32 : 16);
        int unchanged = 0;
        // Skipping is allowed only when both parameters are reported the same. For example, 2|16 =
        // 18, and 18 & 0x13 = 18.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            boolean empty = state.filters.isEmpty();
            l0.g0_2 fillMaxSize = j2_2.c;
            l0.x_2 measurePolicy = l0.w_2.a(l0.k_2.c, i2.d_2.L, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            i1 localMap = composerImpl.l();
            i2.s_2 materialized = i2.a_2.c(fillMaxSize, composerImpl);
            i3.f_2 nodeFactory = i3.g_2.b;
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.l0();
            }
            r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl);
            r1.f_2.E(localMap, i3.g_2.e, composerImpl);
            r1.f_2.v(composerImpl, compositeKeyHash, i3.g_2.g);
            r1.f_2.A(composerImpl, i3.g_2.h);
            r1.f_2.E(materialized, i3.g_2.d, composerImpl);
            boolean showCleanFilter = state.showCleanFilter;
            boolean stateChanged = composerImpl.h(state);
            int actionBits = dirty & 0x70;
            // The filter-click lambda captures both state and onAction, so a change in either
            // rebuilds it.
            boolean invalid = stateChanged | actionBits == 32;
            Object filterClick = composerImpl.L();
            r1.c_2 emptyValue = r1.k_2.a;
            if (invalid || filterClick == emptyValue) {
                filterClick = new ReducerLambda(12, state, onAction);
                composerImpl.i0(filterClick);
            }
            Function1 onFilterClick = (Function1) filterClick;
            int actionChanged = actionBits == 32 ? 1 : unchanged;
            Object clearFilters = composerImpl.L();
            // The clear lambda captures only onAction, so only the onAction change bit (32)
            // invalidates it.
            if (actionChanged != 0 || clearFilters == emptyValue) {
                clearFilters = new NavigationDispatcher(onAction, 3);
                composerImpl.i0(clearFilters);
            }
            Function0 onClearFilters = (Function0) clearFilters;
            Object rememberState = composerImpl.L();
            // This lambda has no inputs, so it is built once and never rebuilt.
            if (rememberState == emptyValue) {
                rememberState = new ActionDispatcher(24);
                composerImpl.i0(rememberState);
            }
            FilterBar.FilterBar(showCleanFilter, empty, onFilterClick, onClearFilters, null, 0L, (Function1) rememberState,
                    null, composerImpl, 1572864, 176);
            // Masking with 0x7e forwards the state and onAction change bits, so the body can reuse
            // this function's comparison results.
            DraneRenScreens.DraneRenBody(state, onAction, composerImpl, dirty & 0x7e);
            composerImpl.p(true);
        } else {
            com.fennovex.officialmotogp.R();
        }
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new DraneRenInvoke(state, onAction, changed, 1);
        }
    }

    /**
     * With no data, shows NoVideosContent using emptyText. Otherwise shows a paged list with 16
     * units of padding and spacing.
     */
    public static final void DraneRenContent(DraneRenFilterState state, Function1 onAction, r1.l_2 composer,
            int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(1451850737);
        int dirty = (composerImpl.h(state) ? 4 : 2) | changed | (composerImpl.h(onAction) ? 32 : 16);
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (state.data.isEmpty()) {
                // Each branch has its own group key, so remembered slots from one branch are never
                // reused by the other.
                composerImpl.X(1764782995);
                DraneRenScreens.NoVideosContent(state.emptyText, composerImpl, 0);
                composerImpl.p(false);
            } else {
                composerImpl.X(1764887589);
                l0.g0_2 fillMaxSize = j2_2.c;
                float spacing = 16;
                l0.i_2 arrangement = l0.k_2.g(spacing);
                v1_2 paddingValues = new v1_2(spacing, spacing, spacing, spacing);
                int pageSize = state.pageSize;
                List data = state.data;
                boolean dataLoading = state.dataLoading;
                boolean paginatedDataLoading = state.paginatedDataLoading;
                boolean loadMoreButtonVisible = state.loadMoreButtonVisible;
                Object itemKey = composerImpl.L();
                r1.c_2 emptyValue = r1.k_2.a;
                // The item key function has no inputs and is remembered once.
                if (itemKey == emptyValue) {
                    itemKey = new ActionDispatcher(22);
                    composerImpl.i0(itemKey);
                }
                Function1 itemKeyFunction = (Function1) itemKey;
                int actionBits = dirty & 0x70;
                // The load-more and retry callbacks capture only onAction and are rebuilt only
                // when bit 32 says it changed.
                int loadMoreChanged = actionBits == 32 ? 1 : 0;
                Object loadMore = composerImpl.L();
                if (loadMoreChanged != 0 || loadMore == emptyValue) {
                    loadMore = new NavigationDispatcher(onAction, 1);
                    composerImpl.i0(loadMore);
                }
                Function0 onLoadMore = (Function0) loadMore;
                int retryChanged = actionBits == 32 ? 1 : 0;
                Object retry = composerImpl.L();
                if (retryChanged != 0 || retry == emptyValue) {
                    retry = new NavigationDispatcher(onAction, 2);
                    composerImpl.i0(retry);
                }
                Function0 onRetry = (Function0) retry;
                // The item content lambda captures state and onAction. Its key keeps it stable
                // across recompositions.
                b2.g_2 itemContent = b2.h_2.e(-2013417238, composerImpl, new Circuit(state, onAction, 0));
                fh0.b_2.c(pageSize, data, fillMaxSize, false, null, dataLoading, paginatedDataLoading, pageSize, 0, null,
                        paddingValues, arrangement, null, null, FilterStyle, ListStyle, itemKeyFunction, onLoadMore,
                        onRetry, loadMoreButtonVisible, null, null, itemContent, composerImpl, 384, 14352768, 6318872);
                composerImpl.p(false);
            }
        } else {
            com.fennovex.officialmotogp.R();
        }
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new DraneRenInvoke(state, onAction, changed, 0);
        }
    }

    /**
     * Loading is checked first, so an error is not shown until dataLoading is false. Content
     * appears only with no error.
     */
    public static final void DraneRenBody(DraneRenFilterState state, Function1 onAction, r1.l_2 composer,
            int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-1660478185);
        int dirty = (composerImpl.h(state) ? 4 : 2) | changed | (composerImpl.h(onAction) ? 32 : 16);
        int actionChangedValue = 1;
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (state.dataLoading) {
                composerImpl.X(2008303912);
                DraneRenScreens.VideoFilterBar(0, composerImpl);
                composerImpl.p(false);
            } else if (state.error != null) {
                composerImpl.X(2008305642);
                ErrorInfo error = state.error;
                ButtonColors errorColors = ErrorScreensKt.defaultErrorColors(ThemeColors.ColorBlack, 0L, 0L,
                        composerImpl, 6);
                // The retry dispatcher captures only onAction and is rebuilt only when bit 32
                // marks onAction as changed.
                int actionChanged = (dirty & 0x70) != 32 ? 0 : actionChangedValue;
                Object retry = composerImpl.L();
                if (actionChanged != 0 || retry == r1.k_2.a) {
                    retry = new NavigationDispatcher(onAction, 4);
                    composerImpl.i0(retry);
                }
                ErrorScreensKt.GeneralErrorScreen(error, null, errorColors, false, (Function0) retry, composerImpl, 0, 10);
                composerImpl.p(false);
            } else {
                composerImpl.X(2008311779);
                DraneRenScreens.DraneRenContent(state, onAction, composerImpl, dirty & 0x7e);
                composerImpl.p(false);
            }
        } else {
            com.fennovex.officialmotogp.R();
        }
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new DraneRenInvoke(state, onAction, changed, 2);
        }
    }

    /**
     * Entry point. It resolves the view model, observes its state and events, and reacts to the
     * filter result stored on the back stack.
     */
    public static final void DraneRenScreen(DraneRenViewModel vm, r1.l_2 composer, int changed) {
        r1.g0_2 composerImpl = (r1.g0_2) composer;
        composerImpl.Z(-2102147304);
        // OR-ing in 2 marks vm as unchanged. So with changed = 0, dirty = 2, and 2 & 3 = 2 allows
        // skipping.
        int dirty = changed | 2;
        StateViewModel viewModel;
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            composerImpl.T();
            // If the caller's defaults are still valid, the vm passed in is kept. Otherwise the
            // view model is resolved from the current ViewModelStoreOwner.
            if ((changed & 1) != 0 && !composerImpl.y()) {
                com.fennovex.officialmotogp.R();
                viewModel = vm;
            } else {
                composerImpl.Y(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = u6.a_2.a(composerImpl);
                // There is no fallback owner; composing this screen outside a ViewModelStoreOwner
                // fails here.
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ja0.f_2 factory = fc.a_2.x(viewModelStoreOwner, composerImpl);
                composerImpl.Y(1729797275);
                // Creation extras come from the owner when it offers a default factory; otherwise
                // t6.a_2.b is used.
                t6.b_2 extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                        : t6.a_2.b;
                ViewModel created = jh0.l_2.W(DraneRenViewModel.class, viewModelStoreOwner, factory, extras,
                        composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                viewModel = (DraneRenViewModel) created;
            }
            composerImpl.q();
            // Observed as composer state, so reading its value below recomposes on every new UI
            // state.
            l2_2 uiState = r1.f_2.m(viewModel.getUiState(), composerImpl, 0);
            ModalNavigator navigator = (ModalNavigator) composerImpl.j(ScaffoldLocals.MODAL_NAVIGATOR);
            ScaffoldState scaffoldState = (ScaffoldState) composerImpl.j(ScaffoldStateLocals.SCAFFOLD_STATE);
            SecondaryErrorSnackBar secondaryError = AppHelpers.rememberSecondaryError(composerImpl);
            t9.k_2 backStackEntry = ((t9.f0_2) composerImpl.j(NavigatorLocals.LOCAL_NAVIGATOR)).h();
            x0_2 savedState;
            w0_2 filterLiveData;
            // The saved-state key must equal the one given to ModalFeatureLauncher below. It is
            // null when there is no back stack entry or no saved state.
            if (backStackEntry != null && (savedState = backStackEntry.c()) != null) {
                filterLiveData = savedState.b("DraneRenFiltering");
            } else {
                filterLiveData = null;
            }
            l2_2 filterResult;
            if (filterLiveData == null) {
                composerImpl.X(-1724257185);
                composerImpl.p(false);
                filterResult = null;
            } else {
                composerImpl.X(1606946786);
                filterResult = e00.e_2.K(filterLiveData, composerImpl);
                composerImpl.p(false);
            }
            // The effect is keyed on the latest filter result, so it reruns each time a new
            // ToolbarStateParcelable arrives, and also for null.
            r1.f_2.h(filterResult != null ? (ToolbarStateParcelable) filterResult.getValue() : null,
                    new SavedStateEffect(filterResult, backStackEntry, null, viewModel, 5), composerImpl);
            t9.a0_2 destination;
            String route;
            if (backStackEntry != null && (destination = backStackEntry.b) != null) {
                route = destination.F;
            } else {
                route = null;
            }
            ModalFeatureLauncher modalFeatureLauncher = (ModalFeatureLauncher) r1.f_2
                    .C(new ModalFeatureLauncher(route, "DraneRenFiltering"), composerImpl).getValue();
            cg0.h_2 events = viewModel.eventReceiver;
            // The effect handler is rebuilt whenever the navigator, launcher, scaffold state or
            // error snackbar instance changes.
            boolean invalid = composerImpl.h(navigator) | composerImpl.h(modalFeatureLauncher)
                    | composerImpl.h(scaffoldState) | composerImpl.h(secondaryError);
            Object effect = composerImpl.L();
            r1.c_2 emptyValue = r1.k_2.a;
            if (invalid || effect == emptyValue) {
                EffectDispatcher effectDispatcher = new EffectDispatcher(navigator, modalFeatureLauncher, scaffoldState,
                        secondaryError, 4);
                composerImpl.i0(effectDispatcher);
                effect = effectDispatcher;
            }
            // View model events are routed through the effect handler for navigation, modals and
            // snackbars.
            AppHelpers.ComposeEffectFlow(events, null, (Function2) effect, composerImpl, 0);
            DraneRenFilterState currentState = (DraneRenFilterState) uiState.getValue();
            boolean viewModelChanged = composerImpl.h(viewModel);
            Object action = composerImpl.L();
            // The action callback is bound to viewModel.setAction and rebuilt only for a new view
            // model. Its stable identity lets VideoListContent treat onAction as unchanged.
            if (viewModelChanged || action == emptyValue) {
                ReceiverInvoker setAction = new ReceiverInvoker(1, viewModel, DraneRenViewModel.class, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        24);
                composerImpl.i0(setAction);
                action = setAction;
            }
            // Passing 0 makes the child compare its parameters itself.
            DraneRenScreens.VideoListContent(currentState, (Function1) action, composerImpl, 0);
        } else {
            com.fennovex.officialmotogp.R();
            // When skipped, the previous vm is reused so the restart lambda keeps a view model.
            viewModel = vm;
        }
        n1_2 scope = composerImpl.r();
        if (scope != null) {
            scope.d = new ComposableLambda(viewModel, changed, 23);
        }
    }

    static {
        // The style lambdas are created once and shared by every composition.
        NO_FILTER_INDEX = 0;
        ItemCardStyle = new b2.g_2(new ModalComposableRouter(11), false, -274641143);
        HeaderStyle = new b2.g_2(new NavRouteContent(8), false, -342220957);
        FilterStyle = new b2.g_2(new LambdaDispatcher(23), false, -1405904018);
        ListStyle = new b2.g_2(new LambdaDispatcher(24), false, -1151514611);
        EmptyStyle = new b2.g_2(new NavRouteContent(9), false, -1141725367);
    }
}
