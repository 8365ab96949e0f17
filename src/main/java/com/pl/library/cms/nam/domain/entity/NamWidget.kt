/*
 * Contract for one widget kind: build initial data from an entity, load results as a Flow, then
 * turn each result into a value or an error.
 */
package com.pl.library.cms.nam.domain.entity

import kotlinx.coroutines.flow.Flow

interface NamWidget<T, ResultType, D: NamWidgetData<T>> {

    fun getInitialData(widget: NamWidgetEntity): D
    suspend fun loadData(data: D, inputData: List<NamWidgetInputData<*>> = emptyList()): Flow<ResultType>
    fun onSuccess(result: ResultType): T?
    fun onFailure(error: ResultType): Any?

}
