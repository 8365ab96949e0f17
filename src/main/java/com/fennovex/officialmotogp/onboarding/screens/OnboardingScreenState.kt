package com.fennovex.officialmotogp.onboarding.screens

import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * The onboarding's get-started screen: the user kept on the device (null until read) and whether
 * the user picked the video pass, for which the screen shows the live videos' offer.
 */
data class OnboardingScreenState(
    val user: User? = null,
    val showForLive: Boolean = false,
) {
    fun updateUser(user: User, showForLive: Boolean) = copy(user = user, showForLive = showForLive)
}

sealed interface OnboardingAction {
    data object GetStarted : OnboardingAction
}

sealed interface OnboardingEffect {
    sealed interface Navigation : OnboardingEffect {
        /** On to the onboarding's next screen. */
        data object Default : Navigation
    }
}
