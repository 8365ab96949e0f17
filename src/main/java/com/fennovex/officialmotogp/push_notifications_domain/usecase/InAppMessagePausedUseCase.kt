package com.fennovex.officialmotogp.push_notifications_domain.usecase

import app.channel.LanguageSettings

/**
 * Pauses or resumes the push service's in-app messages (the start screen's: SplashActivity, which the graph
 * gives it on the push settings).
 */
class InAppMessagePausedUseCase(private val languageSettings: LanguageSettings) {
    fun execute(paused: Boolean) = languageSettings.setInAppMessagesPaused(paused)
}
