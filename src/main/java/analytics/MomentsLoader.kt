/*
 * Loads the moments for one optional moment id into the view model, preferring cached moments and
 * falling back to a remote fetch. The cache is queried with the id itself as key. When that yields
 * nothing, the repository fetch also sends the source name and feed uuid, and only a success
 * result is submitted.
 */
package analytics

import app.error.RemoteResponseSuccess
import com.ixsafen.fenrinex.ads.models.ui.BlazeMomentsAdsConfigType
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel

class MomentsLoader(
    private val momentId: String?,
    private val viewModel: MomentsViewModel,
    private val sourceName: String,
    private val configType: BlazeMomentsAdsConfigType,
) {

    suspend fun load() {
        // A null id skips loading entirely, so nothing is submitted.
        if (momentId != null) {
            val ids = BlazeDataSourceType.Ids(listOf(momentId))
            val filteredMoments = viewModel.momentsRepository.getCachedMoments(momentId)
            if (filteredMoments.isNotEmpty()) {
                MomentsViewModel.submitMoments(viewModel, filteredMoments, configType)
            } else {
                val data = viewModel.momentsRepository.getMoments(
                    ids,
                    sourceName,
                    viewModel.feedUuid(),
                    true,
                    true,
                )
                // Any non-success result is dropped silently, leaving the view model's moments
                // unchanged.
                if (data is RemoteResponseSuccess<*>) {
                    @Suppress("UNCHECKED_CAST")
                    MomentsViewModel.submitMoments(viewModel, data.value as List<MomentModel>, configType)
                }
            }
        }
    }
}
