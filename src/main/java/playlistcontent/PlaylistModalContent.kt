package playlistcontent

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.browse.config.CollectionListingRoute
import app.browse.config.GpCollectionListingRoute
import app.browse.config.GpDetailRoute
import app.defaults.CollectionDestination
import app.defaults.GpCollection
import app.defaults.GpDetailDestination
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import com.fennovex.officialmotogp.playlist_common.entity.CollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpCollectionListingModalData
import com.fennovex.officialmotogp.playlist_common.entity.GpDetailModalData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The holder of the playlists' modal screens (rennovan/NavigationLambda case 6 registers them on the root graph):
 * each reads its modal data (the route's "modal_input_data", as ModalInputPayload writes it) and shows the screen
 * of app/browse/config on the destination it names, whose arguments its view model reads (ids 14, 15, 6).
 */
object PlaylistModalContent {
    /** A playlist's items (CollectionListingViewModel). */
    @JvmField
    val collectionListing: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalData(CollectionListingModalData.serializer()) ?: CollectionListingModalData.defaultInstance
        CollectionListingRoute(
            CollectionDestination(
                collection = data.type.playlistId(),
                title = data.title,
                numberDetailItems = data.numberOfDetails,
                numberChildDetailItems = data.numberOfChildDetails,
                allVideosCollection = data.allVideosCollection,
            )
        )
    }

    /** A collection of Grands Prix (GpCollectionListingViewModel): a playlist's, or a content reference's. */
    @JvmField
    val gpCollectionListing: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalData(GpCollectionListingModalData.serializer()) ?: GpCollectionListingModalData.EMPTY
        val reference = data.type as? CollectionType.ByContentReference
        GpCollectionListingRoute(
            GpCollection(
                id = data.type.playlistId(),
                collectionReferenceValue = reference?.contentReferenceValue.orEmpty(),
                collectionReferenceType = reference?.contentReferenceType.orEmpty(),
                title = data.title,
                numberOfDetailItems = data.numberOfDetails,
                numberChildDetailItems = data.numberOfChildDetails,
                numberChildRailItems = data.numberOfChildRail,
                childShowMoreArrow = data.childShowMoreArrow,
                fromAllVideos = data.fromAllVideos,
            )
        )
    }

    /** A Grand Prix's page (GpDetailViewModel). */
    @JvmField
    val gpDetail: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val data = entry.modalData(GpDetailModalData.serializer()) ?: GpDetailModalData.EMPTY
        GpDetailRoute(
            GpDetailDestination(
                playlistId = data.type.playlistId(),
                title = data.title,
                playlistTitle = data.playlistTitle,
                numberChildDetailItems = data.numberOfChildDetails,
                numberChildRailItems = data.numberOfChildRail,
                childShowMoreArrow = data.childShowMoreArrow,
                fromAllVideos = data.fromAllVideos,
            )
        )
    }
}

/** The playlist's id, -1 for a collection that a content reference names. */
private fun CollectionType.playlistId(): Long = (this as? CollectionType.ByPlaylist)?.playlist ?: -1L

/** The entry's modal data, null when the route carries none that [serializer] reads. */
internal fun <T> NavBackStackEntry.modalData(serializer: KSerializer<T>): T? =
    arguments?.getString("modal_input_data")?.takeIf { it.isNotEmpty() }?.let {
        runCatching { Json.decodeFromString(serializer, it) }.getOrNull()
    }
