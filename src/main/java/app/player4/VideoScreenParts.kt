package app.player4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.analytics3.DestinationScreen
import app.analytics3.EventDispatcher
import app.compose2.loadSizedImage
import app.compose2.shimmerPlaceholder
import app.content4.VideoEntity
import app.modal.ModalDestinationResult
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.navigation4.PlayerJustById
import app.navigation4.addCollectionType
import app.player6.VideoPlayerManager
import app.tabs.VideoPlayerItem as VideoScreenDestination
import app.ui.error.GeneralErrorScreen
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_common.screen.VideoListingAction
import com.fennovex.officialmotogp.video_common.screen.VideoListingState
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import com.fennovex.officialmotogp.video_player.entity.VideoPlayerItem
import com.fennovex.officialmotogp.video_player.screen.BaseRelatedVideosViewModel
import com.fennovex.officialmotogp.video_player.screen.LandscapePlayerEffect
import com.fennovex.officialmotogp.video_player.screen.LiveVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.ProfileEvent
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosEffect
import com.fennovex.officialmotogp.video_player.screen.ScreenEffect
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerEffect
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerScreenState
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerViewModel
import com.fennovex.officialmotogp.video_player_domain.entity.PlayerVideo
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerType
import com.fennovex.videoplayerlibrary.view.controller.FennovexPlayerControlView
import com.fennovex.videoplayerlibrary.view.localview.LocalPlayerView
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import effects.CollectEffects
import kotlinx.coroutines.flow.filterNotNull
import locals.LocalActivityLauncher
import locals.LocalNavController
import locals.PlayerController
import player.PlayerHandle
import scroll.ScrollDispatcher
import scrolling.ScrollCoordinator
import tabs.TabItem
import theme.AppColors

/*
 * The parts of the portrait player and of the players' screens (VideoScreens.kt) that no file holds, written from
 * their calls, on the graph's view models: the portrait player's VideoPlayerViewModel (id 56) with its related
 * videos' view models (35, 36, 37, 62), the landscape players' (17, 29) and the live video's (20).
 */

/** Sends one of the screen's actions to the view model (the screens hand their parts one action callback). */
@Suppress("UNCHECKED_CAST")
fun <A : Any> BaseViewModel2<*, A, *>.setAction(action: Any) = sendAction(action as A)

/** The portrait player's video was shown. */
fun EventDispatcher.trackVideo(video: VideoEntity) = dispatchScreen(DestinationScreen(VideoScreenDestination(video.title, video.id)))

/** A video's route in the player's navigation (app/navigation4's PlayerBy* routes): the portrait player. */
@Composable
fun VideoDestination(modifier: Modifier = Modifier) {
    Box(modifier) { VideoDetailScreen() }
}

/** The live video's route (LivePlayer): the live stream on offer, whose play opens the live player. */
object LiveVideoPlayerScreen {
    @Composable
    fun LiveVideoPlayerScreen(modifier: Modifier = Modifier, viewModel: LiveVideoPlayerViewModel = hiltViewModel()) {
        val state by viewModel.uiState.collectAsState()
        val launcher = LocalActivityLauncher.current
        CollectEffects(viewModel.effect, null) { effect -> if (effect is ScreenEffect.ShowVideo) launcher.openLivePlayer() }
        Box(modifier.fillMaxSize().background(AppColors.background), contentAlignment = Alignment.Center) {
            val error = state.error
            when {
                state.isLoading -> CircularProgressIndicator(color = AppColors.accent)
                error != null -> GeneralErrorScreen(error, onRetryClick = { viewModel.refresh(true) })
                else -> TextButton({ viewModel.sendAction(ProfileEvent.PlayVideoRequested) }) { Text(state.video?.title.orEmpty()) }
            }
        }
    }
}

/** The tabs under the portrait player, one per item of the state; a tab whose view model is not given is left out. */
fun buildTabItems(state: VideoPlayerScreenState, sectionContent: VideoPlayerViewModel?, list: BaseRelatedVideosViewModel?): List<TabItem> =
    state.items.mapNotNull { item ->
        when (item) {
            is VideoPlayerItem.ContentItem -> sectionContent?.let { TabItem(item, null) }
            is VideoPlayerItem.TypeItem -> list?.let { TabItem(item, it) }
        }
    }

