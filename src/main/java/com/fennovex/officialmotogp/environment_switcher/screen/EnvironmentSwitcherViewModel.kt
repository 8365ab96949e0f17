/*
 * Runs an environment-picker screen. It seeds its state with the full Environment list and the use
 * case's current selection, then handles actions cast from generic UI intents. Selecting an
 * environment rebuilds the item list through the use case. Confirming switches to the environment
 * held in content while a loading flag is raised. Dismissing emits a close effect.
 */
package com.fennovex.officialmotogp.environment_switcher.screen

import android.content.Context
import app.mvi.UiIntent
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.environment_switcher.usecase.EnvironmentSwitcherUseCase

class EnvironmentSwitcherViewModel(
    private val environmentSwitcherUseCase: EnvironmentSwitcherUseCase,
) : BaseViewModel2<EnvironmentSwitcherState, UiIntent, EnvironmentSwitcherEffect>() {
    /**
     * Snapshot of all enum constants in declaration order, used only to build the initial
     * selection.
     */
    private val environments = Environment.values().toList()

    override fun createInitialState() = EnvironmentSwitcherState()

    init {
        setScreenState {
            screenState.copy(
                content = screenState.content.withSelection(
                environments,
                environmentSwitcherUseCase.selectedEnvironment(),
                false)
            )
        }
    }

    /**
     * Any intent that is not an EnvironmentSwitcherAction throws ClassCastException here.
     */
    override suspend fun handleAction(action: UiIntent) = onAction(action as EnvironmentSwitcherAction)

    suspend fun onAction(action: EnvironmentSwitcherAction) {
        when (action) {
            is EnvironmentSwitcherAction.EnvironmentSelected -> {
                setScreenState {
                    screenState.copy(
                        content = content.copy(
                            items = environmentSwitcherUseCase.environmentItems(
                                action.environment
                            )
                        )
                    )
                }
            }

            is EnvironmentSwitcherAction.ConfirmSwitch -> {
                setScreenState {
                    screenState.copy(isLoading = true)
                }
                val context: Context = action.context
                // The target is whatever environment content holds at this moment.
                environmentSwitcherUseCase.switchEnvironment(
                    context,
                    screenState.content.environment
                )
                // Reached only when switchEnvironment returns normally; if it throws, isLoading
                // stays true.
                setScreenState {
                    screenState.copy(isLoading = false)
                }
            }

            EnvironmentSwitcherAction.Dismiss -> {
                // Dismiss changes no state; closing is left to whoever collects the effect.
                sendEffect { EnvironmentSwitcherEffect.Close }
            }
        }
    }
}
