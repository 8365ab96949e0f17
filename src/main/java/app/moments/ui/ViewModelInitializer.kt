/*
 * Initializes the view model first, then launches UI state collection for the CREATED state.
 */
package app.moments.ui

class ViewModelInitializer(
    private val fragment: MomentsFragment
) {
    suspend fun invoke() {
        fragment.viewModel.initialize()
        fragment.safeLaunch { CreatedLifecycleLauncher(fragment).invoke() }
    }

}
