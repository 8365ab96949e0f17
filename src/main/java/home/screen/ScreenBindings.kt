/*
 * Connects three screens' view models to Compose UI: the home screen, a news listing and a
 * favourites listing. Each bind function collects its view model's state, builds an effect handler
 * keyed on the navigation and launcher locals, feeds the view model's effects to it through
 * ComposeEffectFlow, and passes the state plus a remembered sendAction reference to a render
 * function. Each render function shows an error screen with a retry action when the state carries
 * an error, and otherwise shows content inside a pull-to-refresh box. Both listings draw their
 * entries through ListingItem and turn a tap into their own screen-specific action.
 */
package home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.analytics3.LocalsHolder
import app.content4.ArticleEntity
import app.content4.ArticleItem
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.content4.VideoItem
import app.orientation.mode.ErrorInfo
import app.theme2.Dimens
import app.theme2.ThemeColors
import app.ui.error.GeneralErrorScreen
import app.ui.error.defaultErrorColors
import cards.CardSize
import cards.ContentCard
import com.fennovex.officialmotogp.home.screens.FavouritesScreenState
import com.fennovex.officialmotogp.home.screens.HomeAction
import com.fennovex.officialmotogp.home.screens.HomeScreenState
import com.fennovex.officialmotogp.home.screens.HomeViewModel
import com.fennovex.officialmotogp.home.screens.NewsAction
import com.fennovex.officialmotogp.home.screens.NewsListViewModel
import com.fennovex.officialmotogp.home.screens.ScreenState
import com.fennovex.officialmotogp.home.screens.UserFavouritesAction
import com.fennovex.officialmotogp.home.screens.UserFavouritesContentViewModel
import composeutil.ComposeEffectFlow
import handlers.EffectHandler
import locals.LocalActivityLauncher
import locals.LocalModalNavigator
import locals.LocalNavController
import locals.LocalRouteNavigator
import app.modal.feature.ToolbarSwitchEvent
import locals.LocalWebViewLauncher
import notifications.NotificationEffectHandler
import refresh.PullRefreshBox

/**
 * The item of a listing: a content entry as a full-width card (a video's or an article's), [onOpen] opening it;
 * entries of other kinds show nothing.
 */
@Composable
private fun ListingItem(item: ContentEntity, onOpen: (ContentEntity) -> Unit) {
    // The card's 16dp horizontal padding adds to the list's 16dp content padding, so a card sits
    // 32dp in from each screen edge.
    when (item) {
        is VideoEntity -> ContentCard(VideoItem(item), { onOpen(item) }, Modifier.padding(horizontal = 16.dp), CardSize.FullWidth)
        is ArticleEntity -> ContentCard(ArticleItem(item), { onOpen(item) }, Modifier.padding(horizontal = 16.dp), CardSize.FullWidth)
        else -> Unit
    }
}

/**
 * The error screen with default button colours, with the retry callback passed straight through;
 * the news listing uses it when its state holds an error.
 */
@Composable
fun itemActionBar(
    errorInfo: ErrorInfo,
    onRetry: () -> Unit,
) {
    GeneralErrorScreen(
        errorInfo = errorInfo,
        onRetryClick = onRetry,
    )
}

/**
 * The same error screen, but the button container takes ThemeColors.ColorWhite; Color(ULong) reads
 * that value as Compose's packed colour bits, not as an ARGB int.
 */
@Composable
fun itemActionBarTinted(
    errorInfo: ErrorInfo,
    onRetry: () -> Unit,
) {
    GeneralErrorScreen(
        errorInfo = errorInfo,
        buttonColors =
            defaultErrorColors(
                containerColor = Color(ThemeColors.ColorWhite.toULong()),
            ),
        onRetryClick = onRetry,
    )
}

/**
 * The home screen binding, the only one that also stops polling on dispose and listens to the top
 * bar switch; it navigates through the modal and route navigators rather than a NavController.
 */
