/*
 * Suspend extensions on WelroLixViewModel that react to refreshes, user status changes and review
 * timing. Each changes screen state only through enqueue with a copy of the previous state, and
 * starts follow-up work only through dispatch. A refresh loads the current user and live video
 * info side by side, each writing its own field as it completes.
 */
package app.welrolix

import app.effects.AtCircuitModeDisabled
import app.effects.LoadData
import app.effects.StartReview
import app.mvi.RefreshState
import app.orientation.mode.Success
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal suspend fun WelroLixViewModel.onRefreshState(refreshState: RefreshState) {
    // When at-circuit mode is off nothing is loaded, and auto refreshes load nothing either.
    if (!atCircuitModeUseCase.isEnabled()) {
        dispatch(AtCircuitModeDisabled)
    } else if (!refreshState.isAutoRefreshing) {
        // parallel load
        coroutineScope {
            // current user
            val jobUser = launch {
                val user = repository.userSource.getCurrentUser()
                enqueue { prevState -> prevState.copy(currentUser = user) }
            }
            // live video info
            val jobVideo = launch {
                val result = connectivity.requestFreshToken(false)
                // Any result other than Success leaves the previous liveVideoInfo in place.
                if (result is Success) {
                    enqueue { prevState -> prevState.copy(liveVideoInfo = result.data) }
                }
            }
            joinAll(jobUser, jobVideo)
        }
    }
}

internal suspend fun WelroLixViewModel.onUserStatus(userStatus: UserStatus) {
    enqueue { prevState ->
        prevState.copy(currentUser = userStatus)
    }

    // Clearing the shared flag first means the save and LoadData run once each time the flag is
    // set.
    if (userStatus is AnonymousUser && AnonymousUser.debugEnabled) {
        AnonymousUser.debugEnabled = false
        repository.saveUserProfile(userStatus)
        dispatch(LoadData)
    }
}

internal suspend fun WelroLixViewModel.requestReviewIfNeeded() {
    if (timingRepository.requestInAppReview()) {
        dispatch(StartReview)
    }
}
