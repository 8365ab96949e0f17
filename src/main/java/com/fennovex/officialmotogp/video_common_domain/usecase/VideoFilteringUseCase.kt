/*
 * Builds a season's filter options from three results-server requests made one after another, each
 * needing the one before.
 */
package com.fennovex.officialmotogp.video_common_domain.usecase

import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.results4.ResultsRepository2
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.common_domain.Result
import com.fennovex.officialmotogp.video_common.entity.VideoFilterOption
import com.fennovex.officialmotogp.video_common.entity.VideoFilters

/**
 * The video hub's event and category filters of a season, from the results server: the season of
 * the year chosen, its events and its categories.
 */
class VideoFilteringUseCase(private val resultsRepository: ResultsRepository2) {

    /**
     * Any failed request gives ErrorType.Network; a year that no season matches gives
     * ErrorType.Default.
     */
    suspend fun loadFilters(year: String): Result<VideoFilters> {
        val seasons = when (val result = resultsRepository.loadSeasons()) {
            is Success -> result.value
            is Failure -> return Result.Failure(ErrorType.Network)
        }
        // Compared as text: "2024" matches a season whose year prints as 2024, but "2024 " does
        // not.
        val season = seasons.firstOrNull { it.year.toString() == year } ?: return Result.Failure(ErrorType.Default)
        // Events and categories both take the season's uuid; each option keeps the server's uuid
        // as id and its name.
        val events = when (val result = resultsRepository.getEvents(season.uuid)) {
            is Success -> result.value.map { VideoFilterOption(it.uuid, it.name) }
            is Failure -> return Result.Failure(ErrorType.Network)
        }
        val categories = when (val result = resultsRepository.loadCategories(season.uuid)) {
            is Success -> result.value.map { VideoFilterOption(it.uuid, it.name) }
            is Failure -> return Result.Failure(ErrorType.Network)
        }
        return Result.Success(VideoFilters(events, categories))
    }
}