@Composable
fun bindScreen(listener: HomeViewModel = hiltViewModel<HomeViewModel>()) {
        val navigator = LocalModalNavigator.current
        val activityLauncher = LocalActivityLauncher.current
        val webViewLauncher = LocalWebViewLauncher.current
        // collectAsState recomposes this function on each new state, and states.value is read only
        // when renderState is called below.
        val states = listener.uiState.collectAsState()
        // The widgets refresh while the screen shows (the view model polls once its widgets loaded) and stop
        // when it leaves.
        DisposableEffect(listener) { onDispose { listener.sendAction(HomeAction.StopPolling) } }
        // All the locals the handler captures are keys, so a changed navigator or launcher builds
        // a fresh handler instead of keeping a stale one.
        val routeNavigator = LocalRouteNavigator.current
        // NotificationEffectHandler is the only handler here that takes the route navigator.
        val effectHandler = remember(navigator, activityLauncher, webViewLauncher, routeNavigator) { NotificationEffectHandler(navigator, activityLauncher, webViewLauncher, routeNavigator) }
        ComposeEffectFlow(sessionState = listener.effect, effectHandler = effectHandler)
        // The top bar's at-the-circuit switch, turned on, goes to the at-the-circuit mode.
        AtCircuitSwitch(false) { if (it === ToolbarSwitchEvent.ON) listener.sendAction(HomeAction.AtCircuitModeClicked) }
        // The bound reference is remembered so a new sendAction reference is not created on every
        // state emission.
        renderState(state = states.value, onAction = remember(listener) { listener::sendAction })
}

/**
 * The news listing binding: it navigates through LocalNavController and routes effects to the
 * handler's onNewsEffect.
 */
@Composable
fun bindSecondaryScreen(viewModel: NewsListViewModel = hiltViewModel<NewsListViewModel>()) {
        val uiState = viewModel.uiState.collectAsState()
        val navController = LocalNavController.current
        val activityLauncher = LocalActivityLauncher.current
        val webViewLauncher = LocalWebViewLauncher.current
        // The keys cover the values the handler takes.
        val effectHandler = remember(navController, activityLauncher, webViewLauncher) { EffectHandler(navController, activityLauncher, webViewLauncher) }
        // The bound reference is made from the current effectHandler, so it follows the remembered
        // handler whenever the keys change.
        ComposeEffectFlow(sessionState = viewModel.effect, effectHandler = effectHandler::onNewsEffect)
        // The remembered reference stays the same object while the view model does, so the
        // remember(onAction) blocks further down are not rebuilt on each state.
        renderUiState(state = uiState.value, onAction = remember(viewModel) { viewModel::sendAction })
}

/**
 * Mirrors bindSecondaryScreen for the favourites view model, routing effects to onFavouritesEffect
 * and state to renderDetailState.
 */
@Composable
fun bindDetailScreen(viewModel: UserFavouritesContentViewModel = hiltViewModel<UserFavouritesContentViewModel>()) {
        val statesUi = viewModel.uiState.collectAsState()
        val navController = LocalNavController.current
        val activityLauncher = LocalActivityLauncher.current
        val webViewLauncher = LocalWebViewLauncher.current
        val effectHandler = remember(navController, activityLauncher, webViewLauncher) { EffectHandler(navController, activityLauncher, webViewLauncher) }
        ComposeEffectFlow(sessionState = viewModel.effect, effectHandler = effectHandler::onFavouritesEffect)
        renderDetailState(state = statesUi.value, onAction = remember(viewModel) { viewModel::sendAction })
}

/**
 * A non-null error takes priority, so neither the content nor the loading indicator shows while an
 * error is set.
 */
@Composable
fun renderState(state: HomeScreenState, onAction: (HomeAction) -> Unit) {
        val errorInfo = state.error
        if (errorInfo != null) {
            // The retry lambda is remembered against onAction, so the error screen gets the same
            // instance across recompositions.
            GeneralErrorScreen(
                errorInfo = errorInfo,
                onRetryClick = remember(onAction) { { onAction(HomeAction.Retry) } },
            )
        } else {
            renderLoadedContent(state, onAction)
        }
}

