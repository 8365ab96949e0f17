package videoplayer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.navigation4.LivePlayer
import app.navigation4.PlayerByCollection
import app.navigation4.PlayerByPersonalised
import app.navigation4.PlayerByPlaylist
import app.navigation4.PlayerJustById
import app.navigation4.PlayerNavHost
import app.navigation4.PlayerRoute
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_player_domain.entity.VideoPlayerModalData
import homemodals.ModalFeature
import locals.LocalModalNavController
import locals.LocalPlayerController
import locals.LocalTopBarState
import locals.PlayerController
import modalnav.modalInput

/**
 * The portrait player's modals (rennovan/NavigationLambda case 6 registers them on the root graph; app/navigation4's
 * modalRouterContent, collectionListRoute and contentReferenceRoute): each reads its route's input and starts the
 * player's own navigation (PlayerNavHost) on the player route it names, whose arguments the player's view models read.
 */
object VideoPlayerContent {
    /** A video opened from a playlist, a collection or a personalised section (VideoPlayerWithExtraData). */
    @JvmField
    val statefulPlayer: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(VideoPlayerModalData.serializer()) ?: VideoPlayerModalData.defaultInstance
        PlayerModal(
            when (data) {
                is VideoPlayerModalData.ByCollection -> PlayerByCollection(data.videoId, data.collectionId)
                is VideoPlayerModalData.ByPersonalised -> PlayerByPersonalised(data.videoId, data.sourceApplication)
                is VideoPlayerModalData.ByType -> when (val type = data.type) {
                    is CollectionType.ByPlaylist -> PlayerByPlaylist(data.videoId, type.playlist)
                    // A content reference's related videos are not a player route: the video plays on its own.
                    is CollectionType.ByContentReference -> PlayerJustById(data.videoId, true)
                }
            }
        )
    }

    /** A video by its id alone (VideoPlayerJustWithVideoId: "modal_input_data", "show_related"). */
    @JvmField
    val shortPlayer: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val arguments = entry.arguments
        PlayerModal(PlayerJustById(arguments?.getLong("modal_input_data", -1L) ?: -1L, arguments?.getBoolean("show_related", true) ?: true))
    }

    /** The live video (LiveVideoPlayer: "modal_input_data" says whether to force the live stream). */
    @JvmField
    val player: @Composable (NavBackStackEntry) -> Unit = { entry ->
        PlayerModal(LivePlayer(entry.arguments?.getBoolean("modal_input_data", false) ?: false))
    }
}

/** The player's modal: the bar with the title that the player's screen gives and a back arrow, over the player's navigation. */
@Composable
private fun PlayerModal(route: PlayerRoute) {
    val modalNavController = LocalModalNavController.current
    val title = remember { mutableStateOf("") }
    CompositionLocalProvider(
        LocalTopBarState provides title,
        LocalPlayerController provides PlayerController { modalNavController.popBackStack() },
    ) {
        ModalFeature(title.value) { PlayerNavHost(Modifier.fillMaxSize(), route) }
    }
}
