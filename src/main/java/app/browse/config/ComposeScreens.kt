/*
 * Renders three browse screens: a collection listing, a GP collection listing and a GP detail, and
 * all three follow the same path. Each Route wraps its Screen in RouteHost. The Screen gets its
 * view model through Hilt, collects uiState, composes an Effects function, reports the screen view
 * to the analytics tracker and draws a Content function. Content shows an error screen when
 * state.error is set and otherwise a paged grid or list. Every action (retry, refresh, paging,
 * lifecycle resume) goes back as a UiIntent through the view model's sendAction, and one-off
 * effects from viewModel.effect are handed to handleScreenEffect.
 */
@file:JvmName("ComposeScreens")

package app.browse.config

import app.analytics.LocalAnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navhost.RouteHost
import app.tracking.TrackScreenComposable
import common.rememberLinkLauncher
import app.defaults.CollectionDestination
import app.defaults.GpCollection as GpCollectionDestination
import app.defaults.GpDetailDestination
import effects.CollectEffects
import effects.handleScreenEffect
import effects.rememberBrowserLauncher
import app.orientation.mode.ErrorInfo
import app.ui.error.GeneralErrorScreen
import app.ui.error.defaultErrorColors
import app.ui.lifecycle.LifecycleEffect
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingAction
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingScreenState
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingAction
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingScreenState
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailAction
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailScreenState
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailViewModel
import grid.GridColumns
import image.RemoteImage
import kotlinx.coroutines.flow.Flow
import lists.PagedList
import mediautil.imageSourceOf
import locals.LocalWebViewLauncher
import locals.LocalModalNavigator
import paging.EmptyListMessage
import paging.LoadingIndicator
import paging.PagedGrid
import theme.cardShape
import app.mvi.UiIntent

@Composable
fun CollectionListingScreen(viewModel: CollectionListingViewModel = hiltViewModel()) {
    val analyticsTracker = LocalAnalyticsTracker.current
    // Reading state.value in this function makes it recompose on each new uiState, so the
    // tracking, effects and content below all work from the same snapshot.
    val state = viewModel.uiState.collectAsState()

    // The screen view is only reported once the content has loaded.
    if (!state.value.isLoading) {
        // Because this call sits inside the branch, it is not part of the composition while
        // isLoading is true; it only enters once a state with isLoading false arrives.
        TrackScreenComposable { analyticsTracker.trackCollectionListingScreen() }
    }

    // Effects and content receive the same state value and the same sendAction reference, so
    // intents from either side reach the one view model.
    CollectionListingEffects(state.value, viewModel.effect, viewModel::sendAction)
    CollectionListingContent(state.value, viewModel::sendAction)
}

@Composable
fun CollectionListingRoute(destination: CollectionDestination) {
    // The screen is built with its default argument, so hiltViewModel supplies the view model; all
    // three Route functions here pass the same three flags to RouteHost.
    RouteHost(destination, true, false, false) { CollectionListingScreen() }
}

/**
 * The three error composables differ only in the retry intent they send:
 * CollectionListingAction.Retry here, GpCollectionListingAction.Retry and GpDetailAction.OnRetry
 * below. Each passes the theme background as the first colour and two transparent colours after
 * it.
 */
@Composable
fun CollectionListingError(error: ErrorInfo, onAction: (UiIntent) -> Unit) {
    val colors = defaultErrorColors(MaterialTheme.colorScheme.background, Color.Transparent, Color.Transparent)
    GeneralErrorScreen(error, buttonColors = colors, onRetryClick = { onAction(CollectionListingAction.Retry) })
}

@Composable
fun GpCollectionListingError(error: ErrorInfo, onAction: (UiIntent) -> Unit) {
    val colors = defaultErrorColors(MaterialTheme.colorScheme.background, Color.Transparent, Color.Transparent)
    GeneralErrorScreen(error, buttonColors = colors, onRetryClick = { onAction(GpCollectionListingAction.Retry) })
}

@Composable
fun GpDetailError(error: ErrorInfo, onAction: (UiIntent) -> Unit) {
    val colors = defaultErrorColors(MaterialTheme.colorScheme.background, Color.Transparent, Color.Transparent)
    GeneralErrorScreen(error, buttonColors = colors, onRetryClick = { onAction(GpDetailAction.OnRetry) })
}

/**
 * Unlike CollectionListingScreen, this screen reports its view without waiting for isLoading and
 * hands the whole current state to the tracker.
 */
