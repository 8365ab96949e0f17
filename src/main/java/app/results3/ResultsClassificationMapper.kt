package app.results3

import app.dto.mapping.ResponseMapper
import app.event.ClassificationStatus
import app.event.GapEntity
import app.event.ResultsClassificationItemEntity
import app.mapper.Mapper
import com.fennovex.officialmotogp.sports_data.response.ResultsClassificationItemDto

/**
 * A mapping utility class for converting [ResultsClassificationItemDto] instances into [ResultsClassificationItemEntity] objects.
 *
 * This class is responsible for extracting relevant information from the DTO object and mapping it to a new entity object.
 *
 * @property positionMapper The mapper used to convert the rider of the item.
 * @param sessionTypeMapper Not used by the mapping.
 * @param raceMapper Not used by the mapping.
 */
class ResultsClassificationMapper(
    private val positionMapper: RiderMapper,
    sessionTypeMapper: ResponseMapper,
    raceMapper: ResponseMapper
) : Mapper<Any?, Any?>() {

    override fun map(input: Any?): Any? {
        // A non-null cast, so a null or non-ResultsClassificationItemDto input throws instead of
        // mapping to null.
        val output = input as ResultsClassificationItemDto
        val uuid = output.uuid.orEmpty()
        // A missing position becomes -1. The points, laps, times and timeSpeed below are copied as
        // they are and may be null.
        val position = output.position ?: -1
        val points = output.points
        val rider = positionMapper.mapRider(output.rider)
        val team = output.teamName
        val constructor = ResponseMapper.toConstructor(output.constructor)
        val lap = ResponseMapper.toBestLap(output.bestLap)
        val timeSpeed = output.fastestLap
        val lapsCompleted = output.totalLaps
        val lapsLeading = output.laps
        val time = output.time
        // A missing max speed becomes 0f, which cannot be told apart from a real zero.
        val maxSpeed = output.topSpeed ?: 0f
        // The gap is never null. A missing gap object gives three empty strings.
        val gap = GapEntity(
            first = output.gap?.first.orEmpty(),
            previous = output.gap?.previous.orEmpty(),
            lap = output.gap?.lap.orEmpty()
        )

        // The first status whose value equals the DTO status wins. A null or unmatched status
        // becomes UNKNOWN.
        val status =
            ClassificationStatus.statuses.find { it.value == output.status } ?: ClassificationStatus.UNKNOWN


        return ResultsClassificationItemEntity(
            uuid = uuid,
            position = position,
            points = points,
            rider = rider,
            teamName = team,
            constructor = constructor,
            bestLap = lap,
            fastestLap = timeSpeed,
            totalLaps = lapsCompleted,
            laps = lapsLeading,
            time = time,
            topSpeed = maxSpeed,
            gap = gap,
            status = status
        )
    }
}
