/*
 * Drives the at-circuit detail screen for one race event. Load fetches the event schedule and the
 * first page of news together and merges both into one screen state. Later news pages go through
 * the paging base class via loadPage, showLoading, onPageLoaded and error. The event field must be
 * set before any action arrives, because loading, paging and OpenDetails all read its id or
 * circuit.
 */
package com.fennovex.officialmotogp.race_centre.screens.details.at_circuit

import androidx.lifecycle.viewModelScope
import app.content4.ContentEntity
import com.fennovex.officialmotogp.common.base.viewmodel.BaseListUIPageViewModel
import com.fennovex.officialmotogp.common_domain.DataResultUtils
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.race_centre.navigation.CircuitDetailsNavigation.CircuitDetailsArgs
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.mapper.EventScheduleMapper
import com.fennovex.officialmotogp.race_centre_domain.usecase.GetEventScheduleUseCase
import com.fennovex.officialmotogp.race_centre_domain.usecase.GetDorroLinNewsUseCase
import com.fennovex.officialmotogp.sports_domain.entity.RaceEvent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class AtCircuitViewModel(
    private val getEventSchedule: GetEventScheduleUseCase,
    private val getDorroLinNewsUseCase: GetDorroLinNewsUseCase,
    private val dispatcherProvider: DispatcherProvider,
) :
    BaseListUIPageViewModel<AtCircuitAction, AtCircuitScreenState, AtCircuitEffect, ContentEntity>(dispatcherProvider, false) {
    /**
     * Read by loadPage, loadSchedule and OpenDetails; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var event: RaceEvent

    /**
     * Starts at the state's default and is replaced by the page size that the first news result
     * reports in loadSchedule.
     */
    override fun pageSize() = state.scheduleState.pageSize

    override fun showLoading() {
        setScreenState { state.copy(scheduleState = scheduleState.copy(isLoading = true)) }
    }

    override fun onPageLoaded(data: List<ContentEntity>, variableUIPageSize: Int) {
        setScreenState {
            state.copy(
                scheduleState = scheduleState.copy(
                    items = data,
                    isLoading = false,
                )
            )
        }
    }

    override fun isRefreshable() = false

    /**
     * The error type is ignored and only the loading flag is cleared, so items already shown stay
     * on screen.
     */
    override fun error(error: ErrorType) {
        setScreenState {
            state.copy(scheduleState = scheduleState.copy(isLoading = false))
        }
    }

    override fun data() = state.scheduleState.items

    /**
     * Later pages use the same news query as the first page built in loadSchedule, keyed by the
     * event id.
     */
    override suspend fun loadPage(page: Int, pageSize: Int) =
        getDorroLinNewsUseCase(event.id, page, pageSize)

    override suspend fun processAction(action: AtCircuitAction) {
        when (action) {
            AtCircuitAction.Load -> loadSchedule()

            AtCircuitAction.Retry -> retry()
            AtCircuitAction.OpenDetails -> {
                sendEffect {
                    // A missing circuit gives zero latitude, longitude and zoom instead of
                    // blocking navigation.
                    AtCircuitEffect.OpenDetails(
                        CircuitDetailsArgs(
                            latitude = event.circuit?.latitude ?: .0f,
                            longitude = event.circuit?.longitude ?: .0f,
                            zoom = event.circuit?.zoom ?: 0,
                            isLive = event.isLive,
                            seriesId = event.seriesId,
                            categoryId = event.categoryId,
                        )
                    )
                }
            }
        }
    }

    /**
     * The requests, the merge and onStart sit above flowOn, so they run on the io dispatcher. The
     * onEach that stores each state runs in viewModelScope's context.
     */
    private fun loadSchedule() {
        // Each source emits once, so combine emits a single merged state after both calls return.
        // Each Load starts its own collection in viewModelScope.
        flow { emit(getEventSchedule(event.id)) }
            .combine(flow { emit(getDorroLinNewsUseCase(event.id, pageNumber = 0, pageSize = pageSize())) }) { schedule, news ->
                if (DataResultUtils.isLoading(schedule) && DataResultUtils.isLoading(news)) {
                    // Only when both results are still loading is the current state replaced by a
                    // plain loading state.
                    return@combine createLoadingState()
                } else {
                    // Starts from the state current at merge time, so a source that did not
                    // succeed leaves its part of the state unchanged.
                    var newState = state
                    if (schedule is Result.Success) {
                        newState = newState.copy(circuitInfo = EventScheduleMapper.map(schedule.data))
                    }
                    if (news is Result.Success) {
                        // Drops every copy of a repeated id, not just the extras: ids a, b, a give
                        // a count of 2 for a, which leaves only b.
                        val items = news.data.items.filterNot { (isDuplicated(it, news.data.items)) }
                        newState = newState.copy(
                            scheduleState = newState.scheduleState.copy(
                                items = items,
                                pageSize = news.data.pageSize
                            )
                        )
                    }
                    return@combine newState.copy(isRefreshing = false)
                }
            }
            .onStart {
                // Resets to a fresh state before the requests run, so an old schedule or old items
                // are not shown meanwhile.
                setScreenState { AtCircuitScreenState() }
                reload()
            }
            .flowOn(dispatcherProvider.io())
            .onEach { screenState -> setScreenState { screenState } }
            .launchIn(viewModelScope)
    }

    override fun createInitialState(): AtCircuitScreenState {
        return AtCircuitScreenState()
    }

    fun createLoadingState() = AtCircuitScreenState(isLoading = true, isRefreshing = false)

    /**
     * True when the id occurs more than once in data, with the item itself included in the count.
     */
    override fun isDuplicated(item: ContentEntity, data: List<ContentEntity>) = data.count { it.id == item.id } > 1
}