@Composable
fun GpCollectionListingScreen(viewModel: GpCollectionListingViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val analyticsTracker = LocalAnalyticsTracker.current

    GpCollectionListingEffects(state.value, viewModel.effect, viewModel::sendAction)
    TrackScreenComposable { analyticsTracker.trackGpCollectionListingScreen(state.value) }
    GpCollectionListingContent(state.value, viewModel::sendAction)
}

@Composable
fun GpCollectionListingRoute(destination: GpCollectionDestination) {
    RouteHost(destination, true, false, false) { GpCollectionListingScreen() }
}

@Composable
fun GpDetailRoute(destination: GpDetailDestination) {
    RouteHost(destination, true, false, false) { GpDetailScreen() }
}

@Composable
fun GpDetailScreen(viewModel: GpDetailViewModel = hiltViewModel()) {
    val analyticsTracker = LocalAnalyticsTracker.current
    val state = viewModel.uiState.collectAsState()

    GpDetailEffects(state.value, viewModel.effect, viewModel::sendAction)
    // As in the GP collection screen, tracking has no loading check and receives the current state
    // value.
    TrackScreenComposable { analyticsTracker.trackGpDetailScreen(state.value) }
    GpDetailContent(state.value, viewModel::sendAction)
}

/**
 * Collects one-off effects and forwards lifecycle resumes; the two GP variants below do the same
 * with their own state and action types.
 */
@Composable
fun CollectionListingEffects(
    state: CollectionListingScreenState,
    effects: Flow<Any>,
    onAction: (UiIntent) -> Unit,
) {
    val navigator = LocalModalNavigator.current
    val browserLauncher = rememberBrowserLauncher()
    val linkLauncher = rememberLinkLauncher()
    val linkHandler = LocalWebViewLauncher.current

    // Resume is sent on each onResume, so the view model hears about every return to the screen,
    // not only the first.
    LifecycleEffect(onResume = { onAction(CollectionListingAction.Resume) })
    // The handler lambda captures the state from this composition. Because effects are typed Any,
    // deciding what each effect means is left to handleScreenEffect, together with the navigator,
    // browser launcher, link launcher and web view launcher.
    CollectEffects(effects, null) { effect ->
        handleScreenEffect(
            effect = effect,
            linkLauncher = linkLauncher,
            linkHandler = linkHandler,
            state = state,
            navigator = navigator,
            browserLauncher = browserLauncher,
        )
    }
}

@Composable
fun GpCollectionListingEffects(
    state: GpCollectionListingScreenState,
    effects: Flow<Any>,
    onAction: (UiIntent) -> Unit,
) {
    val navigator = LocalModalNavigator.current
    val browserLauncher = rememberBrowserLauncher()
    val linkLauncher = rememberLinkLauncher()
    val linkHandler = LocalWebViewLauncher.current

    LifecycleEffect(onResume = { onAction(GpCollectionListingAction.Resume) })
    CollectEffects(effects, null) { effect ->
        handleScreenEffect(
            effect = effect,
            linkHandler = linkHandler,
            state = state,
            linkLauncher = linkLauncher,
            navigator = navigator,
            browserLauncher = browserLauncher,
        )
    }
}

@Composable
fun GpDetailEffects(
    state: GpDetailScreenState,
    effects: Flow<Any>,
    onAction: (UiIntent) -> Unit,
) {
    val navigator = LocalModalNavigator.current
    val browserLauncher = rememberBrowserLauncher()
    val linkLauncher = rememberLinkLauncher()
    val linkHandler = LocalWebViewLauncher.current

    LifecycleEffect(onResume = { onAction(GpDetailAction.Resume) })
    CollectEffects(effects, null) { effect ->
        handleScreenEffect(
            effect = effect,
            linkLauncher = linkLauncher,
            linkHandler = linkHandler,
            state = state,
            navigator = navigator,
            browserLauncher = browserLauncher,
        )
    }
}

@Composable
fun TitleCard(title: String?, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.cardShape(),
    ) {
        // A null title is shown as an empty string, so the card still renders with a blank button.
        TextButton(onClick = onClick) { Text(text = title ?: "") }
    }
}

@Composable
fun CollectionListingContent(state: CollectionListingScreenState, onAction: (UiIntent) -> Unit) {
    // An error takes precedence: while state.error is non-null the list is not composed at all,
    // even if items are already loaded.
    if (state.error != null) {
        CollectionListingError(state.error, onAction)
    } else {
        CollectionListingList(state, onAction)
    }
}

