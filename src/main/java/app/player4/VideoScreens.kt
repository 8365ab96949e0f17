/*
 * Compose screens for video playback: a landscape player screen, a video detail screen with
 * collapsing info and tab headers over a pager, and a related-videos list. Each screen collects
 * its view model's uiState as Compose state and passes the value down. Effect flows go to
 * CollectEffects handlers, and user input returns to the view model as Action values through
 * setAction. Each screen picks loading, error or content from fields of its state. The player
 * screens share one MutableState<PlayerHandle?> that lifecycle callbacks, effect handlers and the
 * player view all read.
 */
package app.player4

import android.content.pm.ActivityInfo
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.analytics.LocalAnalyticsTracker
import appstate.AppVisibilityEffect
import app.content4.VideoEntity
import chips.SelectableChip
import collapsing.CollapsingHeaderLayout
import com.fennovex.officialmotogp.sso_domain.entity.User as SsoUser
import common.HeaderItem
import common.viewmodel.Action
import app.tracking.TrackScreenComposable as TrackScreen
import components.VideoAccessHeader
import app.content4.VideoRestriction
import app.modal.ModalDestinationResult as DestinationResult
import effects.CollectEffects
import effects.rememberNavigator
import app.orientation.mode.ErrorInfo
import errors.MessageError
import app.ui.error.IpErrorScreen
import app.ui.error.GeneralErrorScreen
import app.ui.error.defaultErrorColors
import app.compose2.loadSizedImage
import layoutitems.BodyItem
import lifecycleevents.OnLifecycleEvent
import locals.LocalActivity
import locals.LocalNavController
import locals.LocalPlayerController
import locals.LocalRouteNavigator
import locals.LocalActivityLauncher
import locals.LocalTopBarState
import pager.TabbedPager
import placeholders.TitlePlaceholder
import player.PlayerHandle
import scroll.ScrollDispatcher
import scrolling.ScrollCoordinator
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem.ContentItem
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem.TypeItem
import androidx.compose.foundation.layout.size
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import tabs.TabItem
import theme.AppColors
import theme.AppFonts
import app.modal.feature.ActivityLauncher
import uiutils.formatDate
import app.compose2.shimmerPlaceholder as shimmer
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType.PlaylistType
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType
import java.util.Locale
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.activity.compose.BackHandler
import app.event.AccessLevel
import app.sso.SsoType
import com.fennovex.officialmotogp.video_common.screen.VideoListingAction
import com.fennovex.officialmotogp.video_common.screen.VideoListingState
import com.fennovex.officialmotogp.video_player.screen.BaseRelatedVideosViewModel
import com.fennovex.officialmotogp.video_player.screen.BaseVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerAction
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerEffect
import com.fennovex.officialmotogp.video_player.screen.LandscapeVideoPlayerScreenState
import com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.OnDemandLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByCollectionViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPersonaliseViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPlaylistViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByTagsViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosEffect
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerEvent
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerScreenState as VideoDetailState
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerViewModel

/**
 * The chip's selected flag is supplied by the caller, and the click handler is attached to the
 * Text inside the chip.
 */
@Composable
fun VideoTabItem(tab: TabItem, selected: Boolean, onClick: () -> Unit) {
    SelectableChip(selected) {
        Text(text = tab.title, modifier = Modifier.clickable(onClick = onClick))
    }
}

/**
 * Adds 16dp padding on every side on top of the caller's modifier, around a single
 * TitlePlaceholder that receives null.
 */
@Composable
fun RelatedTitlePlaceholder(modifier: Modifier) {
    Column(modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        TitlePlaceholder(null)
    }
}

/**
 * A chip is drawn as selected when its index equals pagerState.currentPage, so the highlight
 * follows the pager and not the last click. A click does not move the pager here; it only sends
 * ItemClicked(tab.item) through onAction.
 */
@Composable
fun VideoTabs(tabs: List<TabItem>, pagerState: PagerState, onAction: (Action) -> Unit) {
    LazyRow(
        modifier = Modifier
            .background(AppColors.background)
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so items are identified by position; reordering tabs changes which
        // TabItem each position holds.
        itemsIndexed(tabs) { index, tab ->
            VideoTabItem(tab, pagerState.currentPage == index) {
                onAction(VideoPlayerEvent.ItemClicked(tab.item))
            }
        }
    }
}

