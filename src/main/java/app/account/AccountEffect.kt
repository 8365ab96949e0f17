package app.account

/** The change password screen's one-off effects (its route pops the navigator on NavigateBack). */
sealed interface AccountEffect {
    data object NavigateBack : AccountEffect
}
