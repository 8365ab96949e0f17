package home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics3.LocalsHolder
import backhandler.installBackHandler
import callbacks.ActivityBackCallback
import app.theme2.ThemeColors
import composeutil.ComposeEffectFlow
import composeutil.rememberFirstNonEmptyIndex
import composeutil.rememberSecondaryError
import app.welrolix.state.PermissionDispatch
import app.codec2.ComposeLambdaDispatcher
import errorscreen.GeneralErrorScreen
import errorscreen.defaultErrorColors
import handlers.EffectHandler
import items.ItemLambda
import lambdas.DerivedLambda
import lists.renderList
import app.orientation.mode.ErrorInfo
import navigation.LocalActivityLauncher
import navigation.LocalModalNavigator
import navigation.LocalRouteNavigator
import navigation.LocalScaffoldState
import notifications.NotificationEffectHandler
import app.cms.nam.PromoWidgetData
import refresh.PullRefreshBox
import app.ui.helpers.ViewUtils
import sheets.RenderActionSheet
import app.ads.signals.AdSignalUtils
import app.listing.ui.InitialIndexSyncEffect
import app.coroutine3.LocalThemeColors
import app.welrolix.EventDispatchLambda
import transition.rememberTransitionScope
import util.AppUtils
import app.util2.CtaStyleUtils
import webview.LocalWebViewLauncher
import app.home.widgets.LazyItemContent

// Shared, untracked composable lambdas used as item slots of the paged lists.
private val defaultLambda = composableLambdaInstance(777805292, false, ComposeLambdaDispatcher(29))

/**
 * rowLambda pairs with defaultLambda in renderListContent. columnLambda and boxLambda serve
 * renderDetailList.
 */
private val rowLambda = composableLambdaInstance(-1164373173, false, AccountServiceMessageCompanion(0))

private val columnLambda = composableLambdaInstance(-511446608, false, AccountServiceMessageCompanion(1))

private val boxLambda = composableLambdaInstance(-257057201, false, AccountServiceMessageCompanion(2))

@Composable
fun itemActionBar(
    errorInfo: ErrorInfo,
    onAction: (Any) -> Unit,
) {
    // This variant uses default colors. itemActionBarTinted differs only in a white content
    // background.
    GeneralErrorScreen(
        errorInfo = errorInfo,
        onAction = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 23) },
    )
}

@Composable
fun itemActionBarTinted(
    errorInfo: ErrorInfo,
    onAction: (Any) -> Unit,
) {
    GeneralErrorScreen(
        errorInfo = errorInfo,
        colors =
            defaultErrorColors(
                contentBackgroundColor = ThemeColors.ColorWhite,
            ),
        onAction = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 26) },
    )
}

/**
 * The default resolves through Hilt for the current ViewModelStoreOwner, so recompositions reuse
 * one instance.
 */
@Composable
fun bindScreen(listener: BottomStackClickListener = hiltViewModel<BottomStackClickListener>()) {
        val navigator = LocalModalNavigator.current
        val directionSearch = LocalsHolder.getLocalDefaults().current
        val activityLauncher = LocalActivityLauncher.current
        val webViewLauncher = LocalWebViewLauncher.current
        val onNavigationAction = LocalRouteNavigator.current
        // Reading states.value below subscribes this composable, so every emission recomposes the
        // whole screen binding.
        val states = listener.stateFlow().collectAsState()
        val inAppReviewRequest = ViewUtils.rememberInAppReviewRequest()
        // Each callback is remembered on listener, so recompositions pass the same instances and
        // children are not invalidated by new lambdas.
        AdSignalUtils.optionalClickableBlock(null, androidx.compose.runtime.remember(listener) { SeekBarListener(listener, 0) }, androidx.compose.runtime.remember(listener) { ActivityBackCallback(listener, 8) })
        // All six locals the handler captures are keys, so a changed navigator or launcher builds
        // a fresh handler instead of keeping a stale one.
        val effectHandler = androidx.compose.runtime.remember(navigator, activityLauncher, directionSearch, webViewLauncher, inAppReviewRequest, onNavigationAction) { NotificationEffectHandler(navigator, activityLauncher, directionSearch, webViewLauncher, inAppReviewRequest, onNavigationAction) }
        ComposeEffectFlow<Any, Any>(sessionState = listener.getSessionState(), effectHandler = effectHandler)
        AppUtils.TrackScreenComposable(null, androidx.compose.runtime.remember(directionSearch) { EventDispatchLambda(directionSearch, 23) })
        RenderActionSheet(null, null, null, androidx.compose.runtime.remember(listener) { SeekBarListener(listener, 1) }, androidx.compose.runtime.remember(listener) { SeekBarListener(listener, 2) }, null, null, null, null)
        // The bound reference is remembered so a new setAction reference is not created on every
        // state emission.
        renderState(state = states.value, onAction = androidx.compose.runtime.remember(listener) { listener::setAction })
}

