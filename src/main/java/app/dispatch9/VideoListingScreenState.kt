/*
 * Holds the video listing screen's state: paging settings, the loaded videos, loading and error
 * flags, and the titles read from the route.
 */
package app.dispatch9

import app.content4.VideoEntity
import app.orientation.mode.ErrorInfo
import app.mvi.ScreenState

data class VideoListingScreenState(
    val loadMoreButtonVisible: Boolean,
    val pageSize: Int,
    val data: List<VideoEntity>,
    val isLoading: Boolean,
    val isPaginatedDataLoading: Boolean,
    val error: ErrorInfo?,
    val gpTitle: String,
    val parentPlaylistTitle: String,
    val railTitle: String,
    val fromAllVideos: Boolean,
) : ScreenState {

    /**
     * Fields are folded left to right as result * 31 + hash, so the same values in another order
     * give another hash.
     */
    override fun hashCode(): Int {
        var result = loadMoreButtonVisible.hashCode()
        result = result * 31 + pageSize.hashCode()
        result = result * 31 + data.hashCode()
        // contentCardExtras is always null and only adds a factor of 31
        result = result * 31
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + isPaginatedDataLoading.hashCode()
        // A null error adds 0 to the hash.
        result = result * 31 + (error?.hashCode() ?: 0)
        result = result * 31 + gpTitle.hashCode()
        result = result * 31 + parentPlaylistTitle.hashCode()
        result = result * 31 + railTitle.hashCode()
        result = result * 31 + fromAllVideos.hashCode()
        return result
    }

    /**
     * Prints contentCardExtras=null between data and isLoading, the same slot hashCode keeps for
     * it, while the generated equals compares only the ten declared properties.
     */
    override fun toString(): String =
        "VideoListingScreenState(loadMoreButtonVisible=$loadMoreButtonVisible, pageSize=$pageSize, data=$data, " +
            "contentCardExtras=null, isLoading=$isLoading, isPaginatedDataLoading=$isPaginatedDataLoading, " +
            "error=$error, gpTitle=$gpTitle, parentPlaylistTitle=$parentPlaylistTitle, railTitle=$railTitle, " +
            "fromAllVideos=$fromAllVideos)"
}
