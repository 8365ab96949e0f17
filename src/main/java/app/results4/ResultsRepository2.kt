package app.results4

import app.dto.mapping.ResponseMapper
import app.event.CategoryEntity
import app.event.ResultsEntity
import app.event.ResultsEventEntity
import app.event.ResultsSessionEntity
import app.event.SeasonEntity
import app.event.StandingsEntity
import app.mapper.Mapper
import app.net.ResultsApi
import app.orientation.mode.Failure
import app.orientation.mode.ModeHolder
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.results3.ResultsEventMapper
import app.results3.ResultsMapper
import app.results3.ResultsSessionMapper
import app.results3.StandingsMapper
import kotlinx.coroutines.CancellationException

/**
 * The results repository: seasons, categories, events, sessions, classifications and world
 * standings of the results server, mapped to the app's entities. A call that fails (no answer,
 * an error status, an answer that does not read) gives a [Failure]. (ResultsLoadAction and
 * StandingsLoadAction are the shrinker's merged forms of these calls' bodies.)
 */
class ResultsRepository2(
    val api: ResultsApi,
    private val seasonMapper: Mapper<Any?, Any?>,
    val categoryMapper: ResponseMapper,
    val eventsMapper: ResultsEventMapper,
    val sessionsMapper: ResultsSessionMapper,
    val resultsMapper: ResultsMapper,
    val standingsMapper: StandingsMapper,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSeasons(): Result<List<SeasonEntity>> =
        request { seasonMapper.mapList(api.getSeasons()) as List<SeasonEntity> }

    /** The categories of a season. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadCategories(seasonUuid: String): Result<List<CategoryEntity>> =
        request { categoryMapper.mapList(api.getCategoriesBySeason(seasonUuid)) as List<CategoryEntity> }

    /** The categories that raced at an event. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getCategories(eventUuid: String): Result<List<CategoryEntity>> =
        request { categoryMapper.mapList(api.getCategoriesByEvent(eventUuid)) as List<CategoryEntity> }

    /** The finished events of a season. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEvents(seasonUuid: String): Result<List<ResultsEventEntity>> =
        request { eventsMapper.mapList(api.getEvents(seasonUuid, true)) as List<ResultsEventEntity> }

    @Suppress("UNCHECKED_CAST")
    suspend fun getSessions(eventUuid: String, categoryUuid: String): Result<List<ResultsSessionEntity>> =
        request { sessionsMapper.mapList(api.getSessions(eventUuid, categoryUuid)) as List<ResultsSessionEntity> }

    /** The results of a session; [isTest] asks for a test's classification. */
    suspend fun getClassification(sessionUuid: String, isTest: Boolean): Result<ResultsEntity> =
        request { resultsMapper.mapResults(api.getClassifications(sessionUuid, isTest)) }

    suspend fun loadStandings(seasonUuid: String, categoryUuid: String): Result<StandingsEntity> =
        request { standingsMapper.toStandings(api.getWorldStandings(seasonUuid, categoryUuid)) }

    private suspend fun <T> request(block: suspend () -> T): Result<T> = try {
        Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure(ModeHolder.fifthMode)
    }
}
