/*
 * Wraps a NamWidget so its loaded results become a flow of widget data. setup must run before
 * execute or data, since both read the lateinit _data built by getInitialData. Each result from
 * loadData is mapped to a copy of that data carrying a Data or Empty type.
 */
package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.domain.entity.NamWidget
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class NamWidgetExecutor<T, ResultType, D : NamWidgetData<T>>(
    private val widget: NamWidget<T, ResultType, D>
) : WidgetExecutor<T, D> {
    /**
     * Assigned only in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _data: D

    /**
     * The input is read from _data when execute is called, while onStart reads data when the
     * flow is collected.
     */
    override suspend fun execute(inputData: List<NamWidgetInputData<*>>): Flow<D> =
        fetchData(
            inputData = inputData,
            input = _data
        )

    override val data: D get() = _data

    override fun setup(input: NamWidgetEntity) {
        _data = widget.getInitialData(input)
    }

    private suspend fun fetchData(
        input: D,
        inputData: List<NamWidgetInputData<*>> = listOf()
    ): Flow<D> = widget
        .loadData(input, inputData)
        .map { result ->
            (widget
                .onSuccess(result)
                ?.let {
                    // A success that is an empty collection, such as an empty list, is stored as
                    // Empty instead of Data.
                    if (it is Collection<*> && it.isEmpty()) {
                        input.copyWithNewDataType(NamWidgetDataType.Empty<Nothing>())
                    } else {
                        input.copyWithNewDataType(NamWidgetDataType.Data(it))
                    }
                }
                ?: widget
                    .onFailure(result)
                    ?.let {
                        // Reached only when onSuccess returns null; a non-null failure value is
                        // kept inside Empty, and if onFailure is also null a bare Empty is used.
                        input.copyWithNewDataType(NamWidgetDataType.Empty(it))
                    }
                ?: input.copyWithNewDataType(
                    NamWidgetDataType.Empty<Nothing>()
                )) as D
        }
        // The current data is emitted before any loaded result
        .onStart { emit(data) }
}
