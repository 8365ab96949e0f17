package app.mapper

/**
 * Maps one value of type I to one of type O.
 */
abstract class Mapper<I, O> {
    abstract fun map(result: I): O
}