/**
 * Player-level error whose retry sends LandscapePlayerAction.Retry; the list and detail variants
 * below differ only in the retry action they send.
 */
@Composable
fun PlayerError(error: ErrorInfo, onAction: (Action) -> Unit) {
    val colors = defaultErrorColors(AppColors.background)
    GeneralErrorScreen(error, buttonColors = colors, onRetryClick = { onAction(LandscapePlayerAction.Retry) })
}

/**
 * Retry sends VideoListingAction.Retry, for the related-videos list.
 */
@Composable
fun VideoListError(error: ErrorInfo, onAction: (Action) -> Unit) {
    val colors = defaultErrorColors(AppColors.background)
    GeneralErrorScreen(error, buttonColors = colors, onRetryClick = { onAction(VideoListingAction.Retry) })
}

/**
 * Retry sends VideoPlayerEvent.Refresh, for the whole detail screen.
 */
@Composable
fun VideoDetailError(error: ErrorInfo, onAction: (Action) -> Unit) {
    val colors = defaultErrorColors(AppColors.background)
    GeneralErrorScreen(error, buttonColors = colors, onRetryClick = { onAction(VideoPlayerEvent.Refresh) })
}

/**
 * Reads the router, navigator and tracker from composition locals and forwards every effect,
 * together with selectedVideoId and the click callback, to onVideoListEffect.
 */
@Composable
fun VideoListEffects(effects: Flow<RelatedVideosEffect>, selectedVideoId: Long?, onVideoClicked: (Long) -> Unit) {
    val router = LocalRouteNavigator.current
    val navigator = rememberNavigator()
    val tracker = LocalAnalyticsTracker.current
    CollectEffects(effects, null) { effect ->
        onVideoListEffect(effect, onVideoClicked, tracker, selectedVideoId, router, navigator)
    }
}

/**
 * Connects the activity lifecycle to the shared player handle. Every handle call uses ?., so
 * callbacks that arrive while the handle is null are skipped. On resume the handle resumes before
 * Expand is sent, and on pause Collapse is sent before the handle pauses. Entering the background
 * releases the handle, and entering the foreground resumes it.
 */
@Composable
fun PlayerEffects(
    playerHandle: MutableState<PlayerHandle?>,
    effects: Flow<LandscapePlayerEffect>,
    onAction: (Action) -> Unit,
) {
    val activity = LocalActivity.current
    val systemBars = rememberSystemUiController()
    val playerController = LocalPlayerController.current
    val shareHandler = LocalActivityLauncher.current
    OnLifecycleEvent(
        onCreate = { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR },
        onStart = { playerHandle.value?.start() },
        onResume = {
            playerHandle.value?.resume()
            onAction(LandscapePlayerAction.Expand)
        },
        onPause = {
            onAction(LandscapePlayerAction.Collapse)
            playerHandle.value?.pause()
        },
        onStop = { playerHandle.value?.stop() },
        onEnterForeground = { playerHandle.value?.resume() },
        onEnterBackground = { playerHandle.value?.release() },
    )
    // The key is a Boolean, so the effect runs on first composition and again whenever the handle
    // switches between null and non-null, sending Expand each time.
    LaunchedEffect(playerHandle.value != null) {
        onAction(LandscapePlayerAction.Expand)
    }
    // Intercepts system back while this is composed and sends Close instead of the default back
    // handling.
    BackHandler { onAction(LandscapePlayerAction.Close) }
    // Each player effect is applied with the activity, player controller, shared handle and system
    // UI controller.
    CollectEffects(effects, null) { effect ->
        onPlayerEffect(effect, activity, playerController, playerHandle, systemBars)
    }
}

/**
 * Shows the IP error screen with the given message, and its button sends Close instead of a retry.
 */
@Composable
fun PlayerMessageError(error: ErrorInfo, message: String, onAction: (Action) -> Unit) {
    IpErrorScreen(error, Modifier, message, false) { onAction(LandscapePlayerAction.Close) }
}

/**
 * Shared by the on-demand and live entry points below. The handle starts as null and is remembered
 * across recompositions. PlayerEffects and PlayerContent receive the same MutableState, so a value
 * written by one is seen by the other.
 */
