@file:JvmName("ComposeScreens")

package app.browse.config

import analytics.LocalAnalyticsTracker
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
import app.theme2.ThemeColors
import com.bumptech.glide.c_2
import common.TrackScreenComposable
import common.rememberLinkLauncher
import app.defaults.CollectionDestination
import app.defaults.GpCollectionDestination
import app.defaults.GpDetailDestination
import effects.CollectEffects
import effects.handleScreenEffect
import effects.rememberBrowserLauncher
import app.orientation.mode.ErrorInfo
import errorscreen.ErrorScreen
import errorscreen.errorScreenColors
import events.OnScreenResumed
import grid.GridColumns
import image.RemoteImage
import kotlinx.coroutines.flow.Flow
import lists.PagedList
import mediautil.imageSourceOf
import navigation.LocalLinkHandler
import navigation.LocalNavigator
import paging.EmptyListMessage
import paging.LoadingIndicator
import paging.PagedGrid
import theme.cardShape
import viewmodel.Action

/**
 * The view model comes from hiltViewModel(), so it is scoped to the nearest ViewModelStoreOwner,
 * usually the navigation entry, and outlives recomposition.
 */
@Composable
fun CollectionListingScreen(viewModel: CollectionListingViewModel = hiltViewModel()) {
    val analyticsTracker = LocalAnalyticsTracker.current
    val state = viewModel.state.collectAsState()

    // The screen view is only reported once the content has loaded.
    if (state.value.isContentLoaded) {
        TrackScreenComposable { analyticsTracker.trackCollectionListingScreen() }
    }

    // Effects are set up before the content, so effect collection and resume handling start in the
    // same composition that first draws the screen.
    CollectionListingEffects(state.value, viewModel.effects, viewModel::setAction)
    CollectionListingContent(state.value, viewModel::setAction)
}

@Composable
fun CollectionListingRoute(destination: CollectionDestination) {
    c_2.f(destination, true, false, false) { CollectionListingScreen() }
}

@Composable
fun CollectionListingError(error: ErrorInfo, onAction: (Action) -> Unit) {
    // Retry sends CollectionListingAction.Retry, so this error screen is only for the collection
    // listing view model.
    val colors = errorScreenColors(ThemeColors.background, Color.Transparent, Color.Transparent)
    ErrorScreen(error, colors = colors, onRetry = { onAction(CollectionListingAction.Retry) })
}

@Composable
fun GpCollectionListingError(error: ErrorInfo, onAction: (Action) -> Unit) {
    // Retry sends GpCollectionListingAction.Retry, so this error screen is only for that screen.
    val colors = errorScreenColors(ThemeColors.background, Color.Transparent, Color.Transparent)
    ErrorScreen(error, colors = colors, onRetry = { onAction(GpCollectionListingAction.Retry) })
}

@Composable
fun GpDetailError(error: ErrorInfo, onAction: (Action) -> Unit) {
    // Retry sends GpDetailAction.Retry, so this error screen is only for the detail screen.
    val colors = errorScreenColors(ThemeColors.background, Color.Transparent, Color.Transparent)
    ErrorScreen(error, colors = colors, onRetry = { onAction(GpDetailAction.Retry) })
}

@Composable
fun GpCollectionListingScreen(viewModel: GpCollectionListingViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val analyticsTracker = LocalAnalyticsTracker.current

    GpCollectionListingEffects(state.value, viewModel.effects, viewModel::setAction)
    // Unlike the collection listing, this screen view is reported whatever the load state, and the
    // current state is passed to the tracker.
    TrackScreenComposable { analyticsTracker.trackGpCollectionListingScreen(state.value) }
    GpCollectionListingContent(state.value, viewModel::setAction)
}

@Composable
fun GpCollectionListingRoute(destination: GpCollectionDestination) {
    c_2.f(destination, true, false, false) { GpCollectionListingScreen() }
}

@Composable
fun GpDetailRoute(destination: GpDetailDestination) {
    c_2.f(destination, true, false, false) { GpDetailScreen() }
}

@Composable
fun GpDetailScreen(viewModel: GpDetailViewModel = hiltViewModel()) {
    val analyticsTracker = LocalAnalyticsTracker.current
    val state = viewModel.state.collectAsState()

    GpDetailEffects(state.value, viewModel.effects, viewModel::setAction)
    // Reported whatever the load state, with the current state passed to the tracker.
    TrackScreenComposable { analyticsTracker.trackGpDetailScreen(state.value) }
    GpDetailContent(state.value, viewModel::setAction)
}

