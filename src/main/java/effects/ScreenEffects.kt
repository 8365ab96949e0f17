package effects

import androidx.compose.runtime.Composable
import app.defaults.CollectionModalDestination
import app.defaults.GpDetailModalDestination
import app.model.ModalInputPayload
import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.webview2.WebViewLauncher
import app.content4.ContentEntity
import app.content4.VideoEntity
import app.navigation4.VideoPlayerWithExtraData
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpDetailModalData
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingEffect
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingScreenState
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingEffect
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingScreenState
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailEffect
import locals.LocalActivityLauncher
import locals.LocalModalNavigator

/** What opens a link outside the app (the main screen's activity launcher). */
@Composable
fun rememberBrowserLauncher(): ActivityLauncher = LocalActivityLauncher.current

/** What opens the app's modals (the main screen's modal navigator). */
@Composable
fun rememberNavigator(): ModalNavigator = LocalModalNavigator.current

/**
 * Does what a playlist screen's view model asks once ([effect]; [state] is the screen's state): closing the
 * screen closes its modal, a child playlist opens in a modal of its own, a Grand Prix opens its page, a video its
 * player. [linkLauncher], [linkHandler] and [browserLauncher] open the links of the effects that carry one (these
 * screens' effects carry none).
 */
@Suppress("UNUSED_PARAMETER")
fun handleScreenEffect(
    effect: Any?,
    linkLauncher: WebViewLauncher,
    linkHandler: WebViewLauncher,
    state: Any,
    navigator: ModalNavigator,
    browserLauncher: ActivityLauncher,
) {
    when (effect) {
        CollectionListingEffect.Back, CollectionListingEffect.Dismiss, GpCollectionListingEffect.ReturnDefault,
        GpDetailEffect.Finish -> navigator.modalNavController.popBackStack()
        is CollectionListingEffect.OpenCollection -> navigator.navigateModal(
            CollectionModalDestination(
                ModalInputPayload(
                    CollectionListingModalData(
                        effect.title,
                        effect.collectionType,
                        effect.numberElements,
                        effect.numberElements,
                        (state as? CollectionListingScreenState)?.trackAllVideoScreen ?: false,
                    ),
                    CollectionListingModalData.serializer(),
                )
            )
        )
        is GpCollectionListingEffect.LoadPlaylist -> navigator.navigateModal(
            GpDetailModalDestination(
                ModalInputPayload(
                    GpDetailModalData(
                        effect.title,
                        (state as? GpCollectionListingScreenState)?.title.orEmpty(),
                        CollectionType.ByPlaylist(effect.playlistId),
                        effect.childPageSize,
                        effect.childRailSize,
                        effect.childShowMoreArrow,
                        (state as? GpCollectionListingScreenState)?.trackAllVideos ?: false,
                    ),
                    GpDetailModalData.serializer(),
                )
            )
        )
        is GpDetailEffect.SelectVideoItem -> navigator.openVideo(effect.item)
        is GpDetailEffect.SelectVideoItemToAllVideos -> navigator.openVideo(effect.item)
        else -> Unit
    }
}

/** Opens the portrait player's modal on [item], with the playlist that holds it as the related videos. */
private fun ModalNavigator.openVideo(item: ContentEntity) {
    val playlistId = (item as? VideoEntity)?.parentPlaylistId ?: -1L
    navigateModal(
        VideoPlayerWithExtraData(
            ModalInputPayload(
                VideoPlayerModalData.ByType(item.id, CollectionType.ByPlaylist(playlistId)),
                VideoPlayerModalData.serializer(),
            )
        )
    )
}