@Composable
fun bindSecondaryScreen(viewModel: HomeViewModel = hiltViewModel<HomeViewModel>()) {
        val uiState = viewModel.stateFlow().collectAsState()
        val navStack = CtaStyleUtils.rememberNavStack()
        val snackBarHostState = LocalScaffoldState.current
        val navigateScreen = LocalRouteNavigator.current
        val secondaryError = rememberSecondaryError()
        val evtDispatch = LocalsHolder.getLocalDefaults().current
        // Remembered on viewModel so the back handler receives a stable callback across
        // recompositions.
        installBackHandler(retryAction = androidx.compose.runtime.remember(viewModel) { FavouritesRetryAction(viewModel, 0) })
        AdSignalUtils.optionalClickableBlock(androidx.compose.runtime.remember(viewModel) { FavouritesRetryAction(viewModel, 1) }, null, null)
        AppUtils.TrackScreenComposable(null, androidx.compose.runtime.remember(evtDispatch) { EventDispatchLambda(evtDispatch, 24) })
        // The keys cover the same four values the handler takes, though in a different order. Only
        // the set of keys matters to remember, but each argument must appear in it.
        val effectHandler = androidx.compose.runtime.remember(navStack, snackBarHostState, secondaryError, navigateScreen) { EffectHandler(navStack, navigateScreen, snackBarHostState, secondaryError, 1) }
        ComposeEffectFlow<Any, Any>(sessionState = viewModel.getSessionState(), effectHandler = effectHandler)
        renderUiState(state = uiState.value, onAction = androidx.compose.runtime.remember(viewModel) { viewModel::setAction })
}

@Composable
fun bindDetailScreen(viewModel: NewsListViewModel = hiltViewModel<NewsListViewModel>()) {
        val statesUi = viewModel.stateFlow().collectAsState()
        val navStack = CtaStyleUtils.rememberNavStack()
        val snackBarHostState = LocalScaffoldState.current
        val navigateScreen = LocalRouteNavigator.current
        val secondaryError = rememberSecondaryError()
        val evtDispatch = LocalsHolder.getLocalDefaults().current
        // Remembered on viewModel so the back handler receives a stable callback across
        // recompositions.
        installBackHandler(retryAction = androidx.compose.runtime.remember(viewModel) { FavouritesToolbarProvider(viewModel, 0) })
        AdSignalUtils.optionalClickableBlock(androidx.compose.runtime.remember(viewModel) { FavouritesToolbarProvider(viewModel, 1) }, androidx.compose.runtime.remember(viewModel) { FavouritesToolbarProvider(viewModel, 2) }, null)
        AppUtils.TrackScreenComposable(null, androidx.compose.runtime.remember(evtDispatch) { EventDispatchLambda(evtDispatch, 25) })
        val effectHandler = androidx.compose.runtime.remember(navStack, snackBarHostState, secondaryError, navigateScreen) { EffectHandler(navStack, navigateScreen, snackBarHostState, secondaryError, 2) }
        ComposeEffectFlow<Any, Any>(sessionState = viewModel.getSessionState(), effectHandler = effectHandler)
        renderDetailState(state = statesUi.value, onAction = androidx.compose.runtime.remember(viewModel) { viewModel::setAction })
}

@Composable
fun renderState(state: HomeScreenState, onAction: (Any) -> Unit) {
        val errorInfo = state.error
        // An error replaces the content entirely. Loading and list data are ignored while error is
        // non-null.
        if (errorInfo != null) {
            GeneralErrorScreen(
                errorInfo = errorInfo,
                onAction = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 20) },
            )
        } else {
            renderLoadedContent(state, onAction)
        }
}

@Composable
fun renderUiState(state: NewsListScreenState, onAction: (Any) -> Unit) {
        val errorInfo = state.error
        if (errorInfo != null) {
            itemActionBar(errorInfo, onAction)
        } else {
            renderListContent(state, onAction)
        }
}

@Composable
fun renderDetailState(state: UserFavouritesContentScreenState, onAction: (Any) -> Unit) {
        val errorInfo = state.error
        if (errorInfo != null) {
            itemActionBarTinted(errorInfo, onAction)
        } else {
            renderDetailList(state, onAction)
        }
}

