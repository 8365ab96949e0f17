/*
 * Passes the view model's position flow and a selected-index update to l1_2.i.
 */
package analytics

import app.sessions.init.l1_2

class CollectPlayerState(
    private val viewModel: MomentsViewModel,
) {

    suspend fun collect() {
        l1_2.i(viewModel.positionFlow) {
            UpdateSelectedIndex(viewModel).update()
        }
    }
}
