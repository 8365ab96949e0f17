/*
 * Builds the results screen's filter state and classification for one season. The invoke operator
 * picks a season and hands it to the inherited updateFilter. The enrichStandings override then
 * walks the filter ids listed by the changed filter, in order, keeping every choice in one map
 * keyed by filter id. Each resolver reads the selections already in that map, so an event chosen
 * earlier in the walk feeds the category and session lookups after it. Once all filters are
 * resolved, enrichEntries fetches the chosen session's classification and attaches rider images to
 * it.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import app.content3.PhotoLoader
import app.event.AllFilterGroup
import app.event.CategoryEntity
import app.event.ClassificationFilterGroup
import app.event.Filter
import app.event.FilterEntity
import app.event.FlowModes
import app.event.MotoGpResultsAndFiltersEntity
import app.event.RecordFilterGroup
import app.event.ResultLastSessionEntity
import app.event.ResultsEventEntity
import app.event.ResultsFilterController
import app.event.ResultsSessionEntity
import app.event.SeasonEntity
import app.event.SessionFilter
import app.event.SessionGroupFilter
import app.event.ResultsClassificationItemEntity
import app.results4.ResultsRepository2
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.datastore.RemoteConfigStore
import app.event.fromFilter

/**
 * The results repository is passed to the base class and also kept here for the event, category,
 * session and classification lookups; the remote config store is used only by defaultSelection.
 */
