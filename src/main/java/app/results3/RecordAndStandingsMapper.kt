package app.results3

import app.dto.mapping.ResponseMapper
import app.event.RecordEntity
import app.event.StandingsRiderItemEntity
import app.mapper.Mapper
import com.fennovex.officialmotogp.sports_data.response.RecordItemDto
import com.fennovex.officialmotogp.sports_data.response.StandingsRiderItemDto

/**
 * A mapper for converting record and standings DTOs to their corresponding entities.
 *
 * With mode 0 a [RecordItemDto] is mapped to a [RecordEntity]; with any other mode a
 * [StandingsRiderItemDto] is mapped to a [StandingsRiderItemEntity].
 *
 * @property valueMapper The mapper used to convert the rider of each item.
 * @param type Not used by the mapping.
 * @property mode Selects which DTO type is mapped.
 */
class RecordAndStandingsMapper(
    private val valueMapper: RiderMapper,
    type: Mapper<*, *>,
    private val mode:Int,
) : Mapper<Any?, Any?>() {

    override fun map(input: Any?): Any? {
        // The mode must match the input type. A record passed with a non-zero mode, or a standings
        // item passed with mode 0, throws ClassCastException.
        return when (mode) {
            0 -> {
                // A null record throws IllegalStateException instead of mapping to null.
                val response = input as RecordItemDto? ?: error("Records response should not be null")

                // A missing year becomes -1 and a missing MotoE flag becomes false, so -1 must be
                // read as "unknown".
                RecordEntity(
                    type = response.type.orEmpty(),
                    rider = valueMapper.mapRider(response.rider),
                    bestLap = ResponseMapper.toBestLap(response.bestLap),
                    speed = response.speed.orEmpty(),
                    year = response.year ?: -1,
                    isNewRecord = response.isNewRecord ?: false
                )
            }

            else -> {
                // A non-null cast, so a null standings item throws instead of mapping to null.
                val response = input as StandingsRiderItemDto

                // A missing position becomes -1 and missing sprints become -1f. The team is passed
                // through and may be null.
                StandingsRiderItemEntity(
                    uuid = response.uuid.orEmpty(),
                    position = response.position ?: -1,
                    session = response.session.orEmpty(),
                    points = response.points ?: -1f,
                    rider = valueMapper.mapRider(response.rider),
                    teamName = response.teamName,
                    constructor = ResponseMapper.toConstructor(response.constructor)
                )
            }
        }
    }
}
