package com.fennovex.officialmotogp.video_player.screen

import app.event.AccessLevel
import app.sso.SsoType
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo

/** What the live video player shows: the live stream on offer and the user who would watch it. */
data class ProfileScreenState(
    val user: User? = null,
    val isLoading: Boolean = true,
    val error: ErrorType? = null,
    val video: LiveVideo? = null,
)

/** What the live player's screen does. */
sealed interface ProfileEvent {
    data object Initial : ProfileEvent
    data object PlayClicked : ProfileEvent
    data object RefreshRequested : ProfileEvent
    data object LoadingRequested : ProfileEvent
    data object PlayVideoRequested : ProfileEvent
    /** The stream's access level is known: free streams play, others ask to sign in. */
    data class AccessLevelChanged(val level: AccessLevel) : ProfileEvent
    data class LoginRequested(val destination: SsoType) : ProfileEvent
}

/** What the live player's screen does once. */
sealed interface ScreenEffect {
    data object None : ScreenEffect
    data object Play : ScreenEffect
    data object Hidden : ScreenEffect
    data class NavigateToLogin(val destination: SsoType) : ScreenEffect
    data class ShowVideo(val title: String, val sourceUrl: String) : ScreenEffect
}
