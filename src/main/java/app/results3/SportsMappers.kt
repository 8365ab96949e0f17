package app.results3

import app.event.RiderEntity
import app.event.RiderStandingsEntity
import app.event.SeasonEntity
import app.event.StandingsEntity
import app.event.StandingsRiderItemEntity
import app.mapper.Mapper
import app.news.PathResolver
import com.fennovex.officialmotogp.sports_data.response.RiderDto
import com.fennovex.officialmotogp.sports_data.response.SeasonDto
import com.fennovex.officialmotogp.sports_data.response.StandingsDto

// Mappers of the results server's answers whose only other form is inside classes that the
// shrinker merged with unrelated ones: the season mapper is DtoMapper.kt's kind 0, the rider
// mapper SelriTiaMapper's kind 1.

/** A season of the results server. */
class SeasonMapper : Mapper<Any?, Any?>() {
    override fun map(input: Any?): Any? {
        val season = checkNotNull(input as SeasonDto?) { "Season response should not be null" }
        return SeasonEntity(
            uuid = season.uuid.orEmpty(),
            year = season.year ?: -1,
            name = season.name.orEmpty(),
            current = season.current ?: false,
        )
    }
}

/** A rider, with the flag of the rider's country; a missing rider maps to null. */
class RiderMapper(
    private val countryMapper: CountryMapper,
    private val urlProvider: PathResolver,
) : Mapper<Any?, Any?>() {
    override fun map(input: Any?): Any? = mapRider(input as RiderDto?)

    fun mapRider(dto: RiderDto?): RiderEntity? {
        dto ?: return null
        val country = with(countryMapper) { dto.country.toCountry() }
        return RiderEntity(
            uuid = dto.uuid.orEmpty(),
            fullName = dto.fullName.orEmpty(),
            country = country,
            flagUrl = urlProvider.getFlagUrl(dto.country?.iso.orEmpty()),
            legacyId = dto.legacyId ?: -1L,
            number = dto.number ?: -1,
            ridersApiUuid = dto.ridersApiUuid.orEmpty(),
        )
    }
}

/** The world standings of a season and category. */
class StandingsMapper(private val itemMapper: RecordAndStandingsMapper) : Mapper<Any?, Any?>() {
    override fun map(input: Any?): Any? = toStandings(input as StandingsDto?)

    @Suppress("UNCHECKED_CAST")
    fun toStandings(dto: StandingsDto?): StandingsEntity {
        val standings = checkNotNull(dto) { "Standings response should not be null" }
        return StandingsEntity(
            files = standings.files.orEmpty(),
            classification = RiderStandingsEntity(
                itemMapper.mapList(standings.classification?.riders) as List<StandingsRiderItemEntity>,
            ),
            official = standings.official ?: false,
        )
    }
}
