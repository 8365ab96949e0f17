package app.results3

import app.event.CountryEntity
import app.mapper.Mapper
import app.news.PathResolver
import com.fennovex.officialmotogp.sports_data.response.CountryDto

/**
 * A mapper class to convert [CountryDto] to [CountryEntity] using URLs from [PathResolver].
 */
class CountryMapper(private val urlProvider: PathResolver) :
    Mapper<Any?, Any?>() {

    private companion object {}

    /**
     * Maps the given input to a [CountryEntity] object.
     *
     * @param input The DTO object to map, of type [CountryDto].
     * @return An instance of [CountryEntity], or null if the input is null.
     */
    override fun map(input: Any?): Any? {
        // A null input maps to null, but a non-null input that is not a CountryDto throws
        // ClassCastException.
        return (input as CountryDto?).toCountry()
    }

    /**
     * Extension function to convert [CountryDto] to [CountryEntity].
     *
     * The flag URL is built from "abbreviation-city" when both are present, otherwise from the abbreviation alone.
     *
     * @return An instance of [CountryEntity] or null if the input is null.
     */
    fun CountryDto?.toCountry(): CountryEntity? = this?.let {
        // These empty-string defaults only fill the entity. The flag logic below checks the raw
        // nullable abbreviation, so an empty abbreviation still builds a flag URL.
        val abbreviation = it.iso.orEmpty()
        val country = it.name.orEmpty()
        val city = it.regionIso.orEmpty()

        // City is never null here, so this only drops a blank city. With "ESP" and "Valencia" the
        // flag key is "ESP-Valencia".
        val region = if (!city.isNullOrBlank()) city else null
        val baseUrl = if (it.iso != null && region != null) {
            urlProvider.getFlagUrl("${it.iso}-$region")
        } else null

        // With no abbreviation there is no fallback key, so fullFlagPath is null.
        CountryEntity(
            iso = abbreviation,
            name = country,
            regionIso = city,
            flagUrl = baseUrl ?: it.iso?.let { code -> urlProvider.getFlagUrl(code) }
        )
    }
}
