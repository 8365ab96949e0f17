package videolisting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.dispatch9.VideoScreenComposables
import app.model3.ListByPlaylist
import app.model3.VideoListingModal
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.video_common.entity.VideoListingModalData
import modalnav.modalInput

/** The video listing's modal (rennovan/NavigationLambda case 6 names it): app/model3's VideoListingModal. */
typealias VideoListingModalDestination = VideoListingModal

/**
 * The holder of the video listing's modal screen (rennovan/NavigationLambda case 6 registers [modal] on the root
 * graph): the modal data's playlist, as app/dispatch9's screen shows it on its own destination (ListByPlaylist,
 * whose arguments the graph's id 53 reads). A content reference's listing has no view model in the graph: it
 * shows no playlist (-1).
 */
object VideoListingContent {
    @JvmField
    val modal: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalInput(VideoListingModalData.serializer()) ?: VideoListingModalData.EMPTY
        val playlist = data.type as? CollectionType.ByPlaylist
        val destination = ListByPlaylist(
            playlist = playlist?.playlist ?: -1L,
            title = data.title,
            numberDetailItems = data.numberOfDetails,
            isASeriesCollection = playlist?.isASeriesCollection ?: false,
        )
        VideoScreenComposables.VideoPreview(destination, currentComposer, 0)
    }
}