@Composable
fun PlayerScreen(viewModel: BaseVideoPlayerViewModel) {
    val state = viewModel.uiState.collectAsState()
    val playerHandle = remember { mutableStateOf<PlayerHandle?>(null) }
    PlayerEffects(playerHandle, viewModel.effect, viewModel::setAction)
    PlayerContent(state.value, playerHandle, viewModel::setAction)
}

/**
 * Entry point for the on-demand player, with its view model supplied by Hilt.
 */
@Composable
fun VideoPlayerScreen(viewModel: OnDemandLandscapeVideoPlayerViewModel = hiltViewModel()) {
    PlayerScreen(viewModel)
}

/**
 * Declared on BoxScope so the indicator can center itself with align inside the caller's Box.
 */
@Composable
fun BoxScope.PlayerLoading() {
    CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center),
        color = AppColors.accent,
    )
}

/**
 * Decides whether the related-videos placeholders appear. The navigation argument
 * video_player_show_related is used when present, and true is used otherwise.
 */
@Composable
fun VideoDetailLoading(state: VideoDetailState, onAction: (Action) -> Unit) {
    val defaultShowRelated = true
    val key = "video_player_show_related"
    // Arguments exist only when the current ViewModelStoreOwner is a NavBackStackEntry. Any other
    // owner leads to the default.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    val bundle = arguments?.takeIf { it.containsKey(key) }
    val showRelatedArgument: Boolean? = if (bundle != null) {
        // Reads the navigation argument by the type it is stored as
        val argumentClass: KClass<*> = Boolean::class
        val value: Any? = when (argumentClass) {
            String::class -> bundle.getString(key)
            Char::class -> bundle.getChar(key)
            Int::class -> bundle.getInt(key)
            Float::class -> bundle.getFloat(key)
            Color::class -> bundle.getString(key)?.toULongOrNull()?.let { Color(it) }
            Long::class -> bundle.getLong(key)
            Double::class -> bundle.getDouble(key)
            Boolean::class -> bundle.getBoolean(key)
            else -> null
        }
        // A value that isn't a Boolean becomes null here. For example, a missing key gives null,
        // then true, and the related placeholders show; a stored false hides them.
        value as? Boolean
    } else {
        null
    }
    val showRelated = showRelatedArgument ?: defaultShowRelated
    // Placeholder layout that follows the loaded detail screen: the real header, an info
    // placeholder, then an optional related title and list.
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        VideoDetailHeader(state, onAction)
        VideoInfoPlaceholder()
        if (showRelated) {
            RelatedTitlePlaceholder(Modifier.padding(top = 8.dp))
            RelatedVideosPlaceholder()
        }
    }
}

@Composable
fun EmbeddedPlayerScreen(viewModel: LiveLandscapeVideoPlayerViewModel = hiltViewModel()) {
    PlayerScreen(viewModel)
}

/**
 * Both restriction flags are null while the video is null; otherwise each is true only for its own
 * restriction type. The arguments are positional, so their order must match VideoAccessHeader's
 * parameter list.
 */
@Composable
fun VideoDetailHeader(state: VideoDetailState, onAction: (Action) -> Unit) {
    val video = state.video
    VideoAccessHeader(
        state.isLoading,
        video?.title,
        state.user,
        video?.videoRestrictionType?.let { it == VideoRestriction.REGISTER },
        video?.videoRestrictionType?.let { it == VideoRestriction.PASS },
        { onAction(VideoPlayerEvent.RefreshToken) },
        { onAction(VideoPlayerEvent.NavigateTo(SsoType.LOGIN)) },
        { onAction(VideoPlayerEvent.AccessChanged(AccessLevel.PREMIUM)) },
    )
}

@Composable
fun PlayerView(onAction: (Action) -> Unit, video: PlayerVideo, playerHandle: MutableState<PlayerHandle?>) {
    // onAction is passed only to the factory. A later onAction lambda is never handed to the view,
    // because update rebinds only the video and the handle.
    val activity = LocalActivity.current
    // factory builds the view once. update rebinds video and handle on each recomposition that
    // changes them, without recreating the view.
    AndroidView(
        factory = { context -> createPlayerView(context, activity, video, playerHandle, onAction) },
        modifier = Modifier.fillMaxSize(),
        update = { view -> view.bind(video, playerHandle) },
    )
}

/**
 * Non-scrollable list of placeholder items with 16dp side padding and 5dp gaps.
 */
