/*
 * Runs the moments flow for the given view model through MomentsFlow and hands each value to
 * MomentsCollector.
 */
package moments3

import kotlinx.coroutines.flow.collectLatest
import app.moments.MomentsRepository

class CombineFlowLambda(private val viewModel: MomentsViewModel) {

    suspend operator fun invoke() {
        MomentsFlow(MomentsRepository.momentsFlow, viewModel).collectLatest(MomentsCollector(viewModel))
    }
}
