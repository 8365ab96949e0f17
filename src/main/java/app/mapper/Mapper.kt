package app.mapper

/**
 * Maps a value of one form to another, such as a server's answer to the app's entity. The app's
 * mappers extend it (some, merged by the shrinker, under the names DtoMapper and ParcelUtils).
 */
abstract class Mapper<I, O> {
    abstract fun map(input: I): O

    /** Maps each item in order; a missing list maps to an empty one. */
    fun mapList(input: List<I>?): List<O> = input.orEmpty().map { map(it) }
}
