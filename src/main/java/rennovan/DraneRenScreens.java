/*
 * Compose screen for a filterable video list. DraneRenScreen gets a view model through Hilt,
 * collects its UI state, handles results from the filter overlay and effects, and hands the state
 * plus an action callback to VideoListContent. VideoListContent draws the filter bar above
 * DraneRenBody. DraneRenBody shows placeholders while loading, an error screen with retry, or
 * DraneRenContent, which shows NoVideosContent for no items or a paged list of content cards
 * otherwise. Every gesture goes back as an action through the single onAction callback. Each
 * composable opens a restart group, skips when its dirty bits say nothing changed, and registers a
 * lambda that reruns it with the force bit set.
 */
package rennovan;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.content4.ContentEntity;
import app.content4.VideoItem;
import app.filter.FilterBar;
import app.filter.FiltersModalResult;
import app.modal.feature.ActivityLauncher;
import app.modal.feature.ModalFeatureLauncher;
import app.modal.feature.ModalNavigator;
import app.modal.feature.ToolbarStateParcelable;
import app.orientation.mode.ErrorInfo;
import app.theme2.FontFamilies;
import app.theme2.ThemeColors;
import app.ui.error.ErrorScreensKt;
import app.webview2.WebViewLauncher;

import com.fennovex.officialmotogp.R;
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenAction;
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenEffect;
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilterViewModel;
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import composejava.ComposeJava;
import composeutil.ComposeEffectFlowKt;
import handlers.EffectHandlerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

import app.browse.config.PlaylistItemsKt;
import lists.PagedListKt;
import locals.LocalsKt;
import paging.PagedGridKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavDestination;

/**
 * Holds only static composables and slot lambdas.
 */
public abstract class DraneRenScreens {
    public static final int LIST_FILTER_INDEX = 0;
    public static final Function4 ItemCardStyle;
    public static final int NO_FILTER_INDEX;
    public static final Function4 HeaderStyle;
    /**
     * Loading slot, a LoadingIndicator, that DraneRenContent hands to PagedList; ListStyle is the
     * empty-list slot passed beside it.
     */
    public static final Function2 FilterStyle;
    public static final Function2 ListStyle;
    public static final Function4 EmptyStyle;

