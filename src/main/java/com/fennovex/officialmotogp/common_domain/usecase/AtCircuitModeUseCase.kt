package com.fennovex.officialmotogp.common_domain.usecase

import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import kotlinx.coroutines.runBlocking

/** Whether the app shows its at-the-circuit mode; the choice is kept on the device. */
class AtCircuitModeUseCase(private val commonDataStore: CommonDataStore) {
    fun isAtCircuitMode(): Boolean = runBlocking { commonDataStore.hasCommonDataFlag() }

    fun setAtCircuitMode(enabled: Boolean) = runBlocking {
        commonDataStore.update { it.copy(atCircuitMode = enabled) }
    }
}
