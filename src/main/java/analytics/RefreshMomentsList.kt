/*
 * Resubmits the cached moments for the view model's cache key, first pointing the selected index
 * back at the previously selected moment id.
 */
package analytics

import com.ixsafen.fenrinex.ads.models.ui.BlazeMomentsAdsConfigType

class RefreshMomentsList(
    private val viewModel: MomentsViewModel,
    private val configType: BlazeMomentsAdsConfigType,
) {

    fun refresh() {
        val copiedMomentsList = viewModel.momentsRepository.getCachedMoments(viewModel.cacheKey()).toMutableList()
        if (viewModel.selectedMomentId != null) {
            // indexOfFirst yields -1 when the selected id is no longer in the cached list.
            viewModel.selectedIndex = copiedMomentsList.indexOfFirst { it.id == viewModel.selectedMomentId }
        }

        MomentsViewModel.submitMoments(viewModel, copiedMomentsList, configType)
    }
}
