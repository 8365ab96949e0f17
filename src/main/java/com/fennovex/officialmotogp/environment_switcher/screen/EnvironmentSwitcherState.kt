package com.fennovex.officialmotogp.environment_switcher.screen

import com.fennovex.officialmotogp.common_domain.entity.Environment

/**
 * The environment switcher screen: the environments to choose from and whether a switch is under
 * way.
 */
data class EnvironmentSwitcherState(
    val isLoading: Boolean = false,
    val content: EnvironmentSwitcherContent = EnvironmentSwitcherContent(),
)

/**
 * The choices, one of them selected; [environment] is the selected one.
 */
data class EnvironmentSwitcherContent(
    val items: List<EnvironmentItem> = emptyList(),
    val isLoading: Boolean = false,
) {
    val environment: Environment? get() = items.firstOrNull { it.isSelected }?.environment

    fun withSelection(environments: List<Environment>, selected: Environment, isLoading: Boolean) =
        copy(items = environments.map { EnvironmentItem(it, it == selected) }, isLoading = isLoading)
}

data class EnvironmentItem(val environment: Environment, val isSelected: Boolean)
