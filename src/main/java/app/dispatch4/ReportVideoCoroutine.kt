/*
 * Reports one video to the prefetch cache with the source id, video id and liked flag. A
 * RemoteError response becomes a ReportVideoError for ErrorHandler, and any other response is
 * ignored.
 */
package app.dispatch4

import app.error.RemoteError
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.shared.results.ReportVideoError
import com.ixsafen.fenrinex.shared.results.SdkError

internal class ReportVideoCoroutine(
    private val player: VideosPlayerViewModel,
    private val videoModel: VideoModel,
) {
    suspend fun run() {
        val response = player.prefetchCache.report(player.sourceId(), videoModel.id, videoModel.isLiked)
        if (response is RemoteError) {
            val sdkError: SdkError = ReportVideoError()
            // The video id goes into extraDetails so the internal error identifies which report
            // failed.
            sdkError.extraDetails = mapOf("videoId" to videoModel.id)
            ErrorHandler.reportInternalError(sdkError)
        }
    }
}