@Composable
fun CollectionListingEffects(
    state: CollectionListingScreenState,
    effects: Flow<Any>,
    onAction: (Action) -> Unit,
) {
    val navigator = LocalNavigator.current
    val browserLauncher = rememberBrowserLauncher()
    val linkLauncher = rememberLinkLauncher()
    val linkHandler = LocalLinkHandler.current

    // Sends Resume each time the screen resumes, so the view model can react when the user comes
    // back to this screen.
    OnScreenResumed(onResume = { onAction(CollectionListingAction.Resume) })
    // The handler gets the state from the latest composition, so navigation and link effects see
    // the values on screen at that time.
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
    onAction: (Action) -> Unit,
) {
    val navigator = LocalNavigator.current
    val browserLauncher = rememberBrowserLauncher()
    val linkLauncher = rememberLinkLauncher()
    val linkHandler = LocalLinkHandler.current

    // Sends Resume each time the screen resumes.
    OnScreenResumed(onResume = { onAction(GpCollectionListingAction.Resume) })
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
    onAction: (Action) -> Unit,
) {
    val navigator = LocalNavigator.current
    val browserLauncher = rememberBrowserLauncher()
    val linkLauncher = rememberLinkLauncher()
    val linkHandler = LocalLinkHandler.current

    // Sends Resume each time the screen resumes.
    OnScreenResumed(onResume = { onAction(GpDetailAction.Resume) })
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
        // A null title shows as empty text, but the button is still drawn and still clickable.
        TextButton(onClick = onClick) { Text(text = title ?: "") }
    }
}

@Composable
fun CollectionListingContent(state: CollectionListingScreenState, onAction: (Action) -> Unit) {
    // An error replaces the whole list, including items that already loaded, until Retry clears
    // it.
    if (state.error != null) {
        CollectionListingError(state.error, onAction)
    } else {
        CollectionListingList(state, onAction)
    }
}

@Composable
fun GpCollectionListingContent(state: GpCollectionListingScreenState, onAction: (Action) -> Unit) {
    // An error replaces the whole list until Retry clears it.
    if (state.error != null) {
        GpCollectionListingError(state.error, onAction)
    } else {
        GpCollectionListingList(state, onAction)
    }
}

@Composable
fun GpDetailContent(state: GpDetailScreenState, onAction: (Action) -> Unit) {
    // An error replaces the whole list until Retry clears it.
    if (state.error != null) {
        GpDetailError(state.error, onAction)
    } else {
        GpDetailList(state, onAction)
    }
}

@Composable
fun CollectionListingList(state: CollectionListingScreenState, onAction: (Action) -> Unit) {
    PagedGrid(
        Modifier.fillMaxSize().background(ThemeColors.background, RectangleShape),
        state.totalCount,
        state.items,
        GridColumns(),
        PaddingValues(16.dp),
        null,
        state.isLoading,
        state.isLoadingMore,
        state.totalCount,
        0,
        null,
        Arrangement.spacedBy(5.dp),
        Arrangement.spacedBy(5.dp),
        null,
        { LoadingIndicator() },
        { EmptyListMessage() },
        { onAction(CollectionListingAction.Refresh) },
        { onAction(CollectionListingAction.LoadMore) },
        state.isRefreshing,
    ) { item -> CollectionItem(item, onAction) }
}

@Composable
fun GpCollectionListingList(state: GpCollectionListingScreenState, onAction: (Action) -> Unit) {
    // The header image sits in the Column outside the PagedList, so it stays fixed above the list
    // and does not scroll with the items.
    Column(modifier = Modifier.fillMaxWidth().background(ThemeColors.background, RectangleShape)) {
        // The header image takes the place of the list's top padding.
        val topPadding: Dp
        // A null or blank header URL shows no header image and gives the list the usual 16.dp top
        // padding instead.
        if (state.headerImageUrl != null && !state.headerImageUrl.isBlank()) {
            RemoteImage(
                imageSourceOf(state.headerImageUrl ?: ""),
                false,
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                onClick = {},
            )
            // The image already has 16.dp of bottom padding, so the list adds no top padding of
            // its own and the gap under the image stays 16.dp rather than 32.dp.
            topPadding = 0.dp
        } else {
            topPadding = 16.dp
        }

        PagedList(
            state.totalCount,
            state.items,
            Modifier.fillMaxSize().background(ThemeColors.background, RectangleShape).padding(horizontal = 16.dp),
            false,
            null,
            state.isLoading,
            state.isLoadingMore,
            state.totalCount,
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
fun GpDetailList(state: GpDetailScreenState, onAction: (Action) -> Unit) {
    // Detail items are spaced 16.dp apart, wider than the 5.dp used in the listings.
    PagedList(
        state.totalCount,
        state.items,
        Modifier.fillMaxSize().background(ThemeColors.background, RectangleShape),
        false,
        null,
        state.isLoading,
        state.isLoadingMore,
        state.totalCount,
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
        { onAction(GpDetailAction.LoadMore) },
        state.isRefreshing,
        null,
        null,
    ) { item -> GpDetailItem(item, onAction) }
}