@Composable
fun RelatedVideosPlaceholderList() {
    LazyColumn(
        modifier = Modifier.background(AppColors.background).fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        userScrollEnabled = false,
    ) {
        videoPlaceholderItems()
    }
}

/**
 * selectedVideoId is passed through unchanged to the list content, where it drives scrolling.
 */
@Composable
fun VideoList(
    scrollDispatcher: ScrollDispatcher,
    state: VideoListingState,
    selectedVideoId: Long?,
    onAction: (Action) -> Unit,
) {
    val error = state.error
    // An error replaces the whole list, with retry wired to VideoListingAction.Retry.
    if (error != null) {
        VideoListError(error, onAction)
    } else {
        VideoListContent(scrollDispatcher, state, selectedVideoId, onAction)
    }
}

@Composable
fun PlayerContent(state: LandscapeVideoPlayerScreenState, playerHandle: MutableState<PlayerHandle?>, onAction: (Action) -> Unit) {
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        val video = state.video
        // An explicit error takes priority. Without one, any non-null ipAddressError is turned
        // into MessageError. For example, error=null with ipAddressError="x" gives MessageError,
        // and a set error wins even when an IP error is also present.
        val error = state.error ?: state.ipAddressError?.let { MessageError }
        // Loading takes precedence over error, and error over video. With none of them set the
        // box stays empty.
        if (state.isLoading) {
            PlayerLoading()
        } else if (error != null) {
            // Only MessageError shows the IP screen with the message. orEmpty gives "" when
            // state.error itself is MessageError and ipAddressError is null.
            if (error == MessageError) {
                PlayerMessageError(error, state.ipAddressError.orEmpty(), onAction)
            } else {
                PlayerError(error, onAction)
            }
        } else if (video != null) {
            PlayerView(onAction, video, playerHandle)
        }
    }
}

/**
 * An error replaces all detail content, and its retry sends VideoPlayerEvent.Refresh.
 */