/** Turns the pager to the page that the player's handle names, each time it names one. */
suspend fun observeSelectedPage(playerHandle: MutableState<PlayerHandle?>, pagerState: PagerState) {
    snapshotFlow { playerHandle.value?.page }.filterNotNull().collect { page ->
        if (page < pagerState.pageCount) pagerState.animateScrollToPage(page)
    }
}

/** The tabs' pages under the portrait player, the playing video selected in its lists. */
@Composable
fun VideoTabsContent(state: VideoPlayerScreenState, pagerState: PagerState, onAction: (Any) -> Unit, tabs: List<TabItem>) {
    val scrollDispatcher = remember { ScrollDispatcher() }
    VideoTabPages(state.video?.id, scrollDispatcher, tabs, pagerState, onAction)
}

/** A tab's page: the video's description, or its related videos, of which a tapped one plays in the player's navigation. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VideoTabPage(tab: TabItem, selectedVideoId: Long?, scrollDispatcher: ScrollDispatcher, onAction: (Any) -> Unit) {
    val navController = LocalNavController.current
    when (val item = tab.item) {
        is VideoPlayerItem.ContentItem -> Text(
            item.media,
            Modifier.fillMaxSize().background(AppColors.surface).verticalScroll(rememberScrollState()).padding(16.dp),
            color = AppColors.textPrimary,
        )
        is VideoPlayerItem.TypeItem -> VideoListScreen(
            viewModel = tab.listViewModel ?: return,
            selectedVideoId = selectedVideoId,
            scrollDispatcher = scrollDispatcher,
        ) { videoId -> openRelatedVideo(navController, videoId, item.type) }
    }
}

/** Opens a related video in the player's navigation, with the related videos of the same playlist or collection. */
private fun openRelatedVideo(navController: NavController, videoId: Long, type: VideoPlayerType) {
    val router = RouteNavigator(navController)
    when (type) {
        is VideoPlayerType.PlaylistType -> router.addCollectionType(videoId, CollectionType.ByPlaylist(type.playlistId))
        is VideoPlayerType.CollectionType -> router.addCollectionType(videoId, CollectionType.ByPlaylist(type.collectionId, true))
        else -> router.navigateTo(PlayerJustById(videoId, true), false)
    }
}

/** A list of videos, placeholders while a page loads; a tapped video is sent as VideoClicked, and the end of the list asks for more. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VideoListItems(
    state: VideoListingState,
    scrollCoordinator: ScrollCoordinator,
    listState: LazyListState,
    onAction: (Any) -> Unit,
    selectedVideoId: Long?,
) {
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.background),
        listState,
        PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        items(state.videos, key = { it.id }) { video ->
            Box(Modifier.clickable { onAction(VideoListingAction.VideoClicked(video)) }) { VideoCardView(video) }
        }
        if (state.isLoading || state.isLoadingMore) videoPlaceholderItems()
    }
    val nearEnd by remember(listState) { derivedStateOf { scrollCoordinator.isNearEnd(listState) } }
    LaunchedEffect(nearEnd, state.canLoadMore) {
        if (nearEnd && state.canLoadMore) onAction(VideoListingAction.LoadMore)
    }
}

/** Scrolls the list to the selected video once, when it is in the list. */
suspend fun scrollToSelectedVideo(selectedVideoId: Long?, state: VideoListingState, selectedVideo: MutableState<Long?>, listState: LazyListState) {
    val index = state.videos.indexOfFirst { it.id == selectedVideoId }
    if (index >= 0) listState.scrollToItem(index)
    selectedVideo.value = selectedVideoId
}

/** Three cards' places while videos load. */
fun LazyListScope.videoPlaceholderItems() {
    items(3) {
        Box(Modifier.fillMaxWidth().height(72.dp).shimmerPlaceholder(true, AppColors.surface))
    }
}

