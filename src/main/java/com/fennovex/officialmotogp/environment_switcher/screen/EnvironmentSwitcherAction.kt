/*
 * The environment switcher screen's actions, sent to its view model as UiIntent values, and the
 * one effect that closes the screen.
 */
package com.fennovex.officialmotogp.environment_switcher.screen

import android.content.Context
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common_domain.entity.Environment

sealed class EnvironmentSwitcherAction : UiIntent {
    data class EnvironmentSelected(val environment: Environment) : EnvironmentSwitcherAction()

    /** Switches to the selected environment; the app restarts from [context]. */
    data class ConfirmSwitch(val context: Context) : EnvironmentSwitcherAction()

    data object Dismiss : EnvironmentSwitcherAction()
}

/**
 * Close is the only effect this screen receives.
 */
sealed class EnvironmentSwitcherEffect {
    data object Close : EnvironmentSwitcherEffect()
}
