package app.environment2

import com.fennovex.officialmotogp.common_domain.entity.Environment

/**
 *
 * EnvironmentInputData stores data needed by the environment switcher screen
 * at the time of emission.
 */
data class EnvironmentInputData(
    val menuItems: List<Environment>,
    val selectedItem: Environment?,
    val isLoading: Boolean
)
