/*
 * Pushes a moment's like state to the repository under the view model's cache key and reports
 * failures as internal SDK errors.
 */
package analytics

import app.common.Helpers
import app.error.RemoteError
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.shared.results.InternalSdkError
import com.ixsafen.fenrinex.shared.results.SdkError

class TrackMomentEvent(
    private val viewModel: MomentsViewModel,
    private val moment: MomentModel,
) {

    suspend fun track() {
        when (val result = viewModel.momentsRepository.updateLike(
            viewModel.cacheKey(),
            moment.id,
            moment.isLiked
        )) {
            is RemoteError -> {
                // Only RemoteError is reported; the error carries the remote cause and a single
                // momentId metadata entry, so the failing moment can be identified.
                val errorObject: SdkError = InternalSdkError()
                errorObject.reason = result.cause
                errorObject.metadata = Helpers.singletonMap("momentId", moment.id)
                ErrorHandler.reportInternalError(errorObject)
            }

            else -> {
            }
        }
    }
}
