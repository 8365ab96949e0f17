package slices

/** The [count] items of [list] from [start] on (fewer at its end). */
fun <T> takeSlice(start: Int, count: Int, list: List<T>): List<T> = list.drop(start).take(count)
