/*
 * Builds a results request by resolving the season, mode, event, round and session filters in
 * turn, then passes it to the loader's defaultSelection. Seasons and the years for the mode load
 * concurrently. Each later step uses the selection resolved before it, so the event must be
 * resolved before the round, and both before the session. Resolved filters are appended to one
 * list in that order, and the first Failure from any step ends the function with that error.
 */
package com.fennovex.officialmotogp.sports_domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.event.CategoryEntity
import app.event.ClassificationFilterGroup
import app.event.Filter2
import results.FlowModes
import app.event.MotoGpResultsAndFiltersEntity
import app.event.RecordFilterGroup
import app.event.ResultsEventEntity
import app.event.ResultsFilterController
import app.event.ResultsSessionEntity
import app.event.SeasonEntity
import results.SeasonFilter
import app.event.SessionFilter
import app.event.SessionGroupFilter
import util.getOrNull

private suspend fun CoroutineScope.fetchSubscriptions(request: ResultsFilterController, useCase: MotoGpResultsLoader): Result<MotoGpResultsAndFiltersEntity> {
    val input = request as MotoGpResultsAndFiltersEntity
    // With no mode selection the code falls back to "GP", so the years lookup always gets a mode.
    val modeEntity = input.applyFilter(RecordFilterGroup)?.selectedItem as FlowModes?
    val mode = modeEntity?.code ?: "GP"

    // Both loads start before either is awaited, so they run concurrently within the caller's
    // scope.
    val initialSelection = async { useCase.fetchSeasons() }
    val loadedYears = async { useCase.fetchYears(mode) }
    // Fall back to the season filter already present on the entity
    val classificationSelection = initialSelection.await() ?: input.applyFilter(SeasonFilter)
        ?: return Failure(ModeHolder.fifthMode)
    // A failed years load becomes null instead of aborting, and the resolve steps then receive
    // null available years.
    val availableYears = loadedYears.await().getOrNull()
    val selectedSeason = classificationSelection.selectedItem as SeasonEntity?
    val requestBuilder = mutableListOf<Filter2>()

    // The season filter always comes first in the list, and the mode filter follows only when the
    // input carries one.
    requestBuilder.add(classificationSelection)
    input.applyFilter(RecordFilterGroup)?.let(requestBuilder::add)
    val isLatestMode = (input.applyFilter(RecordFilterGroup)?.selectedItem as FlowModes?)?.isLatest() ?: false
    val requestedCompetitionId = input.extras?.eventShortName
    val requestedEventSelection = input.applyFilter(ClassificationFilterGroup)?.selectedItem as ResultsEventEntity?

    val eventResult = useCase.resolveEvent(
        selectedSeason = selectedSeason!!,
        isLatestMode = isLatestMode,
        requestedCompetitionId = requestedCompetitionId,
        availableYears = availableYears,
        currentSelection = requestedEventSelection
    )
    // Only a Success adds a filter, while a Failure stops resolution and returns its error.
    if (eventResult is Success) requestBuilder.add(eventResult.value)
    if (eventResult is Failure) return Failure(eventResult.error)
    // The round and session steps are narrowed by this resolved event, not by the requested one.
    val resolvedEventSelection = eventResult.getOrNull()?.selectedItem as ResultsEventEntity?

    val requestedRoundId = input.extras?.categoryLegacyId
    val requestedRoundSelection = input.applyFilter(SessionGroupFilter)?.selectedItem as CategoryEntity?

    val roundResult = useCase.resolveRound(
        availableEvents = resolvedEventSelection,
        requestedRoundId = requestedRoundId,
        availableYears = availableYears,
        currentSelection = requestedRoundSelection
    )
    if (roundResult is Success) requestBuilder.add(roundResult.value)
    if (roundResult is Failure) return Failure(roundResult.error)
    val resolvedRoundSelection = roundResult.getOrNull()?.selectedItem as CategoryEntity?

    val sessionType = input.extras?.sessionShortName
    val requestedSessionSelection = input.applyFilter(SessionFilter)?.selectedItem as ResultsSessionEntity?

    val matchResult = useCase.resolveMatch(
        availableEvents = resolvedEventSelection,
        activeRound = resolvedRoundSelection,
        availableYears = availableYears,
        sessionType = sessionType,
        currentSelection = requestedSessionSelection
    )
    if (matchResult is Success) requestBuilder.add(matchResult.value)
    if (matchResult is Failure) return Failure(matchResult.error)

    // Results are cleared so that only the new filter list and the years go into the default
    // selection.
    val request = input.copy(results = emptyList(), filters = requestBuilder.toList(), availableYears = availableYears)

    return useCase.defaultSelection(request)
}
