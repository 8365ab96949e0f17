package app.results3

import app.dto.mapping.ResponseMapper
import app.event.ClassificationStatus
import app.event.GapEntity
import app.event.ResultsClassificationItemEntity
import app.mapper.DtoMapper
import com.fennovex.officialmotogp.sports_data.response.ResultsClassificationItemDto
import selritia.SelriTiaMapper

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
    private val positionMapper: SelriTiaMapper,
    sessionTypeMapper: ResponseMapper,
    raceMapper: ResponseMapper
) : DtoMapper() {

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
        val team = output.team
        val constructor = ResponseMapper.toConstructor(output.manufacturer)
        val lap = ResponseMapper.toBestLap(output.bestLap)
        val timeSpeed = output.timeSpeed
        val lapsCompleted = output.lapsCompleted
        val lapsLeading = output.lapsLeading
        val time = output.time
        // A missing max speed becomes 0f, which cannot be told apart from a real zero.
        val maxSpeed = output.maxSpeed ?: 0f
        // The gap is never null. A missing gap object gives three empty strings.
        val gap = GapEntity(
            intervalPrevious = output.gap?.intervalPrevious.orEmpty(),
            nextPosition = output.gap?.nextPosition.orEmpty(),
            bestLap = output.gap?.bestLap.orEmpty()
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
            team = team,
            constructor = constructor,
            fastestLap = lap,
            timeSpeed = timeSpeed,
            lapsCompleted = lapsCompleted,
            lapsLeading = lapsLeading,
            time = time,
            maxSpeed = maxSpeed,
            gap = gap,
            status = status
        )
    }
}
