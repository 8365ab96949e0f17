package app.results4


class ResultsLoadAction(
    private val repository: ResultsRepository2,
    private val seasonId: String,
    // Selects which of the requests below is performed.
    private val variant: Int
) {
    private val api = repository.api

    /**
     * Variants 0 to 2 pass seasonId as the event, season or year key for categories. Variant 3
     * loads events, and any other value loads the last session.
     */
    suspend operator fun invoke() = when (variant) {
        0 -> {
            (repository.categoryMapper.mapList(api.getCategoriesByEvent(seasonId))).filterNotNull()
        }

        1 -> {
            (repository.categoryMapper.mapList(api.getCategoriesBySeason(seasonId))).filterNotNull()
        }

        2 -> {
            (repository.categoryMapper.mapList(api.getCategoriesByYear(seasonId))).filterNotNull()
        }

        3 -> {
            (repository.eventsMapper.mapList(api.getEvents(seasonId, true))).filterNotNull()
        }

        else -> {
            repository.lastSessionMapper.toLastSession(api.getLastSession(seasonId))
        }
    }
}
