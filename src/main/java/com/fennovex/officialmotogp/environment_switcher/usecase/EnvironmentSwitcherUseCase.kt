package com.fennovex.officialmotogp.environment_switcher.usecase

import android.content.Context
import android.content.Intent
import app.datastore.EnvironmentStore
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentItem

/**
 * Reads and changes the server environment the app talks to.
 */
class EnvironmentSwitcherUseCase(private val environmentStore: EnvironmentStore) {

    fun selectedEnvironment(): Environment = environmentStore.getEnvironment()

    /** Every environment, in declaration order, with [selected] marked. */
    fun environmentItems(selected: Environment): List<EnvironmentItem> =
        Environment.entries.map { EnvironmentItem(it, it == selected) }

    /**
     * Stores [environment] and starts the app afresh, so that nothing loaded from the previous
     * environment stays on screen. Nothing happens without an environment.
     */
    suspend fun switchEnvironment(context: Context, environment: Environment?) {
        environment ?: return
        environmentStore.setEnvironment(environment)
        val restart = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        context.startActivity(restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
