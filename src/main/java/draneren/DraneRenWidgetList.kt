package draneren

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.analytics3.EventDispatcher
import app.model.ModalInputPayload
import app.model3.VideoListingModal
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.webview2.WebViewLauncher
import bravator.VideoPassWallDestination
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import com.fennovex.officialmotogp.video_hub.screens.VideoBaseViewModel
import com.fennovex.officialmotogp.video_hub.screens.VideoHubAction
import com.fennovex.officialmotogp.video_hub.screens.VideoHubEffect
import com.fennovex.officialmotogp.video_hub.screens.VideoHubScreenState
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import com.pl.library.cms.nam.domain.entity.NamWidgetData

/**
 * A video hub tab's widgets, in the CMS's order: each widget whose content has loaded, drawn by its kind
 * (HubItemRenderer); a tap goes to [onAction].
 */
@Composable
fun DraneRenWidgetList(listState: LazyListState, state: VideoHubScreenState, onAction: (VideoHubAction) -> Unit) {
    val contents = state.widgets.map { it.get().uiState.collectAsState().value }
    val items = ArrayList(contents.filterIsInstance<NamWidgetData<*>>())
    val renderer = HubItemRenderer(items, onAction as (Any?) -> Unit, state, items)
    LazyColumn(Modifier.fillMaxSize(), listState) {
        items(items.size) { index -> renderer.invoke(this, index, currentComposer, 0) }
    }
}

/**
 * What a video hub tab does for its view model's effects: a video opens in the on-demand player (as the home's
 * lists open theirs), the live stream in the live player, a rail's "view all" in the video listing, a subscribers'
 * stream that the user holds no pass for the video pass wall. The sign-in that a stream may ask for waits on its screen.
 */
@Suppress("UNUSED_PARAMETER")
fun handleDraneRenEffect(
    effect: VideoHubEffect,
    navigator: ModalNavigator,
    viewModel: VideoBaseViewModel,
    analyticsTracker: EventDispatcher,
    externalNavigator: WebViewLauncher,
    videoPlayerLauncher: ActivityLauncher,
) {
    when (effect) {
        is VideoHubEffect.OpenVideo -> videoPlayerLauncher.context.startActivity(
            Intent(videoPlayerLauncher.context, OnDemandPlayerActivity::class.java).putExtra("video_player_id", effect.videoId),
        )
        is VideoHubEffect.PlayLiveVideo -> videoPlayerLauncher.openLivePlayer()
        is VideoHubEffect.OpenListing -> navigator.modalNavController.navigate(
            VideoListingModal(ModalInputPayload(VideoListingModalData(effect.title, effect.type, effect.numberOfDetails), VideoListingModalData.serializer())).navigationUrl,
        )
        VideoHubEffect.ShowPaywall -> navigator.modalNavController.navigate(VideoPassWallDestination().navigationUrl)
        VideoHubEffect.NavigateToLogin -> Unit
    }
}