@Composable
fun VideoDetail(state: VideoDetailState, playerHandle: MutableState<PlayerHandle?>, onAction: (Action) -> Unit) {
    val error = state.error
    if (error != null) {
        VideoDetailError(error, onAction)
    } else {
        VideoDetailContent(state, playerHandle, onAction)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoListContent(
    scrollDispatcher: ScrollDispatcher,
    state: VideoListingState,
    selectedVideoId: Long?,
    onAction: (Action) -> Unit,
) {
    val listState = rememberLazyListState()
    // Created once per composition, so its internal state survives recompositions.
    val scrollCoordinator = remember { ScrollCoordinator(2) }
    // Assigned on every recomposition, but the lambda is remembered per listState. The dispatcher
    // therefore keeps the same instance and sends scroll events, together with this list's state,
    // to the coordinator.
    scrollDispatcher.dispatcher = remember(listState) {
        { event -> scrollCoordinator.onScrollEvent(event, listState) }
    }
    // remember has no key, so this holds the first selectedVideoId and later changes do not reset
    // it. It is handed to the scroll helper with the current id.
    val selectedVideo = remember { mutableStateOf(selectedVideoId) }
    // Runs again each time selectedVideoId changes, with the list state from the current
    // composition.
    LaunchedEffect(selectedVideoId) {
        scrollToSelectedVideo(selectedVideoId, state, selectedVideo, listState)
    }
    // Overscroll configuration is set to null for everything inside, so the list shows no
    // overscroll effect.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        VideoListItems(state, scrollCoordinator, listState, onAction, selectedVideoId)
    }
}

@Composable
fun VideoDetailContent(state: VideoDetailState, playerHandle: MutableState<PlayerHandle?>, onAction: (Action) -> Unit) {
    if (!state.isLoading) {
        val sections = state.items
        // A section-content view model is obtained only when a ContentItem exists. Otherwise it
        // stays null.
        val sectionContentViewModel: VideoPlayerViewModel? =
            if (sections.firstOrNull { it is ContentItem } == null) {
                null
            } else {
                hiltViewModel()
            }
        // Only the first TypeItem decides which related-videos view model is used; any later
        // TypeItems are ignored.
        val listSection = sections.filterIsInstance<TypeItem>().firstOrNull()
        val listViewModel: BaseRelatedVideosViewModel? = if (listSection == null) {
            null
        } else {
            // Related and Featured are compared by equality, while category lists are matched by
            // type. A PlaylistType value is passed to the assisted factory.
            val listType = listSection.type
            // Tags, playlist and collection types are matched with is, and the personalised type
            // is compared by equality.
            if (listType is VideoPlayerType.TagsType) {
                hiltViewModel<RelatedVideosByTagsViewModel>()
            } else if (listType is PlaylistType) {
                hiltViewModel<RelatedVideosByPlaylistViewModel>()
            } else if (listType == VideoPlayerType.PersonalisedType) {
                hiltViewModel<RelatedVideosByPersonaliseViewModel>()
            } else if (listType is VideoPlayerType.CollectionType) {
                hiltViewModel<RelatedVideosByCollectionViewModel>()
            } else {
                // Any other type throws during composition, so a TypeItem with an unmapped
                // VideoPlayerType cannot be shown.
                throw NoWhenBranchMatchedException()
            }
        }
        // remember(sections) captures state and both view models as they were when sections last
        // changed. derivedStateOf then recomputes the tabs only when snapshot state read inside
        // buildTabItems changes.
        val tabs = remember(sections) {
            derivedStateOf { buildTabItems(state, sectionContentViewModel, listViewModel) }
        }
        // pageCount reads tabs.value, so the page count follows the current tab list.
        val pagerState = rememberPagerState(pageCount = { tabs.value.size })
        // Keyed on pagerState, so a single observer of the selected page runs for as long as this
        // pager state is kept. It receives the shared player handle.
        LaunchedEffect(pagerState) {
            observeSelectedPage(playerHandle, pagerState)
        }
        Column(Modifier.fillMaxSize()) {
            VideoDetailHeader(state, onAction)
            // Info and tabs are collapsing headers identified by their string keys, and the tab
            // pager is the body beneath them.
            CollapsingHeaderLayout(
                null,
                AppColors.background,
                HeaderItem("video_info_header") { VideoInfo(state = state, onAction = onAction) },
                HeaderItem("video_tabs_header") { VideoTabs(tabs.value, pagerState, onAction) },
                BodyItem { VideoTabsContent(state, pagerState, onAction, tabs.value) },
            )
        }
    } else {
        VideoDetailLoading(state, onAction)
    }
}

@Composable
fun VideoInfo(modifier: Modifier = Modifier, state: VideoDetailState, onAction: (Action) -> Unit) {
    Column(
        modifier = modifier
            .background(AppColors.surface)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        val video = state.video
        Spacer(Modifier.height(16.dp))
        Text(
            text = if (video != null) video.subtitle.uppercase(Locale.ROOT) else "",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.accent,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.headline,
                lineHeight = 18.sp,
            ),
        )
        Spacer(Modifier.height(6.dp))
        // No maxLines is set, so the title wraps onto as many lines as it needs.
        Text(
            text = video?.title?.uppercase(Locale.ROOT) ?: "",
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.headline,
                lineHeight = 26.sp,
            ),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = video?.description ?: "",
            color = AppColors.textPrimary.copy(alpha = 0.7f),
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.body,
                lineHeight = 21.sp,
            ),
        )
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            val publishedAt = video?.date
            // The date is formatted only when the video has one; otherwise the row shows an empty
            // string.
            val formattedDate = if (publishedAt == null) null else formatDate(publishedAt)
            // weight(1f) gives the date all the row width not taken by the logo.
            Text(
                text = formattedDate ?: "",
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.body,
                    lineHeight = 15.sp,
                ),
            )
            val sponsorLogoUrl = video?.sponsorLogoUrl
            // The sponsor logo is shown only when a URL exists, at a fixed 60x14dp.
            if (sponsorLogoUrl != null) {
                loadSizedImage(sponsorLogoUrl, Modifier.size(60.dp, 14.dp))
            }
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shimmer boxes at the widths of the loaded info block: subtitle 40%, title full, two description
 * lines, date 30%.
 */
