package moments3

import kotlinx.coroutines.flow.collectLatest
import app.moments.MomentsRepository

class CollectSettingsLambda(private val viewModel: MomentsViewModel) {

    // Publishes the index stored for this view model's id, or null when there is none.
    suspend operator fun invoke() {
        // Runs until the caller is cancelled, and a newer map replaces work on the older one.
        MomentsRepository.selectedIndexFlow.collectLatest { map ->
            viewModel.selectedIndex.value = map.entries.firstOrNull { it.key == viewModel.id() }?.value
        }
    }
}
