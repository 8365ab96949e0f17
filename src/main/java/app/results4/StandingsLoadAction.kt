/*
 * For one season and category, variant 0 fetches sessions, maps them and passes the list to
 * m_2.t0. Any other variant fetches world standings and maps them.
 */
package app.results4

import ye0.m_2

class StandingsLoadAction(
    private val repository: ResultsRepository2,
    private val seasonId: String,
    private val categoryId: String,
    // Selects which of the requests below is performed.
    private val variant: Int
) {
    suspend operator fun invoke() = when (variant) {
        0 -> {
            m_2.t0(repository.sessionsMapper.mapList(repository.api.getSessions(seasonId, categoryId)))
        }

        else -> {
            repository.standingsMapper.toStandings(repository.api.getWorldStandings(seasonId, categoryId))
        }
    }
}