@Composable
fun VideoInfoPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(AppColors.surface)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(16.dp))
        Box(Modifier.fillMaxWidth(0.4f).height(24.dp).shimmer(visible = true))
        Spacer(Modifier.height(6.dp))
        Box(Modifier.fillMaxWidth(1f).height(24.dp).shimmer(visible = true))
        Spacer(Modifier.height(16.dp))
        // This box has a square bottom-start corner and the next one square top corners, so the
        // two lines meet along the left edge as one stepped block.
        Box(
            Modifier.fillMaxWidth(1f).height(24.dp)
                .shimmer(visible = true, shape = RoundedCornerShape(4.dp, 4.dp, 4.dp, 0.dp))
        )
        Box(
            Modifier.fillMaxWidth(0.5f).height(24.dp)
                .shimmer(visible = true, shape = RoundedCornerShape(0.dp, 0.dp, 4.dp, 4.dp))
        )
        Spacer(Modifier.height(16.dp))
        Box(Modifier.fillMaxWidth(0.3f).height(24.dp).shimmer(visible = true))
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun VideoCardView(card: VideoEntity) {
    VideoCardDetails(card)
}

/**
 * Unlike PlayerScreen, the handle here starts as a PlayerHandle instead of null.
 */
@Composable
fun VideoDetailScreen(viewModel: VideoPlayerViewModel = hiltViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val navigator = rememberNavigator()
    val launcher = ActivityLauncher(LocalContext.current)
    val topBarState = LocalTopBarState.current
    val shareHandler = LocalActivityLauncher.current
    val tracker = LocalAnalyticsTracker.current
    val activity = LocalActivity.current
    val playerHandle = remember { mutableStateOf<PlayerHandle?>(PlayerHandle(2)) }
    val backStackEntry = LocalNavController.current.currentBackStackEntry
    // Result handed back by a destination opened from this screen
    val resultLiveData = backStackEntry?.savedStateHandle?.getLiveData<DestinationResult>("destination_result")
    val result = if (resultLiveData == null) null else resultLiveData.observeAsState()
    // Runs again each time a new result value arrives, and hands the State, the entry and the view
    // model to onDestinationResult.
    LaunchedEffect(result?.value) {
        onDestinationResult(result, backStackEntry, viewModel)
    }
    val video = state.value.video
    // Screen tracking is composed only once a video is loaded.
    if (video != null) {
        TrackScreen(onTrack = { tracker.trackVideo(video) })
    }
    // Orientation follows the sensor from onStart, and is reset to unspecified when the app enters
    // the foreground.
    OnLifecycleEvent(
        onStart = { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR },
        onEnterForeground = { activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED },
    )
    // The first callback sends None and the second sends Idle; which visibility change each
    // belongs to is set by AppVisibilityEffect's parameter order.
    AppVisibilityEffect(
        { viewModel.setAction(VideoPlayerEvent.None) },
        { viewModel.setAction(VideoPlayerEvent.Idle) },
    )
    // Keyed on the video, so the top bar is updated on each video change. The State is passed
    // instead of its value.
    LaunchedEffect(state.value.video) {
        updateTopBar(topBarState, state)
    }
    // Detail effects receive the navigator, the activity launcher, the share handler, the tracker
    // and the shared player handle.
    CollectEffects(viewModel.effect, null) { effect ->
        onVideoDetailEffect(effect, navigator, launcher, shareHandler, tracker, playerHandle)
    }
    VideoDetail(state.value, playerHandle, viewModel::setAction)
}

/**
 * The view model is passed in by the caller instead of coming from Hilt. Effects and list content
 * both receive the same selectedVideoId.
 */
@Composable
fun VideoListScreen(
    modifier: Modifier = Modifier,
    viewModel: BaseRelatedVideosViewModel,
    selectedVideoId: Long?,
    scrollDispatcher: ScrollDispatcher,
    onVideoClicked: (Long) -> Unit,
) {
    val state = viewModel.uiState.collectAsState()
    VideoListEffects(viewModel.effect, selectedVideoId, onVideoClicked)
    VideoList(scrollDispatcher, state.value, selectedVideoId, viewModel::setAction)
}

@Composable
fun RelatedVideosPlaceholder(modifier: Modifier = Modifier) {
    RelatedVideosPlaceholderList()
}

@Composable
fun VideoTabPages(
    selectedVideoId: Long?,
    scrollDispatcher: ScrollDispatcher,
    tabs: List<TabItem>,
    pagerState: PagerState,
    onAction: (Action) -> Unit,
) {
    // Titles are taken in tab order, so the page index lines up with both titles and tabs.
    val titles = tabs.map { it.title }
    TabbedPager(
        modifier = Modifier.fillMaxSize(),
        titles = titles,
        content = { page -> VideoTabPage(tabs[page], selectedVideoId, scrollDispatcher, onAction) },
        pagerState = pagerState,
    )
}