class MotoGpResultsLoader(
        imageRepository: PhotoLoader,
        private val resultsRepository: ResultsRepository2,
        private val getRemoteConfigValueUseCase: RemoteConfigStore
) : BaseStandingsUseCase(resultsRepository, imageRepository) {

    /**
     * The first load of the results tab: the current season (else the one the entity holds), then
     * every filter that depends on it, down to the classification of the chosen session. The
     * entity's extras (the route's event, category and session) pick the first selections.
     * (FetchSubscriptionsCoroutine.kt is its first-commit form, which also asks for the last
     * session; that answer's mapper is in no file, and without it the picks fall back as here.)
     */
    suspend operator fun invoke(request: ResultsFilterController): Result<ResultsFilterController> {
        // If selectStanding gives nothing, the season filter already in the request is used; with
        // neither, the load fails with ModeHolder.fifthMode.
        val season = selectStanding(null) ?: request.applyFilter(AllFilterGroup)
            ?: return Failure(ModeHolder.fifthMode)
        // The season filter goes first, and any other AllFilterGroup entry is dropped so the list
        // holds only one season filter.
        val filters = listOf(season) + request.filters.filter { it.id != AllFilterGroup }
        return updateFilter(request.withFilters(filters), season, season.selectedItem)
    }

    override suspend fun enrichStandings(standings: ResultsFilterController, data: FilterEntity): Result<ResultsFilterController> {
        // Any other ResultsFilterController makes this cast throw ClassCastException; after it,
        // standings is smart-cast, so extras, lastSession and copy can be used.
        standings as MotoGpResultsAndFiltersEntity

        // These ids are resolved in list order, and that order matters because later branches read
        // map entries that earlier branches may have just replaced.
        val l = data.id.filters
        // associateBy and toMutableMap keep insertion order, so the list rebuilt at the end keeps
        // the original filter order, with newly resolved ids added at the end.
        val toList = standings.filters.associateBy { it.id }
                .toMutableMap()
        // Includes the changed filter itself, so the session branch can tell whether the category
        // is also being refreshed in this pass.
        val nn = l + data.id
        // When extras is null, the route's event short name, category legacy id and session short
        // name are all null, and the picks fall back to the last session or the list order.
        val results = standings.extras
        for (filter in l) {
            when (filter) {
                is AllFilterGroup -> throw UnsupportedOperationException("This should never happen")
                is RecordFilterGroup -> {
                    // The record filter is rebuilt from whatever mode is currently selected, so a
                    // mode that remote config no longer allows is replaced.
                    toList[RecordFilterGroup] = defaultSelection(toList[RecordFilterGroup]?.selectedItem as FlowModes?)
                }
                is ClassificationFilterGroup -> {
                    // Events are looked up by season uuid, so a missing season selection throws
                    // NullPointerException here.
                    val season = (toList[AllFilterGroup]?.selectedItem as SeasonEntity?)!!
                    // With no mode selected, only non-test events are offered.
                    val flowMode = (toList[RecordFilterGroup]?.selectedItem as FlowModes?)?.isTest() ?: false
                    val shortName = standings.lastSession
                    val eventShortName = results?.eventShortName
                    val event = toList[ClassificationFilterGroup]?.selectedItem as ResultsEventEntity?
                    when (val selection = resolveTab(season, flowMode, eventShortName, shortName, event)) {
                        is Failure -> return Failure(selection.error)
                        is Success -> {
                            // From here on, the category and session branches read this new event
                            // selection.
                            toList[filter] = selection.value
                        }
                    }
                }
                is SessionGroupFilter -> {
                    // If ClassificationFilterGroup came earlier in the list, this is the event
                    // that was just resolved, not the old one.
                    val event = toList[ClassificationFilterGroup]?.selectedItem as ResultsEventEntity?
                    val toInt = results?.categoryLegacyId
                    val lastSession = standings.lastSession
                    val category = toList[SessionGroupFilter]?.selectedItem as CategoryEntity?
                    when (val selection = resolveRound(event, toInt, lastSession, category)) {
                        is Failure -> return Failure(selection.error)
                        is Success -> {
                            toList[filter] = selection.value
                        }
                    }
                }
                is SessionFilter -> {
                    val event = toList[ClassificationFilterGroup]?.selectedItem as ResultsEventEntity?
                    val lastSession = standings.lastSession
                    val category = toList[SessionGroupFilter]?.selectedItem as CategoryEntity?
                    val result = results?.sessionShortName
                    // The current session is only kept when the category is not being refreshed as well
                    val selectedSession = if (nn.none { it == SessionGroupFilter }) {
                        // For example, if the category is being refreshed in this pass, nn
                        // contains SessionGroupFilter, the old session is ignored, and
                        // resolveMatch picks by route label, then last session, then the newest.
                        toList[SessionFilter]?.selectedItem as ResultsSessionEntity?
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

        // Any failing lookup has already returned, so the classification is loaded only once every
        // filter has resolved.
        return enrichEntries(standings.copy(filters = toList.values.toList()))
    }

    // Loads the classification of the selected session and attaches the riders' images to it
    suspend fun enrichEntries(data: MotoGpResultsAndFiltersEntity): Result<ResultsFilterController> {
        // With no event selected, the classification is requested as non-test.
        val isTest = (data.applyFilter(ClassificationFilterGroup)?.selectedItem as ResultsEventEntity?)?.isTest ?: false
        // With no session selected, the results are emptied and the repository is not called.
        val session = data.applyFilter(SessionFilter)?.selectedItem as ResultsSessionEntity?
                ?: return Success(data.copy(results = emptyList()))

        val enrichedClassificationResult = resultsRepository.getClassification(session.uuid, isTest)
        val classification = when (enrichedClassificationResult) {
            is Failure -> {
                return Failure(enrichedClassificationResult.error)
            }
            is Success -> {
                // Only ResultsClassificationItemEntity entries are kept; any other classification
                // entries are dropped from the results.
                enrichedClassificationResult.value.classification.filterIsInstance<ResultsClassificationItemEntity>()
            }
        }

        // Entries without a rider are skipped in the image lookup but remain in the
        // classification.
        val riders = attachRiderImages(classification.mapNotNull { it.rider })
        // If two riders share a uuid, the last one returned wins.
        val ridersById = riders.associateBy { it.uuid }
        // Each entry takes its rider from the image lookup by uuid, so a rider missing from the
        // returned list ends up null on that entry.
        val enrichedClassification = classification.map { item ->
            item.copy(rider = ridersById[item.rider?.uuid])
        }

        return Success(data.copy(results = enrichedClassification))
    }

    private suspend fun resolveSelection(event: ResultsEventEntity?,
                                         category: CategoryEntity?,
                                         selector: (List<CategoryEntity>) -> CategoryEntity?): Result<FilterEntity> {


        // With no event, an empty category filter is returned and no request is made.
        if (event == null) return Success(FilterEntity.fromFilter(SessionGroupFilter))

        val results = resultsRepository.getCategories(event.uuid)
        val events: List<CategoryEntity> = when (results) {
            is Success -> results.value
            is Failure -> return Failure(results.error)
        }
        // The previous category stays selected while the event still offers it; otherwise the
        // selector chooses. The selection is null when the list is empty.
        val selectionEvent = events.find { it.uuid == category?.uuid } ?: selector.invoke(events)
        return Success(FilterEntity(SessionGroupFilter, events, selectionEvent))
    }

    private suspend fun resolveRound(event: ResultsEventEntity?,
                                     category: Int?,
                                     sessionGroup: ResultLastSessionEntity?,
                                     sessionFilter: CategoryEntity?): Result<FilterEntity> {
        // The route's legacy id and the last session drive the fallback choice when the current
        // category is not offered.
        return resolveSelection(event, sessionFilter) { categories -> selectCategory(categories, category, event, sessionGroup) }
    }

    private suspend fun resolveTab(year: SeasonEntity,
                                   mode: Boolean,
                                   eventShortName: String?,
                                   group: ResultLastSessionEntity?,
                                   event: ResultsEventEntity?): Result<FilterEntity> {
        val eventResult = resultsRepository.getEvents(year.uuid)
        val events = when (eventResult) {
            is Success -> {
                // Only events whose test flag matches the record mode are offered, oldest first.
                eventResult.value.filter { it.isTest == mode }.sortedBy { it.startDate }
            }
            is Failure -> return Failure(eventResult.error)
        }

        // associateBy keeps the last event for each short name, so the start-date order
        // decides which event survives a duplicate and which one is last.
        val eventsByShortName = events.sortedBy { it.startDate }.associateBy { it.shortName }
        val eventList = eventsByShortName.values.toList()
        // For example, if the route names no event and the last session's event is not in the
        // list, the event with the latest start date is chosen.
        val selectionEvent = eventsByShortName[eventShortName]
                ?: eventsByShortName[group?.eventEntity?.shortName]
                ?: eventList.lastOrNull()

        // A previously selected event is kept while it is still offered. The offered list stays in
        // start-date order.
        val selectedEvent = events.firstOrNull { it.uuid == event?.uuid } ?: selectionEvent

        // The offered list is the full filtered list, so events that share a short name all still
        // appear.
        return Success(FilterEntity(ClassificationFilterGroup, events, selectedEvent))
    }

    private suspend fun resolveGroup(event: ResultsEventEntity?,
                                     category: CategoryEntity?,
                                     session: ResultsSessionEntity?,
                                     selector: (List<ResultsSessionEntity>) -> ResultsSessionEntity?): Result<FilterEntity> {


        // Sessions need both an event and a category; without them an empty session filter is
        // returned.
        if (event == null || category == null) return Success(FilterEntity.fromFilter(SessionFilter))
        val responseResult = resultsRepository.getSessions(event.uuid, category.uuid)
        val results = when (responseResult) {
            is Success -> responseResult.value

            is Failure -> return Failure(responseResult.error)
        }

        // Sorting newest first makes the selector's final firstOrNull fallback pick the most
        // recent session.
        val sorted = results.sortedByDescending { it.date }
        val resultsSessions = sorted
        // The previous session stays selected while it is still in the fetched list.
        val selected = resultsSessions.firstOrNull { it.uuid == session?.uuid }
                ?: selector.invoke(sorted)
        return Success(FilterEntity(SessionFilter, resultsSessions, selected))
    }

    private suspend fun resolveMatch(event: ResultsEventEntity?,
                                     category: CategoryEntity?,
                                     sessionGroup: ResultLastSessionEntity?,
                                     shortName: String?,
                                     sessionFilter: ResultsSessionEntity?): Result<FilterEntity> {
        return resolveGroup(event, category, sessionFilter) { sessions ->
            val selectionGroup: Map<String, ResultsSessionEntity> = sessions.associateBy { it.label }
            // Matches first the route's session short name, then the last session's short name,
            // against the labels. If labels repeat, the later entry in the list, which is the
            // older session, wins.
            selectionGroup[shortName] ?: selectionGroup[sessionGroup?.shortName] ?: sessions.firstOrNull()
        }
    }


    // Keeps the current mode if it is allowed, otherwise prefers GP among the allowed modes
    fun defaultSelection(current: FlowModes?): FilterEntity {
        // Read on every call, so a change to the flag takes effect the next time the record filter
        // is rebuilt.
        val preSeason = getRemoteConfigValueUseCase.getBoolean("pre_season")
        // With pre_season off, every mode passes; with it on, only TEST does. The same predicate
        // is stored in the returned filter alongside the full list of modes.
        val action = { mode: Any? -> !preSeason || mode == FlowModes.TEST }
        val selected = current.takeIf { currentSelected -> action(currentSelected) }
        var enabledList: List<FlowModes> = emptyList()
        // The allowed modes are only listed when the current mode cannot be kept.
        if (selected == null) {
            enabledList = FlowModes.entries.filter { action(it) }
        }
        // For example, with pre_season on and GP current, GP is rejected, the allowed list is just
        // TEST, and TEST is chosen. With pre_season off and no current mode, GP is chosen if it
        // exists.
        val selectedSelection = selected
                ?: enabledList.firstOrNull { it == FlowModes.GP }
                ?: enabledList.lastOrNull()
        return FilterEntity(
                RecordFilterGroup,
                FlowModes.entries,
                selectedSelection,
                action)
    }

    /**
     * The category to show for an event: the one with [legacyId] (asked for by the caller), else the
     * category of the last session when it belongs to this event, else MotoGP (legacy id 3), else
     * the first; null when the event has none.
     */
    private fun selectCategory(
        categories: List<CategoryEntity>,
        legacyId: Int?,
        event: ResultsEventEntity?,
        lastSession: ResultLastSessionEntity?,
    ): CategoryEntity? {
        // A null legacy id skips this step, so the route's category is never matched by accident.
        categories.firstOrNull { legacyId != null && it.legacyId == legacyId }?.let { return it }
        // The last session's category counts only when its event's short name equals this event's;
        // the last matching category wins.
        val lastSessionCategory = lastSession
            ?.takeIf { it.eventEntity.shortName == event?.shortName }
            ?.let { session -> categories.lastOrNull { it.legacyId == session.categoryEntity.legacyId } }
        return lastSessionCategory ?: categories.lastOrNull { it.legacyId == 3 } ?: categories.firstOrNull()
    }
}