/** A video's card in a list: its picture and its title. */
@Composable
fun VideoCardDetails(video: VideoEntity) {
    Row(Modifier.fillMaxWidth().background(AppColors.surface), verticalAlignment = Alignment.CenterVertically) {
        loadSizedImage(video.imageUrl.orEmpty(), Modifier.width(128.dp).aspectRatio(16f / 9f))
        Text(
            video.title,
            Modifier.padding(8.dp),
            color = AppColors.textPrimary,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * The player's view: the player library's local player and controls (layout video_player_view), driven by the
 * engine (VideoPlayerManager; the cast context only where Play services and a touchscreen are), which
 * [playerHandle] then holds. The player is let go when the view leaves the window.
 */
@Suppress("UNUSED_PARAMETER")
fun createPlayerView(context: Context, activity: Activity, video: PlayerVideo, playerHandle: MutableState<PlayerHandle?>, onAction: (Any) -> Unit): View =
    LayoutInflater.from(context).inflate(R.layout.video_player_view, null).also { view ->
        val touchscreen = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
        val castAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        val manager = VideoPlayerManager(
            context,
            view.findViewById<FennovexPlayerControlView>(R.id.playerControlView),
            view.findViewById<LocalPlayerView>(R.id.localPlayerView),
            if (castAvailable && touchscreen) CastContext.getSharedInstance(context) else null,
            touchscreen,
            0L,
        )
        playerHandle.value = PlayerHandle(0, manager)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) = manager.getLocalPlayer().release()
        })
    }

/** Plays [video] on the view's player, unless it plays already. */
fun View.bind(video: PlayerVideo, playerHandle: MutableState<PlayerHandle?>) {
    if (tag == video) return
    tag = video
    playerHandle.value?.play(video)
}

/** A related video's effect: another video than the selected one opens. */
@Suppress("UNUSED_PARAMETER")
fun onVideoListEffect(
    effect: RelatedVideosEffect,
    onVideoClicked: (Long) -> Unit,
    tracker: EventDispatcher,
    selectedVideoId: Long?,
    router: RouteNavigator,
    navigator: ModalNavigator,
) {
    when (effect) {
        is RelatedVideosEffect.OpenVideo -> if (effect.videoId != selectedVideoId) onVideoClicked(effect.videoId)
    }
}

/**
 * A player's effect: another live option plays on the player; closing, and the sign-in and video pass that the
 * players' screens don't hold, bring the system bars back and close the player (its modal, else its activity).
 */
fun onPlayerEffect(
    effect: LandscapePlayerEffect,
    activity: Activity,
    playerController: PlayerController?,
    playerHandle: MutableState<PlayerHandle?>,
    systemBars: SystemUiController,
) {
    when (effect) {
        is LandscapePlayerEffect.PlayOption -> playerHandle.value?.play(effect.video)
        else -> {
            systemBars.isSystemBarsVisible = true
            playerController?.close() ?: activity.finish()
        }
    }
}

/**
 * The portrait player's effect: a tab shows (the handle names its page), the video plays full screen in the
 * on-demand player (its id under "video_player_id", as the player reads it). Sign-in (Navigate) is in no screen of
 * the build; None, Idle and PlayVideo (the video's media id and page) ask the screen for nothing more.
 */
@Suppress("UNUSED_PARAMETER")
fun onVideoDetailEffect(
    effect: VideoPlayerEffect,
    navigator: ModalNavigator,
    launcher: ActivityLauncher,
    shareHandler: ActivityLauncher,
    tracker: EventDispatcher,
    playerHandle: MutableState<PlayerHandle?>,
) {
    when (effect) {
        is VideoPlayerEffect.Playback -> playerHandle.value = PlayerHandle(effect.index)
        is VideoPlayerEffect.ShowVideo -> launcher.context.startActivity(
            Intent(launcher.context, OnDemandPlayerActivity::class.java).putExtra("video_player_id", effect.videoId),
        )
        else -> Unit
    }
}

/** A result that a screen opened from the player handed back (a sign-in): it is taken, and the video loads again. */
fun onDestinationResult(result: State<ModalDestinationResult?>?, backStackEntry: NavBackStackEntry?, viewModel: VideoPlayerViewModel) {
    if (result?.value == null) return
    backStackEntry?.savedStateHandle?.remove<ModalDestinationResult>("destination_result")
    viewModel.refresh(true)
}

/** The bar over the player shows the video's title. */
fun updateTopBar(topBarState: MutableState<String>, state: State<VideoPlayerScreenState>) {
    topBarState.value = state.value.video?.title.orEmpty()
}
