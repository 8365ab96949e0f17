package home.screen

import app.mvi.LifecycleState
import app.sso_domain.entity.LoggedInUser
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Shows the blocking effect when access is blocked; otherwise, unless the screen was recreated,
 * reloads the current user and the live video info in parallel.
 */
internal suspend fun HomeScreenViewModel.onLifecycleStateChanged(state: LifecycleState) {
    // Blocking is checked first, so a blocked screen loads nothing.
    if (accessGuard.isBlocked()) {
        setEffect { HomeScreenEffect.ShowBlockedScreen }
    } else if (!state.isRecreated) {
        // Waits for both loads. If one throws, the other is cancelled and the error propagates.
        coroutineScope {
            joinAll(
                launch { loadCurrentUser() },
                launch { loadLiveVideoInfo() }
            )
        }
    }
}

/**
 * Stores the new user and, once after a fresh login, notifies the repository and shows the login effect.
 */
internal suspend fun HomeScreenViewModel.onCurrentUserChanged(user: UserStatus) {
    reduce { copy(currentUser = user) }
    // Only a LoggedInUser with the shared justLoggedIn flag set goes on.
    if (user !is LoggedInUser || !LoggedInUser.justLoggedIn) {
        return
    }
    // Cleared before notifying so later user changes do not repeat the login effect.
    LoggedInUser.justLoggedIn = false
    repository.onUserLoggedIn(user)
    setEffect { HomeScreenEffect.ShowLoginSuccess }
}
