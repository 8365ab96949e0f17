package listutils

/** The part of the list from [from] to [to] (exclusive), both clamped to the list. */
fun <T> List<T>.safeSubList(from: Int, to: Int): List<T> {
    val start = from.coerceIn(0, size)
    return subList(start, to.coerceIn(start, size))
}
