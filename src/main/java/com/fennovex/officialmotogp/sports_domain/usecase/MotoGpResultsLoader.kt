package com.fennovex.officialmotogp.sports_domain.usecase

import app.adapter.ForwardingAdapter
import app.event.AllFilterGroup
import app.event.CategoryEntity
import app.event.ClassificationFilterGroup
import app.event.Filter
import app.event.Filter2
import entity.FlowModes
import entity.MotoGpResultsAndFiltersEntity
import app.event.RecordFilterGroup
import app.event.ResultLastSessionEntity
import app.event.ResultsEventEntity
import app.event.ResultsFilterController
import app.event.ResultsSessionEntity
import app.event.SeasonEntity
import app.event.SessionFilter
import app.event.SessionGroupFilter
import app.account.ScreenStateAction
import app.results4.ResultsRepository2
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.welrolix.SwitchLambda
import settings.RemoteConfigReader
import app.sorting.ListComparator
import app.welrolix.state.ScreenStateUpdater
import util.filterOf

class MotoGpResultsLoader(
        imageRepository: ForwardingAdapter,
        private val resultsRepository: ResultsRepository2,
        private val getRemoteConfigValueUseCase: RemoteConfigReader
) : BaseStandingsUseCase(resultsRepository, imageRepository) {

    /**
     * Throws if standings is null or not a MotoGpResultsAndFiltersEntity.
     */
    override suspend fun enrichStandings(standings: ResultsFilterController?, data: Filter2): Result<ResultsFilterController> {
        standings as MotoGpResultsAndFiltersEntity

        val l = data.id.getItems()
                .filterIsInstance<Filter>()
        val toList = standings.filters.associateBy { it.id }
                .toMutableMap()
        // Includes the requested filter itself, so the check on SessionGroupFilter below also
        // covers a direct category request.
        val nn = l + data.id
        val results = standings.extras
        // Filters are resolved in list order and each branch reads the selections already written
        // to toList, so a parent filter (event, then category) must come before its dependants for
        // them to see its new selection.
        for (filter in l) {
            when (filter) {
                is AllFilterGroup -> throw UnsupportedOperationException("This should never happen")
                is RecordFilterGroup -> {
                    toList[RecordFilterGroup] = defaultSelection(toList.filterOf(RecordFilterGroup)?.selectedItem as FlowModes?)
                }
                is ClassificationFilterGroup -> {
                    // Throws if no season is selected, since events are loaded per season.
                    val season = (toList.filterOf(AllFilterGroup)?.selectedItem as SeasonEntity?)!!
                    val flowMode = (toList.filterOf(RecordFilterGroup)?.selectedItem as FlowModes?)?.isTest() ?: false
                    val shortName = standings.lastSession
                    val eventShortName = results?.eventShortName
                    val event = toList.filterOf(ClassificationFilterGroup)?.selectedItem as ResultsEventEntity?
                    when (val selection = resolveTab(season, flowMode, eventShortName, shortName, event)) {
                        is Failure -> return Failure(selection.error)
                        is Success -> {
                            toList[filter] = selection.value
                        }
                    }
                }
                is SessionGroupFilter -> {
                    val event = toList.filterOf(ClassificationFilterGroup)?.selectedItem as ResultsEventEntity?
                    val toInt = results?.categoryLegacyId
                    val lastSession = standings.lastSession
                    val category = toList.filterOf(SessionGroupFilter)?.selectedItem as CategoryEntity?
                    when (val selection = resolveRound(event, toInt, lastSession, category)) {
                        is Failure -> return Failure(selection.error)
                        is Success -> {
                            toList[filter] = selection.value
                        }
                    }
                }
                is SessionFilter -> {
                    val event = toList.filterOf(ClassificationFilterGroup)?.selectedItem as ResultsEventEntity?
                    val lastSession = standings.lastSession
                    val category = toList.filterOf(SessionGroupFilter)?.selectedItem as CategoryEntity?
                    val result = results?.sessionShortName
                    // The current session is only kept when the category is not being refreshed as well
                    val selectedSession = if (nn.none { it == SessionGroupFilter }) {
                        toList.filterOf(SessionFilter)?.selectedItem as ResultsSessionEntity?
                    } else null

                    when (val selection = resolveMatch(event, category, lastSession, result, selectedSession)) {
                        is Failure -> return Failure(selection.error)
                        is Success -> {
                            toList[filter] = selection.value
                        }
                    }
                }
            }
        }

        // associateBy keeps insertion order, so replaced filters keep their original position in
        // the list.
        return enrichEntries(standings.copy(filters = toList.values.toList()))
    }

    // Loads the classification of the selected session and attaches the riders' images to it
    suspend fun enrichEntries(data: MotoGpResultsAndFiltersEntity): Result<ResultsFilterController> {
        // Defaults to the non-test classification when no event is selected.
        val isTest = (data.getFilter(ClassificationFilterGroup)?.selectedItem as ResultsEventEntity?)?.isTest ?: false
        // With no session selected, results are cleared without calling the repository.
        val session = data.getFilter(SessionFilter)?.selectedItem as ResultsSessionEntity?
                ?: return Success(data.copy(results = emptyList()))

        val enrichedClassificationResult = resultsRepository.getClassification(session.uuid, isTest)
        val classification = when (enrichedClassificationResult) {
            is Failure -> {
                return Failure(enrichedClassificationResult.error)
            }
            is Success -> {
                enrichedClassificationResult.value.items
            }
        }

        // Items without a rider keep a null rider. Items whose rider is absent from the returned
        // list also lose their rider.
        val riders = attachRiderImages(classification.mapNotNull { it.rider })
        val ridersById = riders.associateBy { it.uuid }
        val enrichedClassification = classification.map { item ->
            item.copy(rider = ridersById[item.rider?.uuid])
        }

        return Success(data.copy(results = enrichedClassification))
    }

    private suspend fun resolveSelection(event: ResultsEventEntity?,
                                         category: CategoryEntity?,
                                         selector: (List<CategoryEntity>) -> CategoryEntity?): Result<Filter2> {


        // With no event, an empty category filter is returned and nothing is fetched.
        if (event == null) return Success(Filter2.create(SessionGroupFilter))

        val results = resultsRepository.getCategories(event.uuid)
        val events: List<CategoryEntity> = when (results) {
            is Success -> results.value
            is Failure -> return Failure(results.error)
        }
        // The previous category is kept if the new event still has it. Otherwise the selector
        // picks one.
        val selectionEvent = events.find { it.uuid == category?.uuid } ?: selector.invoke(events)
        return Success(Filter2(SessionGroupFilter, events, selectionEvent, ScreenStateUpdater()))
    }

    private suspend fun resolveRound(event: ResultsEventEntity?,
                                     category: Int?,
                                     sessionGroup: ResultLastSessionEntity?,
                                     sessionFilter: CategoryEntity?): Result<Filter2> {
        return resolveSelection(event, sessionFilter, SwitchLambda(category, event, sessionGroup))
    }

    private suspend fun resolveTab(year: SeasonEntity,
                                   mode: Boolean,
                                   eventShortName: String?,
                                   group: ResultLastSessionEntity?,
                                   event: ResultsEventEntity?): Result<Filter2> {
        val eventResult = resultsRepository.getEvents(year.uuid)
        val events = when (eventResult) {
            is Success -> {
                // Only events whose test flag matches the record mode are offered.
                eventResult.value.filter { it.isTest == mode }.sortedWith(ListComparator(3))
            }
            is Failure -> return Failure(eventResult.error)
        }

        // associateBy keeps the last event for each short name, so the ListComparator(4) order
        // decides which event survives a duplicate and which one is last.
        val eventsByShortName = events.sortedWith(ListComparator(4)).associateBy { it.shortName }
        val eventList = eventsByShortName.values.toList()
        // Fallback order is the short name from extras, then the last session's event, then the
        // last event; this is null when the season has no events of this mode.
        val selectionEvent = eventsByShortName[eventShortName]
                ?: eventsByShortName[group?.event?.shortName]
                ?: eventList.lastOrNull()

        // A previously selected event is kept while it is still offered. The offered list stays in
        // ListComparator(3) order.
        val selectedEvent = events.firstOrNull { it.uuid == event?.uuid } ?: selectionEvent

        return Success(Filter2(ClassificationFilterGroup, events, selectedEvent, ScreenStateUpdater()))
    }

    private suspend fun resolveGroup(event: ResultsEventEntity?,
                                     category: CategoryEntity?,
                                     session: ResultsSessionEntity?,
                                     selector: (List<ResultsSessionEntity>) -> ResultsSessionEntity?): Result<Filter2> {


        // Sessions depend on both event and category. If either is missing, the session filter is
        // empty.
        if (event == null || category == null) return Success(Filter2.create(SessionFilter))
        val responseResult = resultsRepository.getSessions(event.uuid, category.uuid)
        val results = when (responseResult) {
            is Success -> responseResult.value

            is Failure -> return Failure(responseResult.error)
        }

        val sorted = results.sortedWith(ListComparator(5))
        val resultsSessions = sorted
        // The previous session is kept by uuid when it is still available.
        val selected = resultsSessions.firstOrNull { it.uuid == session?.uuid }
                ?: selector.invoke(sorted)
        return Success(Filter2(SessionFilter, resultsSessions, selected, ScreenStateUpdater()))
    }

    private suspend fun resolveMatch(event: ResultsEventEntity?,
                                     category: CategoryEntity?,
                                     sessionGroup: ResultLastSessionEntity?,
                                     shortName: String?,
                                     sessionFilter: ResultsSessionEntity?): Result<Filter2> {
        return resolveGroup(event, category, sessionFilter) { sessions ->
            val selectionGroup: Map<String, ResultsSessionEntity> = sessions.associateBy { it.label }
            // Labels are matched against the extras' short name, then the last session's short
            // name. Failing both, the first sorted session is used, or null when there are none.
            selectionGroup[shortName] ?: selectionGroup[sessionGroup?.shortName] ?: sessions.firstOrNull()
        }
    }


    // Keeps the current mode if it is allowed, otherwise prefers GP among the allowed modes
    private fun defaultSelection(current: FlowModes?): Filter2 {
        val preSeason = getRemoteConfigValueUseCase.getBoolean("pre_season")
        val action = ScreenStateAction(isPreSeason = preSeason)
        // The current mode is kept only if the pre-season rule allows it.
        val selected = current.takeIf { currentSelected -> action(currentSelected) }
        var enabledList: List<FlowModes> = emptyList()
        if (selected == null) {
            // Allowed modes are only computed when a replacement is needed.
            enabledList = FlowModes.entries.filter { action(it) }
        }
        // GP is preferred, else the last allowed mode. If no mode is allowed, the selection is
        // null.
        val selectedSelection = selected
                ?: enabledList.firstOrNull { it == FlowModes.GP }
                ?: enabledList.lastOrNull()
        // Every mode is listed. The rule is passed along with the list rather than used to drop
        // modes.
        return Filter2(
                RecordFilterGroup,
                FlowModes.entries,
                selectedSelection,
                action)
    }


}
