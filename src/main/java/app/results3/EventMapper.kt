package app.results3

import app.dto.mapping.ResponseMapper
import app.event.EventEntity
import app.event.AssetEntity
import app.event.BroadcastEntity
import app.event.EventCategoryEntity
import app.event.EventMonth
import app.event.RaceCategoryEntity
import app.event.parseEventKind
import java.time.OffsetDateTime
import app.event.EventStatus
import app.mapper.Mapper
import app.news.PathResolver
import com.fennovex.officialmotogp.sports_data.response.EventDto

/**
 * A mapper class to convert [EventDto] to [EventEntity].
 *
 * This class is responsible for mapping various subtypes of DTO objects to their corresponding entities.
 *
 * @property raceNameResolver A mapper to resolve the location label.
 * @property sessionNameResolver A mapper to resolve the event type label.
 * @property urlProvider An API for providing URLs.
 * @property motoeDetector A mapper that parses the start date.
 * @property assetMapper A mapper for assets.
 * @property categoryMapper A mapper for the circuit.
 * @property dateMapper A mapper for dates.
 * @property raceCategoryMapper A mapper for race categories.
 * @property broadcastMapper A mapper for broadcasts.
 * @property riderMapper A mapper for riders.
 */
class EventMapper(
    private val raceNameResolver: ResponseMapper,
    private val sessionNameResolver: ResponseMapper,
    private val urlProvider: PathResolver,
    private val motoeDetector: ResponseMapper,
    private val assetMapper: ResponseMapper,
    private val categoryMapper: CircuitMapper,
    private val dateMapper: ResponseMapper,
    private val raceCategoryMapper: ResponseMapper,
    private val broadcastMapper: ResponseMapper,
    private val riderMapper: ResponseMapper
) : Mapper<Any?, Any?>() {

    companion object {}

    override fun map(input: Any?): Any? {
        // Unlike CountryMapper, a null input is not returned as null. It reaches toEvent and fails
        // there.
        return (input as EventDto?).toEvent()
    }

    /**
     * Extension function to convert a nullable [EventDto] to an [EventEntity].
     *
     * @return The mapped [EventEntity].
     */
    fun EventDto?.toEvent(): EventEntity {
        // A missing event throws IllegalStateException, so callers must drop nulls before mapping.
        val response = this ?: error("Event response should not be null")

        // This list feeds both riderEntity and isTimingLive. In the entity, status matching is
        // exact and case-sensitive, and an unknown or missing status becomes EVENT_CANCELLED.
        // additionalName falls back to name. motoeActive reads only the first category named
        // exactly "MotoE", and is false when there is none or its flag is null. flagPath prefers
        // the first FLAG asset; otherwise it is built from the country code, or from an empty
        // string when the code is missing.
        val broadcastResponse = response.broadcasts

        // Getting assets entity from event and extracting the flag path
        val event2assetResponse = response.assets

        // getting the race category list from the event response
        val raceCategoryResponse = response.categories

        /**
         * Have to perform some tasks like get riders list from the broadcast response
         */
        return EventEntity(
            id = response.id.orEmpty(),
            title = response.name.orEmpty(),
            status = when (response.status.orEmpty()) {
                "FINISHED" -> EventStatus.EVENT_FINISHED
                "CURRENT" -> EventStatus.EVENT_CURRENT
                "NOT-STARTED" -> EventStatus.EVENT_UPCOMING
                "CANCELLED" -> EventStatus.EVENT_CANCELLED
                "TBD" -> EventStatus.EVENT_TBD
                "TBA" -> EventStatus.EVENT_TBA
                "TBC" -> EventStatus.EVENT_TBC
                "POSTPONED" -> EventStatus.EVENT_POSTPONED
                else -> EventStatus.EVENT_CANCELLED
            },
            shortName = response.shortname.orEmpty(),
            additionalName = response.additionalName ?: response.name.orEmpty(),
            kind = response.kind.orEmpty().parseEventKind(),
            number = sessionNameResolver.map(response) as String,
            motoeActive = raceCategoryResponse?.firstOrNull { it.name == "MotoE" }?.active ?: false,
            dateStart = motoeDetector.map(response.dateStart) as OffsetDateTime,
            eventMonth = dateMapper.map(response.dateStart) as EventMonth,
            startAndEndDay = raceNameResolver.map(response) as String,
            flagUrl = event2assetResponse?.firstOrNull { it.type == "FLAG" }?.path ?: urlProvider.getFlagUrl(
                response.country.orEmpty()
            ),
            assets = assetMapper.mapList(event2assetResponse) as List<AssetEntity>,
            circuit = categoryMapper.mapCircuit(response.circuit),
            broadcasts = riderMapper.mapList(broadcastResponse) as List<BroadcastEntity>,
            raceCategories = raceCategoryMapper.mapList(raceCategoryResponse) as List<RaceCategoryEntity>,
            eventCategories = broadcastMapper.mapList(response.eventCategories) as List<EventCategoryEntity>,
            hashtag = response.hashtag.orEmpty(),
            isTimingLive = broadcastResponse.orEmpty().any {
                // A null or empty broadcast list gives false, because any on an empty list is
                // false.
                it.isWelroLix == true
            }
        )
    }
}
