package home.screen

import app.orientation.mode.Success
import app.session.UserSessionProvider

/** Loads the live video info and stores it when the request succeeds. */
internal suspend fun HomeScreenViewModel.loadLiveVideoInfo() {
    val result = liveVideoRepository.getLiveVideoInfo(false)
    // On failure the previous liveVideoInfo is kept.
    if (result is Success) {
        reduce { copy(liveVideoInfo = result.data) }
    }
}

/** Reads the current user from the session and stores it. */
internal suspend fun HomeScreenViewModel.loadCurrentUser() {
    // Throws ClassCastException if userSource is not a UserSessionProvider.
    val user = (repository.userSource as UserSessionProvider).getCurrentUser()
    reduce { copy(currentUser = user) }
}

/** Shows the prompt effect when the checker asks for it. */
internal suspend fun HomeScreenViewModel.checkPrompt() {
    if (promptChecker.shouldShowPrompt()) {
        setEffect { HomeScreenEffect.ShowPrompt }
    }
}