@Composable
fun renderUiState(state: ScreenState, onAction: (NewsAction) -> Unit) {
        val errorInfo = state.error
        if (errorInfo != null) {
            // Retry here sends Load, not Refresh, and the lambda is rebuilt on each composition.
            itemActionBar(errorInfo) { onAction(NewsAction.Load) }
        } else {
            renderListContent(state, onAction)
        }
}

@Composable
fun renderDetailState(state: FavouritesScreenState, onAction: (UserFavouritesAction) -> Unit) {
        val errorInfo = state.error
        if (errorInfo != null) {
            // Retry sends RetryAction through the white-button variant of the error screen.
            itemActionBarTinted(errorInfo) { onAction(UserFavouritesAction.RetryAction) }
        } else {
            renderDetailList(state, onAction)
        }
}

@Composable
fun renderLoadedContent(state: HomeScreenState, onAction: (HomeAction) -> Unit) {
        val isLoading = state.loading
        // The list state is remembered here, so the scroll position survives recompositions of the
        // content inside the refresh box.
        val transitionScope = rememberLazyListState()
        // Reads the current value of the LocalsHolder.localDefaults composition local and hands it
        // to the content.
        val evtDispatch = LocalsHolder.localDefaults.current
        // The list's padding: none above a first widget that draws to the top (a promo), else the
        // icon padding; the icon spacing below.
        val firstItemIndex = PaddingValues(top = Dimens.IconPadding.dp, bottom = Dimens.IconSpacing.dp)
        PullRefreshBox(isLoading = isLoading, onRefresh = remember(onAction) { { onAction(HomeAction.Refresh) } }) {
            // The composable object is built from the list state, padding, screen state, that
            // local's value and onAction, then invoked with the current composer so its content is
            // composed inside the refresh box.
            FavouritesScreenComposable(transitionScope, firstItemIndex, state, evtDispatch, onAction, 1).invoke(currentComposer, 1)
        }
}

@Composable
fun renderListContent(state: ScreenState, onAction: (NewsAction) -> Unit) {
        val commonModifier = Modifier.fillMaxSize()
        val commonArrangement = Arrangement.spacedBy(16.dp)
        // This padding goes around the whole list; the 16dp between items comes from the spacedBy
        // arrangement instead.
        val loadingMoreListPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
        val data = state.items
        // Pull-to-refresh reloads the listing; each item opens through onAction.
        PullRefreshBox(isLoading = state.isLoading || state.isRefreshing, onRefresh = remember(onAction) { { onAction(NewsAction.Refresh) } }) {
            LazyColumn(commonModifier, verticalArrangement = commonArrangement, contentPadding = loadingMoreListPadding) {
                // Items are keyed by id, so each id must be unique in the list, because LazyColumn
                // rejects duplicate keys; the keys also let items keep their state when the list
                // reorders.
                items(data.size, key = { data[it].id }) { ListingItem(data[it]) { item -> onAction(NewsAction.Open(item)) } }
            }
        }
}

@Composable
fun renderDetailList(state: FavouritesScreenState, onAction: (UserFavouritesAction) -> Unit) {
        // Unlike the news listing, this list fills its area with the theme's background colour.
        val commonModifier = Modifier.fillMaxSize().background(
            color = MaterialTheme.colorScheme.background,
            shape = RectangleShape,
        )
        val commonArrangement = Arrangement.spacedBy(16.dp)
        val loadingMoreListPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
        val data = state.items
        // The spinner shows both during the first load and during a refresh, and a pull sends
        // RefreshAction.
        PullRefreshBox(isLoading = state.isLoading || state.isRefreshing, onRefresh = remember(onAction) { { onAction(UserFavouritesAction.RefreshAction) } }) {
            LazyColumn(commonModifier, verticalArrangement = commonArrangement, contentPadding = loadingMoreListPadding) {
                // A tapped video or article entry is sent as ItemDetailAction carrying that entry.
                items(data.size, key = { data[it].id }) { ListingItem(data[it]) { item -> onAction(UserFavouritesAction.ItemDetailAction(item)) } }
            }
        }
}