    /**
     * Empty-list message drawn as a Column layout node built by hand. The node is opened, its
     * measure policy, locals, key hash and modifier are set, then the children are emitted and
     * endNode closes it.
     */
    public static final void NoVideosContent(String logo, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1757326110);
        // Only bit 0, the force bit, of changed is checked. Without it, a skipping composer jumps
        // to the group end and keeps the children it drew before.
        int skipBit = changed & 1;
        if ((skipBit != 0 || !composerImpl.getSkipping())) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // createNode runs only when the group is first inserted. On later passes useNode picks
            // up the existing layout node, so its children keep their slots.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // These setters must come after the node is opened and before any child. They push the
            // column's measure policy, composition locals, key hash and materialized modifier into
            // the node.
            ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            float spacerHeight = 12;
            // This spacer and the last one both use weight 1 with fill, so they split the leftover
            // height equally and the logo and text sit in the vertical middle.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(ComposeJava.height(modifier, spacerHeight), 1.0F, true), composerImpl, 0);
            // The logo is fixed at 250 by 40 and centered horizontally with the column scope's
            // align; the message below spans the full width.
            Modifier logoSize = ComposeJava.height(ComposeJava.width(modifier, 250), 40);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Modifier logoModifier = ColumnScopeInstance.INSTANCE.align(logoSize, alignment);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_app_logo_on_dark, composerImpl, 0), "MotoGP Logo", logoModifier, null, null, 0.0F, null, composerImpl, 56, 120);
            SpacerKt.Spacer(ComposeJava.height(modifier, 18), composerImpl, 0);
            Modifier textModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            String message = StringResources_androidKt.stringResource(R.string.no_video_found, composerImpl, 0);
            FontFamily fontFamily = FontFamilies.TextFont;
            FontWeight fontWeight = FontWeight.Companion.getNormal();
            long fontSize = TextUnitKt.getSp(16);
            ComposeJava.Text(message, textModifier, ThemeColors.ColorWhite, fontSize, fontWeight, fontFamily, 0L, ComposeJava.textAlign(3), 0L, 0, false, 0, 0, null, null, 32576, composerImpl, 0, 0);
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(ComposeJava.height(modifier, spacerHeight), 1.0F, true), composerImpl, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it.
        // Otherwise the lambda lets the runtime rerun just this call with the same argument and
        // the force bit added.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { NoVideosContent(logo, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Horizontal filter row with 16 units of padding. DraneRenBody shows it while data is loading.
     */
    public static final void VideoFilterBar(int changed, Composer composer) {
        // Any nonzero changed forces the body to run. DraneRenBody passes 0, so this placeholder
        // list is skipped whenever the composer is skipping. The body is a LazyColumn filling the
        // space, spaced by 5, whose items come from placeholderCards.
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1323453735);
        if ((changed != 0 || !composerImpl.getSkipping())) {
            float padding = 16;
            Modifier modifier = ComposeJava.paddingDefault(Modifier.Companion, 0.0F, padding, 0.0F, 0.0F, 13).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
            PaddingValues contentPadding = ComposeJava.PaddingValuesDefault(padding, 2);
            Arrangement.Vertical arrangement = ComposeJava.spacedBy(5);
            // The content lambda captures nothing, so it is built only while the slot is empty;
            // every later pass hands LazyColumn the same instance.
            Object content = composerImpl.rememberedValue();
            if (content == Composer.Companion.getEmpty()) {
                content = (Function1) list -> { DraneRenFilterContentKt.placeholderCards((LazyListScope) list); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(modifier, null, contentPadding, false, arrangement, null, null, false, null, (Function1) content,
                    composerImpl, 0, 482);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { VideoFilterBar(RecomposeScopeImplKt.updateChangedFlags(changed | 1), c); return Unit.INSTANCE; });
        }
    }

    /**
     * Column with the filter bar on top and DraneRenBody below. The bar's three callbacks are
     * built from state and onAction and kept in remembered slots.
     */
    public static final void VideoListContent(DraneRenState state, Function1 onAction, Composer composer,
            int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1855957213);
        // dirty packs change information per parameter: state adds 4 for a new instance and 2
        // otherwise, onAction adds 32 or 16, and the caller's bits are ORed in. Example: same
        // state and action with changed 0 gives 18, and 18 & 0x13 is 18, so a skipping composer
        // skips. A new state gives 20, 20 & 0x13 is 16, and the body runs.
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changedInstance(onAction) ? 32 : 16);
        int unchanged = 0;
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            // true when there are no filters. It is FilterBar's second argument; isApplyEnabled is
            // the first.
            boolean empty = state.getFilters().isEmpty();
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
            int compositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeJava.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJava.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJava.set(composerImpl, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJava.set(composerImpl, materialized, ComposeUiNode.Companion.getSetModifier());
            boolean showCleanFilter = state.isApplyEnabled();
            boolean stateChanged = composerImpl.changedInstance(state);
            int actionBits = dirty & 0x70;
            // Operator precedence makes this stateChanged | (actionBits == 32). The chip builder
            // captures both state and onAction, so a change to either must rebuild it, or the
            // chips would show old filters or call an old callback.
            boolean invalid = stateChanged | actionBits == 32;
            // The three rememberedValue reads in this group must keep their order and count on
            // every pass, because each one takes the next slot.
            Object filterClick = composerImpl.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (invalid || filterClick == emptyValue) {
                filterClick = (Function1) list -> { DraneRenFilterContentKt.filterChips((LazyListScope) list, state, onAction); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(filterClick);
            }
            Function1 onFilterClick = (Function1) filterClick;
            // The clear-filters lambda captures only onAction, so only onAction's bit 32 rebuilds
            // it; a new state alone keeps the remembered one.
            int actionChanged = actionBits == 32 ? 1 : unchanged;
            Object clearFilters = composerImpl.rememberedValue();
            if (actionChanged != 0 || clearFilters == emptyValue) {
                clearFilters = (Function0) () -> onAction.invoke(DraneRenAction.ResetFilters.INSTANCE);
                composerImpl.updateRememberedValue(clearFilters);
            }
            Function0 onClearFilters = (Function0) clearFilters;
            Object rememberState = composerImpl.rememberedValue();
            // Placeholder chips depend on nothing, so this lambda is built once, while the slot is
            // still empty.
            if (rememberState == emptyValue) {
                rememberState = (Function1) list -> { DraneRenFilterContentKt.placeholderChips((LazyListScope) list); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(rememberState);
            }
            FilterBar.INSTANCE.FilterBar(showCleanFilter, empty, onFilterClick, onClearFilters, null, 0L, (Function1) rememberState,
                    null, composerImpl, 1572864, 176);
            // dirty & 0x7e keeps both parameters' change bits (bits 1 to 6) and drops bit 0, so
            // DraneRenBody gets the change information but no forced run. Example: 0x25 (4|32|1)
            // becomes 0x24.
            DraneRenScreens.DraneRenBody(state, onAction, composerImpl, dirty & 0x7e);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { VideoListContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Chooses between the empty message and the paged list by whether getItems is empty.
     */
    public static final void DraneRenContent(DraneRenState state, Function1 onAction, Composer composer,
            int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1451850737);
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changedInstance(onAction) ? 32 : 16);
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            // Each branch opens a replace group with its own key. Switching between empty and
            // non-empty therefore discards the old branch's slots instead of matching them against
            // the new branch's.
            if (state.getItems().isEmpty()) {
                composerImpl.startReplaceGroup(1764782995);
                DraneRenScreens.NoVideosContent(state.getScreenTitle(), composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1764887589);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                float spacing = 16;
                Arrangement.Vertical arrangement = ComposeJava.spacedBy(spacing);
                PaddingValues paddingValues = ComposeJava.PaddingValuesDefault(spacing, spacing, spacing, spacing, 0);
                List data = state.getItems();
                // The current item count; it is passed to PagedList in two argument positions.
                int pageSize = data.size();
                boolean dataLoading = state.isLoading();
                boolean paginatedDataLoading = state.getHasNextPage();
                boolean loadMoreButtonVisible = state.isLoadingMore();
                Object itemKey = composerImpl.rememberedValue();
                Object emptyValue = Composer.Companion.getEmpty();
                if (itemKey == emptyValue) {
                    // Returns Unit for any index and captures nothing, so it is built once and the
                    // same instance is reused.
                    itemKey = (Function1) index -> Unit.INSTANCE;
                    composerImpl.updateRememberedValue(itemKey);
                }
                Function1 itemKeyFunction = (Function1) itemKey;
                int actionBits = dirty & 0x70;
                // The refresh and load-more callbacks capture only onAction and are rebuilt only
                // when bit 32 says it changed.
                int refreshChanged = actionBits == 32 ? 1 : 0;
                Object refresh = composerImpl.rememberedValue();
                if (refreshChanged != 0 || refresh == emptyValue) {
                    refresh = (Function0) () -> onAction.invoke(DraneRenAction.Refresh.INSTANCE);
                    composerImpl.updateRememberedValue(refresh);
                }
                Function0 onRefresh = (Function0) refresh;
                // Like refresh, the load-more lambda is rebuilt only when onAction's bit is 32.
                // The read order key, refresh, load more must not change.
                int loadMoreChanged = actionBits == 32 ? 1 : 0;
                Object loadMore = composerImpl.rememberedValue();
                if (loadMoreChanged != 0 || loadMore == emptyValue) {
                    // The list's end asks for the next page.
                    loadMore = (Function0) () -> onAction.invoke(DraneRenAction.LoadMore.INSTANCE);
                    composerImpl.updateRememberedValue(loadMore);
                }
                Function0 onLoadMore = (Function0) loadMore;
                // rememberComposableLambda with a fixed id keeps one lambda object across
                // recompositions and updates only its body. Each item composes one ContentCard.
                androidx.compose.runtime.internal.ComposableLambda itemContent = ComposableLambdaKt.rememberComposableLambda(-2013417238, true, (Function3) (item, c, ch) -> {
                    // A video opens in the on-demand player, as the home's lists open theirs.
                    ActivityLauncher activityLauncher = ((Composer) c).consume(LocalsKt.getLocalActivityLauncher());
                    WebViewLauncher webViewLauncher = ((Composer) c).consume(LocalsKt.getLocalWebViewLauncher());
                    // The launchers are read from composition locals when the item is composed,
                    // and the click lambda captures those values. A click then hands the item and
                    // both launchers to openContent.
                    PlaylistItemsKt.ContentCard((ContentEntity) item, null, () -> { EffectHandlerKt.openContent((ContentEntity) item, activityLauncher, webViewLauncher); return Unit.INSTANCE; }, (Composer) c, 0, 2);
                    return Unit.INSTANCE;
                }, composerImpl, 54);
                // PagedList gets the item count, the items, the flags from isLoading,
                // getHasNextPage and isLoadingMore, the padding and spacing, FilterStyle and
                // ListStyle as loading and empty slots, then the key, refresh and load-more
                // callbacks and the item lambda.
                PagedListKt.PagedList(pageSize, data, fillMaxSize, false, null, dataLoading, paginatedDataLoading, pageSize, 0, null,
                        paddingValues, arrangement, null, null, FilterStyle, ListStyle, itemKeyFunction, onRefresh,
                        onLoadMore, loadMoreButtonVisible, null, null, (Function3) itemContent, composerImpl, 384, 14352768, 6318872);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { DraneRenContent(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Picks one view in a fixed order: loading first, then error, then content.
     */
    public static final void DraneRenBody(DraneRenState state, Function1 onAction, Composer composer,
            int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1660478185);
        int dirty = (composerImpl.changedInstance(state) ? 4 : 2) | changed | (composerImpl.changedInstance(onAction) ? 32 : 16);
        int actionChangedValue = 1;
        if (((dirty & 0x13) != 18 || !composerImpl.getSkipping())) {
            // Loading is checked before error, so a state that is loading and still holds an error
            // shows the placeholder list, not the error screen.
            if (state.isLoading()) {
                composerImpl.startReplaceGroup(2008303912);
                DraneRenScreens.VideoFilterBar(0, composerImpl);
                composerImpl.endReplaceGroup();
            } else if (state.getError() != null) {
                composerImpl.startReplaceGroup(2008305642);
                ErrorInfo error = state.getError();
                ButtonColors errorColors = ComposeJava.errorColors(ThemeColors.ColorBlack, composerImpl, 0);
                // Retry captures only onAction, so its lambda is rebuilt only when onAction's bits
                // in dirty are 32; otherwise the remembered one is reused.
                int actionChanged = (dirty & 0x70) != 32 ? 0 : actionChangedValue;
                Object retry = composerImpl.rememberedValue();
                if (actionChanged != 0 || retry == Composer.Companion.getEmpty()) {
                    retry = (Function0) () -> onAction.invoke(DraneRenAction.Retry.INSTANCE);
                    composerImpl.updateRememberedValue(retry);
                }
                // The error screen gets the error info, button colors derived from black, and the
                // retry callback that sends Retry.
                ErrorScreensKt.GeneralErrorScreen(error, null, errorColors, false, (Function0) retry, composerImpl, 0, 10);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(2008311779);
                // Passes dirty & 0x7e on, as VideoListContent does, so the change bits reach
                // DraneRenContent without the force bit.
                DraneRenScreens.DraneRenContent(state, onAction, composerImpl, dirty & 0x7e);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ch) -> { DraneRenBody(state, onAction, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Entry composable: obtains the view model, feeds its state and a sendAction callback to
     * VideoListContent, and routes effects and filter results back to it.
     */
    public static final void DraneRenScreen(DraneRenFilterViewModel vm, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2102147304);
        // OR-ing 2 marks vm as unchanged, so (dirty & 3) != 2 holds only when the caller set bit
        // 0. Without bit 0 and with a skipping composer, the whole screen is skipped.
        int dirty = changed | 2;
        DraneRenFilterViewModel viewModel;
        if (((dirty & 3) != 2 || !composerImpl.getSkipping())) {
            composerImpl.startDefaults();
            // A forced restart with valid defaults reuses the vm it was given. Every other run,
            // including the first call with changed 0, fetches a view model from the current
            // ViewModelStoreOwner and does not use the vm argument.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                viewModel = vm;
            } else {
                composerImpl.startReplaceableGroup(1890788296);
                // With no owner in scope the screen throws instead of creating a view model that
                // nothing owns.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                if (viewModelStoreOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The Hilt factory lets the view model be built with its injected dependencies.
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composerImpl, 0);
                composerImpl.startReplaceableGroup(1729797275);
                // Creation extras come from the owner when it offers a default factory; otherwise
                // CreationExtras.Empty.INSTANCE is used.
                CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // Returns the instance kept in the owner's store for this class, creating it on
                // first use, so later compositions under the same owner get the same object.
                ViewModel created = ViewModelKt.viewModel(DraneRenFilterViewModel.class, viewModelStoreOwner, null, factory, extras,
                        composerImpl, 0, 0);
                // Two replaceable groups were opened above, so two are closed here; the counts
                // must match.
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                viewModel = (DraneRenFilterViewModel) created;
            }
            composerImpl.endDefaults();
            // Subscribes to the view model's UI state; each new value recomposes this scope.
            State uiState = SnapshotStateKt.collectAsState(viewModel.getUiState(), EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            ModalNavigator navigator = composerImpl.consume(LocalsKt.getLocalModalNavigator());
            // The filter overlay opens on the root graph: its choice comes back to the root's entry, once it is the current one.
            NavBackStackEntry backStackEntry = androidx.navigation.compose.NavHostControllerKt.currentBackStackEntryAsState(navigator.getModalNavController(), composerImpl, 0).getValue();
            SavedStateHandle savedState;
            StateFlow filterLiveData;
            if (backStackEntry != null && (savedState = backStackEntry.getSavedStateHandle()) != null) {
                // The flow for the DraneRenFiltering key starts at null, so until the overlay
                // writes a result its value is null.
                filterLiveData = savedState.getStateFlow("DraneRenFiltering", null);
            } else {
                filterLiveData = null;
            }
            State filterResult;
            // Both branches open a replace group, even the empty one, so the slots after it line
            // up whether or not a flow exists.
            if (filterLiveData == null) {
                composerImpl.startReplaceGroup(-1724257185);
                composerImpl.endReplaceGroup();
                filterResult = null;
            } else {
                composerImpl.startReplaceGroup(1606946786);
                filterResult = SnapshotStateKt.collectAsState(filterLiveData, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
            }
            // Keyed on the current result value: a new value cancels the running effect and starts
            // a fresh one.
            EffectsKt.LaunchedEffect(filterResult != null ? (ToolbarStateParcelable) filterResult.getValue() : null, (Function2) (scope, continuation) -> {
                // The choice that the filter overlay handed back selects the option, once.
                Object chosen = filterResult != null ? filterResult.getValue() : null;
                if (chosen instanceof FiltersModalResult) {
                    // The key is removed before the action is sent, so the same result is not
                    // handled again. backStackEntry is non-null here because a non-null result
                    // needs a flow, and the flow comes only from that entry.
                    backStackEntry.getSavedStateHandle().remove("DraneRenFiltering");
                    viewModel.sendAction(new DraneRenAction.SelectOption(DraneRenFilterContentKt.toFilter((FiltersModalResult) chosen)));
                }
                return Unit.INSTANCE;
            }, composerImpl, 0);
            NavDestination destination;
            String route;
            // Route of the current root destination, or null; the launcher built below pairs it
            // with the result key.
            if (backStackEntry != null && (destination = backStackEntry.getDestination()) != null) {
                route = destination.getRoute();
            } else {
                route = null;
            }
            // A fresh launcher is built on every pass from the route and the key
            // DraneRenFiltering, the same key the result is read from above.
            ModalFeatureLauncher modalFeatureLauncher = androidx.compose.runtime.SnapshotStateKt
                    .rememberUpdatedState(new ModalFeatureLauncher(route, "DraneRenFiltering"), composerImpl, 0).getValue();
            kotlinx.coroutines.flow.Flow events = viewModel.getEffect();
            // The effect handler is rebuilt whenever the navigator or launcher changes.
            boolean invalid = composerImpl.changedInstance(navigator) | composerImpl.changedInstance(modalFeatureLauncher);
            Object effect = composerImpl.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (invalid || effect == emptyValue) {
                Function1 effectDispatcher = e -> {
                    DraneRenFilterContentKt.handleDraneRenFilterEffect((DraneRenEffect) e, navigator, modalFeatureLauncher);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(effectDispatcher);
                effect = effectDispatcher;
            }
            // View model events are routed through the effect handler for navigation and modals.
            ComposeEffectFlowKt.ComposeEffectFlow(events, (Function1) effect, composerImpl, 0);
            // Reading the value here ties this scope's recomposition to state changes.
            DraneRenState currentState = (DraneRenState) uiState.getValue();
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object action = composerImpl.rememberedValue();
            // The sendAction callback is rebuilt only when the view model instance changes.
            // Children comparing onAction see the same object across passes and can skip.
            if (viewModelChanged || action == emptyValue) {
                DraneRenFilterViewModel boundViewModel = viewModel;
                Function1 setAction = a -> { boundViewModel.sendAction((app.mvi.UiIntent) a); return Unit.INSTANCE; };
                composerImpl.updateRememberedValue(setAction);
                action = setAction;
            }
            // Passes changed 0, so VideoListContent decides from its own instance checks whether
            // to run.
            DraneRenScreens.VideoListContent(currentState, (Function1) action, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
            viewModel = vm;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The resolved view model is captured, not vm. A restart with changed|1 then takes the
            // reuse branch and keeps the same instance.
            DraneRenFilterViewModel restartViewModel = viewModel;
            scope.updateScope((c, ch) -> { DraneRenScreen(restartViewModel, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    static {
        NO_FILTER_INDEX = 0;
        // The filter overlay's content, a placeholder chip, the list's loading and empty contents, a placeholder card.
        ItemCardStyle = ComposableLambdaKt.composableLambdaInstance(-274641143, false, (Function4) (scope, entry, c, ch) -> { DraneRenContent.filterModal.invoke((NavBackStackEntry) entry, (Composer) c, 0); return Unit.INSTANCE; });
        HeaderStyle = ComposableLambdaKt.composableLambdaInstance(-342220957, false, (Function4) (scope, index, c, ch) -> { DraneRenFilterContentKt.PlaceholderChip((Composer) c, 0); return Unit.INSTANCE; });
        FilterStyle = ComposableLambdaKt.composableLambdaInstance(-1405904018, false, (Function2) (c, ch) -> { PagedGridKt.LoadingIndicator((Composer) c, 0); return Unit.INSTANCE; });
        ListStyle = ComposableLambdaKt.composableLambdaInstance(-1151514611, false, (Function2) (c, ch) -> { PagedGridKt.EmptyListMessage((Composer) c, 0); return Unit.INSTANCE; });
        EmptyStyle = ComposableLambdaKt.composableLambdaInstance(-1141725367, false, (Function4) (scope, index, c, ch) -> { DraneRenFilterContentKt.PlaceholderCard((Composer) c, 0); return Unit.INSTANCE; });
    }
}