@Composable
fun renderLoadedContent(state: HomeScreenState, onAction: (Any) -> Unit) {
        val isLoading = state.isLoading
        val items = state.widgetDataList
        val transitionScope = rememberTransitionScope()
        val evtDispatch = LocalsHolder.getLocalDefaults().current
        // Kept across recompositions and starts as null.
        val mutableIntState = remember { mutableStateOf<Int?>(null) }
        // Rebuilt only when items changes. A new state that carries the same items keeps the state
        // captured when this was created.
        val derivedState = remember(items) { derivedStateOf(DerivedLambda(state, 3)) }
        val firstItemIndex = rememberFirstNonEmptyIndex(items, PromoWidgetData::class)
        // Keyed on the derived value, so each change cancels the running sync and starts a new one
        // with the current scope and holder.
        LaunchedEffect(derivedState.value) {
            InitialIndexSyncEffect(transitionScope, mutableIntState, derivedState)
        }
        // Pull-to-refresh reports through onAction. The indicator follows isLoading from state
        // rather than local state.
        PullRefreshBox(isLoading = isLoading, onRefresh = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 19) }) {
            FavouritesScreenComposable(transitionScope, firstItemIndex, state, evtDispatch, onAction)
        }
}

@Composable
fun renderListContent(state: NewsListScreenState, onAction: (Any) -> Unit) {
        val commonModifier = Modifier.fillMaxSize()
        val commonArrangement = Arrangement.spacedBy(16.dp)
        // The padding is 16dp on start, top, end and bottom.
        val loadingMoreListPadding = androidx.compose.foundation.layout.PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
        val size = state.pageSizeUI
        val data = state.data
        val isLoading = state.isLoading
        val loadingMoreState = state.isPaginatedDataLoading
        val isPaginatedDataEnabled = state.loadMoreButtonVisible
        val loadingMoreIndicator = androidx.compose.runtime.remember { ItemLambda(11) }
        // Both click handlers are keyed on onAction, so a new onAction yields new handlers.
        val itemIndexProvider = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 21) }
        val itemId = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 22) }
        // Unlike the file-level slot lambdas, this one is remembered per call site and captures
        // state and onAction, so it tracks their changes.
        val contentType = rememberComposableLambda(726712362, true, LazyItemContent(9, state, onAction))
        // itemCount and pageSize both receive pageSizeUI, so the list is told it has one page's
        // worth of items.
        renderList(modifier = commonModifier, arrangement = commonArrangement, loadingMoreListPadding = loadingMoreListPadding, pageSize = size, data = data, isLoading = isLoading, loadingMoreState = loadingMoreState, itemCount = size, isPaginatedDataEnabled = isPaginatedDataEnabled, loadingMoreIndicator = loadingMoreIndicator, itemRenderer = defaultLambda, itemValueFormatter = rowLambda, onItemClickWithIndex = itemIndexProvider, onItemClickWithIndexAndId = itemId, itemCornerRadiusProvider = contentType)
}

@Composable
fun renderDetailList(state: UserFavouritesContentScreenState, onAction: (Any) -> Unit) {
        // Background comes after fillMaxSize in the chain, so it paints the full area rather than
        // the content's own size.
        val commonModifier = Modifier.fillMaxSize().background(
            color = LocalThemeColors.current.background,
            shape = RectangleShape,
        )
        val commonArrangement = Arrangement.spacedBy(16.dp)
        val loadingMoreListPadding = androidx.compose.foundation.layout.PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
        val size = state.pageSize
        val data = state.data
        val isLoading = state.isLoading
        val loadingMoreState = state.isPaginatedDataLoading
        val isPaginatedDataEnabled = state.loadMoreButtonVisible
        val loadingMoreIndicator = androidx.compose.runtime.remember { ItemLambda(12) }
        val itemIndexProvider = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 24) }
        val itemId = androidx.compose.runtime.remember(onAction) { PermissionDispatch(onAction, 25) }
        val contentType = rememberComposableLambda(-1081875858, true, LazyItemContent(10, state, onAction))
        // itemCount is given the same pageSize value as pageSize.
        renderList(modifier = commonModifier, arrangement = commonArrangement, loadingMoreListPadding = loadingMoreListPadding, pageSize = size, data = data, isLoading = isLoading, loadingMoreState = loadingMoreState, itemCount = size, isPaginatedDataEnabled = isPaginatedDataEnabled, loadingMoreIndicator = loadingMoreIndicator, itemRenderer = columnLambda, itemValueFormatter = boxLambda, onItemClickWithIndex = itemIndexProvider, onItemClickWithIndexAndId = itemId, itemCornerRadiusProvider = contentType)
}