@Composable
fun GpCollectionListingContent(state: GpCollectionListingScreenState, onAction: (UiIntent) -> Unit) {
    if (state.error != null) {
        GpCollectionListingError(state.error, onAction)
    } else {
        GpCollectionListingList(state, onAction)
    }
}

@Composable
fun GpDetailContent(state: GpDetailScreenState, onAction: (UiIntent) -> Unit) {
    if (state.error != null) {
        GpDetailError(state.error, onAction)
    } else {
        GpDetailList(state, onAction)
    }
}

@Composable
fun CollectionListingList(state: CollectionListingScreenState, onAction: (UiIntent) -> Unit) {
    // The view model owns paging. The refresh and next-page callbacks only send intents, and the
    // grid reads progress back from isLoading, isFullListLoading and isRefreshing. totalElements
    // is passed in both count positions.
    PagedGrid(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape),
        state.totalElements,
        state.items,
        GridColumns(),
        PaddingValues(16.dp),
        null,
        state.isLoading,
        state.isFullListLoading,
        state.totalElements,
        0,
        null,
        Arrangement.spacedBy(5.dp),
        Arrangement.spacedBy(5.dp),
        null,
        { LoadingIndicator() },
        { EmptyListMessage() },
        { onAction(CollectionListingAction.Refresh) },
        { onAction(CollectionListingAction.LoadNextPage) },
        state.isRefreshing,
    ) { item -> CollectionItem(item, onAction) }
}

@Composable
fun GpCollectionListingList(state: GpCollectionListingScreenState, onAction: (UiIntent) -> Unit) {
    // The Column only fills the width; the header image, when present, sits above the list.
    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background, RectangleShape)) {
        // The header image takes the place of the list's top padding.
        val topPadding: Dp
        // Example: a null, empty or whitespace-only URL gives no image and 16.dp top padding. A
        // non-blank URL draws the image with 16.dp bottom padding and sets the list's top padding
        // to 0.dp, so the gap above the first item stays 16.dp either way.
        if (state.headerImageUrl != null && !state.headerImageUrl.isBlank()) {
            RemoteImage(
                imageSourceOf(state.headerImageUrl ?: ""),
                false,
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                onClick = {},
            )
            // topPadding is a val with no initializer, so each branch must assign it exactly once
            // for the code to compile.
            topPadding = 0.dp
        } else {
            topPadding = 16.dp
        }

        // items.size fills both count positions, the item-selection callback is a no-op, and
        // GpCollectionListingItem receives the whole state along with each item. Refresh sends
        // Refresh, the end-of-list callback sends LoadMore, and the refreshing flag is fixed at
        // false.
        PagedList(
            state.items.size,
            state.items,
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape).padding(horizontal = 16.dp),
            false,
            null,
            state.isContentLoading,
            state.isLoading,
            state.items.size,
            0,
            null,
            PaddingValues(top = topPadding, bottom = 16.dp),
            Arrangement.spacedBy(5.dp),
            null,
            null,
            { LoadingIndicator() },
            { EmptyListMessage() },
            { _ -> },
            { onAction(GpCollectionListingAction.Refresh) },
            { onAction(GpCollectionListingAction.LoadMore) },
            false,
            null,
            null,
        ) { item -> GpCollectionListingItem(item, state, onAction) }
    }
}

@Composable
fun GpDetailList(state: GpDetailScreenState, onAction: (UiIntent) -> Unit) {
    // Same PagedList call shape as the GP collection list, but with 16.dp item spacing and uniform
    // 16.dp padding. It passes isLoading and showSpinner in the two loading positions, sends
    // LoadNextPage for paging and passes isRefreshing through.
    PagedList(
        state.items.size,
        state.items,
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background, RectangleShape),
        false,
        null,
        state.isLoading,
        state.showSpinner,
        state.items.size,
        0,
        null,
        PaddingValues(16.dp),
        Arrangement.spacedBy(16.dp),
        null,
        null,
        { LoadingIndicator() },
        { EmptyListMessage() },
        { _ -> },
        { onAction(GpDetailAction.Refresh) },
        { onAction(GpDetailAction.LoadNextPage) },
        state.isRefreshing,
        null,
        null,
    ) { item -> GpDetailItem(item, onAction) }
}
