/*
 * Runs one repository request, chosen by variant, with seasonId as its key. Variants 0 to 2 fetch
 * categories by event, season or year, and 3 fetches events. Any other value fetches the last
 * session. Mapped lists are passed to m_2.t0.
 */
package app.results4

import ye0.m_2

class ResultsLoadAction(
    private val repository: ResultsRepository2,
    private val seasonId: String,
    // Selects which of the requests below is performed.
    private val variant: Int
) {
    private val api = repository.api

    suspend operator fun invoke() = when (variant) {
        0 -> {
            m_2.t0(repository.categoryMapper.mapList(api.getCategoriesByEvent(seasonId)))
        }

        1 -> {
            m_2.t0(repository.categoryMapper.mapList(api.getCategoriesBySeason(seasonId)))
        }

        2 -> {
            m_2.t0(repository.categoryMapper.mapList(api.getCategoriesByYear(seasonId)))
        }

        3 -> {
            m_2.t0(repository.eventsMapper.mapList(api.getEvents(seasonId, true)))
        }

        else -> {
            repository.lastSessionMapper.toLastSession(api.getLastSession(seasonId))
        }
    }
}
