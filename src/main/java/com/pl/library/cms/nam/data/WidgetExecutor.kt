/*
 * Contract for a widget executor: setup binds it to an entity, execute returns a flow of its data,
 * and data holds the current value.
 */
package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import kotlinx.coroutines.flow.Flow

interface WidgetExecutor<T, out D : NamWidgetData<T>> {
    fun setup(input: NamWidgetEntity)
    suspend fun execute(inputData: List<NamWidgetInputData<*>> = emptyList<NamWidgetInputData<*>>()): Flow<*>
    val data: D
}
